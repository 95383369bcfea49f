/*
 * Registration screen: the user enters a phone number, requests an SMS code, submits the account
 * details, and is then logged in automatically. Taps on the two buttons reach onClick, which
 * routes to verify() or regist() after checking the phone number. verify() starts a 60-second
 * countdown on mHandler and posts a signed code request. The SMS receiver, live only between
 * onStart and onStop, fills in the received code. regist() validates the fields and posts the
 * registration with the current location; on success logIn() persists the login, sets push alias
 * and tags, and closes the screen. mCurTime and the verify flags are shared by the countdown
 * runnable, handleVerifyButton and the request callbacks.
 */
package com.torroria.ylgj.android;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.lorsalix.apollo.core.Apollo;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.jmessage.util.MD5;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.util.SMSReceiver;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.model.RegisterBody;
import com.torroria.ylgj.model.RegisterResult;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.InputFilterSpace;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * 注册
 *
 */
public class RegisterActivity extends BaseActivity implements Constants, View.OnClickListener {

    /**
     * 验证按钮倒计时总时间
     */
    private final int VERIFY_COUNTDOWN_TIME = 60;
    /**
     * 验证按钮倒计时差值
     */
    private final int VERIFY_TICK_TIME = 1000;
    /**
     * 验证按钮激活/关闭
     */
    boolean mIsVerifyButtonActive = false;
    /**
     * 验证按钮是否在计时
     */
    boolean mIsVerifyButtonCountingDown = false;
    /**
     * 验证按钮是否点击
     */
    boolean mVerifyBtClicked = false;
    /**
     * Text colors for the active and inactive verify button, resolved once from color resources in
     * onCreate.
     */
    int bgBtValidateActive;
    int bgBtValidateDead;
    /**
     * 标记倒计时时间的成员变量
     */
    private int mCurTime;
    /**
     * 定义控件
     */
    EditText etTel;
    EditText etPassword;
    /**
     * 验证码框
     */
    EditText etVerificationCode;
    EditText etConfirm;
    EditText etInvatiCode;
    //注册按钮与验证按钮
    Button btRegist;
    Button tvVerify;
    TextView read;
    //登陆进度条
    MaterialDialog mDialog;
    /**
     * Distribution channel, read in onCreate from the DC_CHANNEL metadata entry of the
     * application.
     */
    private String strMsg;
    /**
     * A new receiver is created in each onStart and unregistered in onStop, so registration
     * follows the started lifetime of the screen.
     */
    private SMSReceiver mSMSBroadcastReceiver;
    /**
     * Intent action of incoming SMS broadcasts.
     */
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

    /**
     * Service agreement checkbox; regist() refuses to submit while it is unchecked, before any
     * other field is examined.
     */
    private CheckBox registCb;

    /**
     * handler,用来处理倒计时事件
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_regist);
        initActionBar();
        initLayout();
        initDialog();
        ApplicationInfo applicationInfo = null;
        /* 获取应用程序信息,其中有 渠道属性！！！*/
        try {
            // GET_META_DATA is required here; without it the returned ApplicationInfo carries no
            // metaData bundle to read the channel from.
            applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        /* 获取 渠道标识 */
        strMsg = applicationInfo.metaData.getString("DC_CHANNEL");
        bgBtValidateActive = getResources().getColor(R.color.bg_bt_validate_active);
        bgBtValidateDead = getResources().getColor(R.color.bg_bt_validate_dead);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mSMSBroadcastReceiver = new SMSReceiver();
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // Highest priority, so this receiver is offered ordered SMS broadcasts ahead of
        // lower-priority receivers.
        intentFilter.setPriority(Integer.MAX_VALUE);
        this.registerReceiver(mSMSBroadcastReceiver, intentFilter);
        // Whatever string SMSReceiver hands over is written into the code field as is, replacing
        // anything already typed.
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSReceiver.MessageListener() {
            public void onReceived(String message) {
                etVerificationCode.setText(message);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Balances the registerReceiver call in onStart; since each start creates a new receiver,
        // the pair must stay in these two callbacks.
        this.unregisterReceiver(mSMSBroadcastReceiver);
    }

    private void initActionBar() {
        // Back-mode toolbar titled 注册, using a toolbar id from the wallet library's resources.
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "注册");
    }

    private void initLayout() {
        registCb = (CheckBox) findViewById(R.id.regist_cb);
        //初始化控件
        etTel = findViewById(com.torroria.common.R.id.et_tel);
        etPassword = findViewById(R.id._et_password);
        etVerificationCode = findViewById(R.id._et_verificationcode);
        etConfirm = findViewById(R.id._et_confirm);
        etInvatiCode = findViewById(R.id._et_invaticode);
        // setFilters replaces any filters already on the invitation-code field with just
        // InputFilterSpace.
        etInvatiCode.setFilters((new InputFilter[]{new InputFilterSpace()}));
        btRegist = findViewById(R.id._bt_regist);
        tvVerify = findViewById(R.id._tv_verify);
        read = findViewById(R.id.read);
        // Opens the service agreement screen that the checkbox asks the user to accept.
        read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this,ServiceAgreementActivity.class);
                startActivity(intent);
            }
        });
        tvVerify.setClickable(false);

        etTel.addTextChangedListener(new TextWatcher() {
            private int curLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //设置监听器
        btRegist.setOnClickListener(this);
        // Both buttons share this activity's onClick, which dispatches on the view id.
        tvVerify.setOnClickListener(this);
    }

    /**
     * 处理验证码按钮状态
     */
    private void handleVerifyButton(boolean active) {
        // Active branch: the label depends on mVerifyBtClicked, 重新获取 if set, otherwise 获取验证码.
        if (active) {
            mIsVerifyButtonActive = true;
            if (mVerifyBtClicked) {
                tvVerify.setText("重新获取");
            } else {
                tvVerify.setText("获取验证码");
            }
            tvVerify.setTextColor(getResources().getColor(cn.torroria.wallet.R.color.cl_black));
        } else {
            // Inactive branch: a running countdown is cut short first, then the clicked flag is
            // cleared so the next activation shows 获取验证码.
            if (mIsVerifyButtonCountingDown) {
                this.stopVerifySuddenly();
            }
            mIsVerifyButtonActive = false;
            mVerifyBtClicked = false;
            tvVerify.setText("获取验证码");
            tvVerify.setTextColor(getResources().getColor(R.color.txcl_plain));
        }

    }

    /**
     * 突然停止倒计时
     */
    private void stopVerifySuddenly() {
        // The posted runnable is not removed; setting the counter to 0 makes the next tick
        // decrement it to -1, which takes the finish branch, so the countdown ends within about
        // one second and the button is reactivated there.
        mCurTime = 0;
    }

    /**
     * 获取验证码
     */
    private void verify() {
        // Stays true until the tick runnable sees a negative counter; handleVerifyButton(false)
        // reads it to decide whether to stop a countdown.
        mIsVerifyButtonCountingDown = true;
        //计时变量初始化
        mCurTime = VERIFY_COUNTDOWN_TIME;
        tvVerify.setText("" + mCurTime + "秒");
        //分发延时处理
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                //倒计时自减
                mCurTime--;
                if (0 > mCurTime) {
                    //倒计时结束
                    handleVerifyButton(true);
                    mIsVerifyButtonCountingDown = false;
                    //设置按钮可点击
                    tvVerify.setClickable(true);
                } else {
                    //倒计时中
                    tvVerify.setText("" + mCurTime + "秒");
                    //再次分发延时
                    mHandler.postDelayed(this, VERIFY_TICK_TIME);
                }
            }
        }, 1000);

        // Made unclickable while the countdown runs, so repeated taps do not start a second
        // runnable or request.
        tvVerify.setClickable(false);

        //获取验证码
        String sign = MD5.getStringMD5(etTel.getText().toString() + "YOUR_SIGN_SALT").toUpperCase();
        LoadJSON json = new LoadJSON();
        json.put("userType", "1");
        json.put("tel", etTel.getText().toString());
        json.put("sign", sign);

        // Posted under the tag vcode; when the reply's state is 0 the countdown is simply left
        // running.
        jsonRequest(Request.Method.POST, _VCODE, json.getJSON(), "vcode", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object result) {
                JSON json = new JSON((JSONObject) result);
                // Any other state stops the countdown, shows the server message in the dialog with
                // a dial option, clears both password fields and the code field, and reenables the
                // button.
                if (!json.getString("state").equals("0")) {
                    stopVerifySuddenly();
                    showDialog(R.style.Dialog, R.layout.motorcade_dialog, null, json.getString("message"), "拨打电话", "我知道了", Gravity.LEFT);
                    etPassword.setText("");
                    etConfirm.setText("");
                    etVerificationCode.setText("");
                    tvVerify.setClickable(true);
                }
            }

            @Override
            public void onRequestFailed(int errorCode, String message) {
                // Request failure: the countdown ends on its next tick and the error message is
                // shown in a dialog.
                stopVerifySuddenly();
                new SweetAlertDialog(RegisterActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(message).show();
                //设置按钮可点击
                tvVerify.setClickable(true);
            }
        });
    }

    /**
     * 注册
     */
    private boolean regist() {
        // Fields are read once; the checks below run in a fixed order and only the first failing
        // one is reported.
        String tel = etTel.getText().toString();
        String password = etPassword.getText().toString();
        String confirm = etConfirm.getText().toString();
        String vcode = etVerificationCode.getText().toString();
        String invatiCode = etInvatiCode.getText().toString();
        if (!registCb.isChecked()) {
            new SweetAlertDialog(RegisterActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("请勾选示例服务协议").show();
            return false;
        }
        //判断格式是否正确
        if (CharacterCheck.isNull(tel)) {
            new SweetAlertDialog(RegisterActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(getResources().getString(R.string.phonecannotbenull)).show();
            return false;
        } else if (CharacterCheck.isNull(vcode)) {
            new SweetAlertDialog(RegisterActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("验证码不能为空").show();
            return false;
        } else if (CharacterCheck.isNull(password)) {
            new SweetAlertDialog(RegisterActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(getResources().getString(R.string.passwordcannotbenull)).show();
            return false;
        } else if (!CharacterCheck.passwordCheck(password, confirm)) {
            new SweetAlertDialog(RegisterActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(getResources().getString(R.string.passwordconfirmcheckerror)).show();
            etPassword.setText("");
            etConfirm.setText("");
            return false;
        } else if (tel.length() != 11) {
            new SweetAlertDialog(RegisterActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("手机号码格式错误").show();
            return false;
        }
        LoadJSON json = new LoadJSON();
        json.put("userType", "1");
        json.put("tel", tel);
        json.put("password", password);
        json.put("vcode", vcode);
        // Location comes from the app-wide AppContext; longitude and latitude are sent as strings
        // by appending an empty string.
        json.put("registerAddress", AppContext.get().getLocation().getAddress());
        json.put("registerAddressCode", AppContext.get().getLocation().getAdCode());
        json.put("registerLongitude", AppContext.get().getLocation().getLongitude() + "");
        json.put("registerLatitude", AppContext.get().getLocation().getLatitude() + "");
        json.put("regtype", "0");
        // A blank invitation code is sent as an empty string, so the key is always present in the
        // body.
        if (TextUtils.isEmpty(invatiCode)) {
            json.put("invatiCode", "");
        } else {
            json.put("invatiCode", invatiCode);
        }

        // Non-cancelable progress dialog that stays up until one of the callbacks closes it.
        final SweetAlertDialog pdialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pdialog.setTitleText("正在注册");
        pdialog.setCancelable(false);
        pdialog.show();
        jsonRequest(Request.Method.POST, REGESTER, json.getJSON(), "regist", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object result) {
                JSON json = new JSON((JSONObject) result);
                // Success: dismiss the progress, emit FILL_USER_NAME_PASSWORD through Apollo, then
                // log in with the phone and password still in the fields.
                if (json.getString("state").equals("0")) {//注册成功
                    pdialog.dismiss();
                    Apollo.emit("FILL_USER_NAME_PASSWORD");
                    logIn();
                } else {//注册失败
                    pdialog.dismiss();
                    // Only the failure paths re-enable the register button; on success it stays
                    // disabled while logIn runs.
                    btRegist.setClickable(true);
                    showDialog(R.style.Dialog, R.layout.motorcade_dialog, null, json.getString("message"), "拨打电话", "我知道了", Gravity.LEFT);
                }
            }

            @Override
            public void onRequestFailed(int errorCode, String message) {
                // On request failure the error is shown and the activity finishes, so the user
                // must reopen registration.
                pdialog.cancel();
                new SweetAlertDialog(RegisterActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(message).show();
                btRegist.setClickable(true);
                //注册失败，关闭页面
                RegisterActivity.this.finish();
            }
        });
        // Disabled right after the request is queued to block a second submission; the failure
        // callbacks above re-enable it.
        btRegist.setClickable(false);
        // The result only reports whether validation passed and the request was sent; onClick
        // ignores it.
        return true;
    }

    private void logIn() {
        // Non-cancelable loading dialog from initDialog; onNext and onError dismiss it.
        mDialog.show();
        RegisterBody body = new RegisterBody();
        body.setUserType("1");
        body.setTel(etTel.getText().toString());
        body.setPassword(etPassword.getText().toString());
        // bind wraps the data-layer login observable before subscribing; this Observer handles
        // each RegisterResult.
        bind(getDataLayer().getFreightDataSource().logIn(body)).subscribe(new Observer<RegisterResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RegisterResult result) {
                RegisterActivity.this.mDialog.dismiss();
                // State 0 means logged in: the result is re-serialized with Gson into the app's
                // JSON wrapper and stored with the returned phone number and the entered password.
                if (result.getState().equals("0")) {
                    JSON json = new JSON(new Gson().toJson(result));
                    String tagName = result.getTel();
                    persistent(tagName, etPassword.getText().toString(), json);
                    // The returned phone number serves as the JPush tag, the Umeng profile id and
                    // the storage key.
                    setJpushTag(tagName);
                    MobclickAgent.onProfileSignIn(tagName);
                    // Apollo events tell other screens to refresh the truck list (with true) and
                    // to show authentication guidance before this screen closes.
                    Apollo.emit("refresh_truck_list", true);
                    Apollo.emit("authentication_guidance");
                    finish();
                } else {
                    // A non-zero state clears stored login info through FileUtils.freshLoginInfo,
                    // then shows the server message.
                    flushLoginInfo();
                    new SweetAlertDialog(RegisterActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(result.getMessage()).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A stream error also clears stored login info, closes the loading dialog and
                // shows a generic network message.
                flushLoginInfo();
                RegisterActivity.this.mDialog.dismiss();
                new SweetAlertDialog(RegisterActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("请检查您的网络").show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initDialog() {
        // Loading dialog built by OrderStateSettings; made non-cancelable so the back key cannot
        // close it during login.
        mDialog = OrderStateSettings.createLoadingDialog(this);
        mDialog.setCancelable(false);
    }

    private void flushLoginInfo() {
        FileUtils.getInstance(this).freshLoginInfo();
    }

    //设置 jpush
    public void setJpushTag(String tag) {
        //alias 使用去掉“-”的 userId，userId 为空时使用 tag
        String userId = ConfigModuleCommon.getSUser().getUserId();
        // Example: user id a1-b2-c3 gives alias a1b2c3; an empty or null user id falls back to the
        // tag.
        String alias = TextUtils.isEmpty(userId) ? tag : ConfigModuleCommon.getSUser().getUserId().replace("-", "");
        // Insertion-ordered set that here holds only the one tag.
        Set<String> sets = new LinkedHashSet<>();
        sets.add(tag);
        // The callback body is empty; the result code is not examined.
        JPushInterface.setAliasAndTags(getApplicationContext(), alias, sets, new TagAliasCallback() {

            @Override
            public void gotResult(int arg0, String arg1, Set<String> arg2) {
            }
        });
    }

    private void persistent(String tag, String password, JSON json) {
        // Delegates to the FileUtils instance for this context, storing tag, password and
        // serialized result together.
        FileUtils.getInstance(this).storeLoginInfo(tag, password, json);
    }

    @Override
    public void onClick(View view) {

        // Dispatch by view id; both ids are wired in initLayout.
        switch (view.getId()) {
            //注册
            case R.id._bt_regist:
                regist();
                break;
            //获取验证码
            case R.id._tv_verify:
                // Same phone checks as regist(): non-empty, then exactly 11 characters, before any
                // countdown or request starts.
                String phoneNum = etTel.getText().toString();
                if (CharacterCheck.isNull(phoneNum)) {
                    new SweetAlertDialog(RegisterActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(getResources().getString(R.string.phonecannotbenull)).show();
                    return;
                } else if (phoneNum.length() != 11) {
                    new SweetAlertDialog(RegisterActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("手机号码格式错误").show();
                    return;
                }
                verify();
                break;
        }
    }

    /**
     * Built with the given style and layout; taps outside do not close it.
     */
    public void showDialog(final int mstyle, int mlayout, String title, String context,
                           final String Nocall, final String Yescall, int hintPosition) {
        final Dialog dialog;
        dialog = new Dialog(this, mstyle);
        dialog.setContentView(mlayout);
        dialog.setCanceledOnTouchOutside(false);

        // The title view is shown only when a title is given and the layout contains it; regist
        // and verify pass null, so it keeps its layout state.
        if (!TextUtils.isEmpty(title)) {
            TextView mTitle = (TextView) dialog.findViewById(R.id.motorcade_tv_title);
            if (mTitle != null) {
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(title);
            }
        }
        TextView mContext = (TextView) dialog.findViewById(R.id.motorcade_tv_context);
        // hintPosition is a Gravity value; current callers pass Gravity.LEFT.
        mContext.setGravity(hintPosition);

        mContext.setText(context);
        TextView mYes = (TextView) dialog.findViewById(R.id.motorcade_tv_yes);
        // The yes label is replaced only when non-empty; the button always cancels the dialog.
        if (!TextUtils.isEmpty(Yescall)) {
            mYes.setText(Yescall);
        }
        mYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        TextView mNo = (TextView) dialog.findViewById(R.id.motorcade_tv_no);
        // An empty Nocall hides the no button together with its divider line; otherwise the button
        // takes the given label.
        if (TextUtils.isEmpty(Nocall)) {
            mNo.setVisibility(View.GONE);
            View h_line = dialog.findViewById(R.id.motorcade_dialog_h_line);
            h_line.setVisibility(View.GONE);
        } else {
            mNo.setText(Nocall);
        }
        // The no button opens the dialer with a fixed number via ACTION_DIAL, which fills it in
        // without placing the call, then dismisses the dialog.
        mNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + "4000000000"));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected String getPageName() {
        // Fixed page name 注册 supplied to BaseActivity through this override.
        return "注册";
    }
}
