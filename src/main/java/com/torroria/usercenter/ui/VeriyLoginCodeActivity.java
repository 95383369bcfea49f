/*
 * Runs the SMS verification-code step of phone login. initV shows the masked phone number, starts
 * a location lookup and a 60-second resend countdown, and watches a single input field whose
 * characters are mirrored into six display boxes. At six characters it submits the phone, code and
 * latest location to the presenter. The presenter's loginResult or registerResult callback saves
 * the account, sets the push alias and tags, and requests user info. userInfoSuccess then
 * navigates on, broadcasts "login_success" and finishes. A Timer thread and the main-thread
 * handler share mtimer to run the countdown and toggle the resend button.
 */
package com.torroria.usercenter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.torroria.constants.event.BaseEvent;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lorsalix.apollo.core.Apollo;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.EventBusUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.AuthGuideRouter;
import com.torroria.common.router.MainActivityRouter;
import com.torroria.usercenter.R;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.model.UserInfoResultModel;
import com.torroria.usercenter.model.login.LoginResult;
import com.torroria.usercenter.model.register.RegisterResult;
import com.torroria.usercenter.ui.IPresenter.IVeriyCodeContract;
import com.torroria.usercenter.ui.base.MBaseActivity;
import com.torroria.usercenter.ui.presenter.VeriyLoginPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录验证码
 */
public class VeriyLoginCodeActivity extends MBaseActivity<IVeriyCodeContract.P> implements IVeriyCodeContract.V {
    TextView tvSecContent;
    AMapLocation aMapLocation = null;
    AMapLocationClient mLocationClient;
    Timer timer;
    TextView reCode;
    TextView count;
    EditText evInput;
    EditText evCode6;
    EditText evCode5;
    EditText evCode4;
    EditText evCode3;
    EditText evCode2;
    EditText evCode1;
    TextView tel;
    SimpleToolBar toolBar;

    /**
     * countTimer is the value mtimer is reset to. mtimer is decremented on the Timer thread and
     * read on the main thread by the handler.
     */
    private int countTimer = 60;
    private int mtimer = countTimer;
    String phone;
 /**
  * The phone number travels in the "tel" extra, which initV reads back.
  */
 public static void start(Context context, String str) {
    Intent starter = new Intent(context, VeriyLoginCodeActivity.class);
    starter.putExtra("tel", str);
    context.startActivity(starter);
}

    @Override
    public int setLayoutId() {
        return R.layout.act_input_phone_code;
    }

    @Override
    public void initV() {
        // The presenter must be set before the listeners below call getP().
        setP(new VeriyLoginPresenter(this));
        bindView();
        toolBar.backMode(this, "");
        setStatusBarColor(this, R.color.colorPrimary);
        phone = getIntent().getStringExtra("tel");
        // Only numbers longer than 10 characters are masked. For example, 13812345678 matches the
        // regex and becomes 138****5678. Shorter or null numbers get the generic prompt.
        if (phone != null && phone.length() > 10) {
            tel.setText("请输入发送至+86 " + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "的6位验证码，有效期5分钟");
        } else {
            tel.setText("请输入6位验证码，有效期5分钟");
        }
        reCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resending is delegated to the presenter, which is passed the button and the
                // phone number.
                getP().veriyClick(VeriyLoginCodeActivity.this, reCode, phone);
            }
        });
        evInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit first resets all six boxes to the plain background and empty text,
                // then rebuilds them from the full input string.
                evCode1.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_bg));
                evCode2.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_bg));
                evCode3.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_bg));
                evCode4.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_bg));
                evCode5.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_bg));
                evCode6.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_bg));
                evCode1.setText("");
                evCode2.setText("");
                evCode3.setText("");
                evCode4.setText("");
                evCode5.setText("");
                evCode6.setText("");
                String inputText = s.toString();
                int len = inputText.length();
                // Character i goes into box i+1, so "1234" fills boxes 1 to 4. Any characters past
                // the sixth are not shown.
                for (int i = 0; i < len; i++) {
                    if (i == 0) {
                        evCode1.setText(inputText.substring(0, 1));
                    }
                    if (i == 1) {
                        evCode2.setText(inputText.substring(1, 2));
                    }
                    if (i == 2) {
                        evCode3.setText(inputText.substring(2, 3));
                    }
                    if (i == 3) {
                        evCode4.setText(inputText.substring(3, 4));
                    }
                    if (i == 4) {
                        evCode5.setText(inputText.substring(4, 5));
                    }
                    if (i == 5) {
                        evCode6.setText(inputText.substring(5, 6));
                    }
                }
                // The box where the next digit will go is highlighted: length 2 highlights
                // evCode3. At length 6 the code is submitted. Longer lengths match no case, so
                // nothing is highlighted or submitted.
                switch (inputText.length()) {
                    case 0:
                        evCode1.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_hasinput_bg));
                        break;
                    case 1:
                        evCode2.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_hasinput_bg));
                        break;
                    case 2:
                        evCode3.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_hasinput_bg));
                        break;
                    case 3:
                        evCode4.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_hasinput_bg));
                        break;
                    case 4:
                        evCode5.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_hasinput_bg));
                        break;
                    case 5:
                        evCode6.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_hasinput_bg));
                        break;
                    case 6:
                        closeInput();
                        // aMapLocation is still null if no successful location fix has arrived
                        // yet.
                        getP().submitClick(phone, "", evInput.getText().toString().trim(), "2", aMapLocation);
                        break;
                }
            }
        });
        setStatusBarColor(this, R.color.colorPrimary);
        // The first box is highlighted up front because afterTextChanged has not run yet.
        evCode1.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_hasinput_bg));
        getCity();
        creatTimer();
    }

    /**
     * 收起键盘
     */
    protected void closeInput() {
        // The keyboard is hidden only once the window has a decor view.
        if (getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(this);
        }
    }


    @Override
    public void loginResult(LoginResult result) {
        // A null result is ignored. The server message is toasted whether or not the login
        // succeeded.
        if (result != null) {
            Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
            if (result.status()) {
                UseSaveComBean useSaveComBean = new UseSaveComBean();
                useSaveComBean.setId(result.getData().getId());
                useSaveComBean.setMsgCount(result.getData().getUnReadMsgCnt());
                useSaveComBean.setTel(phone);
                useSaveComBean.setUserType(result.getData().getUsertype());
                useSaveComBean.setRegisterTime(result.getData().getRegisterTime());
                // The login path sets no token on the bean and passes false for isSend. The
                // register path sets a token and passes true.
                loginSuccessThenFetchUserInfo(this, useSaveComBean, false);
            }
        }
    }


    @Override
    public void registerResult(RegisterResult result) {
        if (result != null) {
            Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
            // A failed or empty registration stops after the toast.
            if (!result.status() || result.getData() == null) {
                return;
            }
            UseSaveComBean bean = new UseSaveComBean();
            bean.setUserType(result.getData().getUsertype() + "");
            bean.setMsgCount(result.getData().getUnReadMsgCnt()+"");
            bean.setId(result.getData().getId());
            bean.setToken(result.getData().getToken());
            bean.setRegisterTime(result.getData().getRegisterTime() + "");
            bean.setTel(phone);
            loginSuccessThenFetchUserInfo(this, bean, true);
        }
    }

    protected void loginSuccessThenFetchUserInfo(Context context, UseSaveComBean accountBean, boolean isSend) {
        // The account is saved before the alias is built from ConfigModuleCommon's user. The alias
        // is the stored user id with hyphens removed (for example "ab-cd" becomes "abcd"), or the
        // phone number if that id is empty. The tag set holds only the phone number, and the push
        // callback ignores its result.
        saveData(context, accountBean);
        MobclickAgent.onProfileSignIn(accountBean.getTel());
        String alia = TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()) ? accountBean.getTel() : ConfigModuleCommon.getSUser().getUserId().replace("-", "");
        Set<String> set = new LinkedHashSet<String>();
        set.add(accountBean.getTel());
        JPushInterface.setAliasAndTags(context.getApplicationContext(), alia, set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }

        });
         // User info is requested last; its reply arrives through userInfoSuccess.
         getUserData();
    }


    /**
     * Clearing evInput fires afterTextChanged, which re-highlights the first box. A new countdown
     * then starts.
     */
    @Override
    public void getCodeSuccess() {
        evCode1.setText("");
        evCode2.setText("");
        evCode3.setText("");
        evCode4.setText("");
        evCode5.setText("");
        evCode6.setText("");
        evInput.setText("");
        creatTimer();
    }

    @Override
    public void userInfoSuccess(UserInfoResultModel result) {
        try {
            // The state is compared as a string, so any value that prints as "0" matches. That
            // case opens the main screen and then the auth guide; any other state opens only the
            // main screen.
            if ("0".equals(result.getData().getState() + "")) {
                SRouter.nav(new MainActivityRouter());
                SRouter.nav(new AuthGuideRouter());
            } else {
                SRouter.nav(new MainActivityRouter());
            }
        } catch (Exception e) {
            // Any exception while reading the state, for example a null data object, falls back to
            // the main screen alone.
            SRouter.nav(new MainActivityRouter());
        }
        // Listeners learn of the login through both Apollo and EventBus before this screen closes.
        Apollo.emit("login_success");
        BaseEvent event = new BaseEvent();
        event.setType("login_success");
        EventBusUtil.post(event);
        finish();
    }

    private void getUserData() {
        // The loading dialog is shown before the request. It is not dismissed in this method.
        showLoadingDialog();
        String Id = ConfigModuleCommon.getSUser().getUserId();
        getP().getUserInfo(Id);
    }

    /**
     * Starts continuous location updates in battery-saving mode every 2000 ms. Each successful fix
     * replaces aMapLocation, which is later sent with the code. Failures are logged, and
     * exceptions from setup are only printed, so the screen works without a location.
     */
    private void getCity() {
        try {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            aMapLocation.getLocationType();//可在其中解析amapLocation获取相应内容。
                            VeriyLoginCodeActivity.this.aMapLocation = aMapLocation;
                        } else {
                            //定位失败
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    }
                }
            });
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption.setInterval(2000);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds after super.onCreate. The fields used here are also looked up by hand
        // in bindView from initV.
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, R.color.colorPrimary);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and clearing queued handler messages keeps ticks from updating
        // views after destroy. The location client is stopped and released as well.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }


    private void creatTimer() {
        // The timer field is replaced each time a countdown starts. The handler and onDestroy
        // cancel whichever timer was created last.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread. It only decrements the count and
                // posts a message, so all view changes happen in the handler.
                mtimer--;
                handler.sendEmptyMessage(-1);
            }
        };
        // There is no initial delay, so the first tick comes at once and shows 59. Ticks then
        // repeat every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * The view fields are assigned here from the act_input_phone_code layout. initV calls this
     * before touching any of them.
     */
    private void bindView() {
        tvSecContent = (TextView) this.findViewById(R.id.tv_sec_content);
        reCode = (TextView) this.findViewById(R.id.re_code);
        count = (TextView) this.findViewById(R.id.count);
        evInput = (EditText) this.findViewById(R.id.ev_input);
        evCode6 = (EditText) this.findViewById(R.id.ev_code6);
        evCode5 = (EditText) this.findViewById(R.id.ev_code5);
        evCode4 = (EditText) this.findViewById(R.id.ev_code4);
        evCode3 = (EditText) this.findViewById(R.id.ev_code3);
        evCode2 = (EditText) this.findViewById(R.id.ev_code2);
        evCode1 = (EditText) this.findViewById(R.id.ev_code1);
        tel = (TextView) this.findViewById(R.id.phone);
        toolBar = (SimpleToolBar) this.findViewById(R.id.toolBar);
    }

    /**
     * The handler is built with no looper argument, so it uses the thread that constructs the
     * activity. Timer ticks therefore reach the views on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once mtimer drops below 0, after about 61 ticks from 60, the count resets to 60 and
            // the timer stops. The resend button is re-enabled in the primary color and the
            // seconds text is hidden.
            if (mtimer < 0) {
                mtimer = countTimer;
                timer.cancel();
                reCode.setClickable(true);
                reCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                count.setText("");
                tvSecContent.setVisibility(View.GONE);
            } else {
                // While counting, resend stays disabled and grey, and the remaining seconds are
                // shown.
                reCode.setClickable(false);
                tvSecContent.setVisibility(View.VISIBLE);
                reCode.setTextColor(getResources().getColor(R.color.c_999999));
                count.setText(String.valueOf(mtimer));
            }

        }

    };
}
