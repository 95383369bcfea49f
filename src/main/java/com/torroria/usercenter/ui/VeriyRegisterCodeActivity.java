/*
 * Drives the screen where a user enters the six-digit SMS code sent to a phone number and finishes
 * registration or login. The typed code lives in one input whose text is mirrored, one character
 * each, into six display boxes. A timer counts down before another code may be requested, and a
 * location client keeps the latest successful fix to send along with the code. When the presenter
 * reports a successful register or login, the user record is saved, a push alias and tags are set,
 * user info is fetched, and the screen then routes onward and closes.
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

public class VeriyRegisterCodeActivity extends MBaseActivity<IVeriyCodeContract.P> implements IVeriyCodeContract.V {
    TextView tvSecContent;
    TextView reCode;
    TextView count;
    EditText evInput;
    EditText evCode6;
    EditText evCode5;
    EditText evCode4;
    EditText evCode3;
    EditText evCode2;
    EditText evCode1;
    TextView phone;
    SimpleToolBar toolBar;
    EditText evInvitecode;
    TextView tvReg;
    /**
     * Phone number passed in through the "tel" extra by start; shown masked and sent with every
     * code request and submit.
     */
    String tel;
    /**
     * Latest successful location fix, written by the location listener; stays null until the first
     * fix arrives, so a quick submit may send null.
     */
    AMapLocation aMapLocation = null;
    AMapLocationClient mLocationClient;
    Timer timer;

    /**
     * Countdown length in seconds; mtimer is the live value, decremented on the timer thread and
     * read on the handler.
     */
    private int countTimer = 60;
    private int mtimer = countTimer;

    public VeriyRegisterCodeActivity() {
    }

    /**
     * Runs each tick posted by creatTimer. With countTimer 60 the first tick is immediate and
     * shows 59, later ticks show 58 down to 0. The 61st tick drives mtimer to -1, which resets it
     * to 60, cancels the timer and makes the resend link clickable again, about 60 seconds after
     * the start.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (mtimer < 0) {
                mtimer = countTimer;
                timer.cancel();
                reCode.setClickable(true);
                reCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                count.setText("");
                tvSecContent.setVisibility(View.GONE);
            } else {
                reCode.setClickable(false);
                tvSecContent.setVisibility(View.VISIBLE);
                reCode.setTextColor(getResources().getColor(R.color.c_999999));
                count.setText(String.valueOf(mtimer));
            }
        }
    };

    public static void start(Context activity, String tel) {
        Intent intent = new Intent(activity, VeriyRegisterCodeActivity.class);
        intent.putExtra("tel", tel);
        activity.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_register_phone_code;
    }

    @Override
    public void initV() {
        setP(new VeriyLoginPresenter(this));
        bindView();
        toolBar.backMode(this, "");
        tel = getIntent().getStringExtra("tel");
        // Numbers longer than ten characters are masked by keeping the first three and last four
        // digits of an 11-digit run, e.g. "12345678901" becomes "123****8901"; shorter values get
        // a prompt without the number.
        if (tel.length() > 10) {
            phone.setText("请输入发送至+86 " + tel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "的6位验证码，有效期5分钟");
        } else {
            phone.setText("请输入6位验证码，有效期5分钟");
        }

        reCode.setOnClickListener(v -> {
            // Asks the presenter to send a new code; getCodeSuccess is the view callback that
            // clears the boxes and restarts the countdown.
            getP().veriyClick(this, reCode, tel);
        });
        tvReg.setOnClickListener(v -> {
            // Submits the phone number, invite code, typed code, the fixed "1" argument and
            // whatever location fix is held at the moment of the tap.
            getP().submitClick(tel, evInvitecode.getText().toString().trim(), evInput.getText().toString().trim(), "1", aMapLocation);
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

                String tempCode = s.toString();
                for (int i = 0; i < tempCode.length(); i++) {
                    if (i == 0) {
                        evCode1.setText(tempCode.substring(0, 1));
                    }
                    if (i == 1) {
                        evCode2.setText(tempCode.substring(1, 2));
                    }
                    if (i == 2) {
                        evCode3.setText(tempCode.substring(2, 3));
                    }
                    if (i == 3) {
                        evCode4.setText(tempCode.substring(3, 4));
                    }
                    if (i == 4) {
                        evCode5.setText(tempCode.substring(4, 5));
                    }
                    if (i == 5) {
                        evCode6.setText(tempCode.substring(5, 6));
                    }
                }

                switch (tempCode.length()) {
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
                }
            }
        });
        // The watcher has not fired yet for the empty input, so the first box is highlighted here
        // by hand.
        evCode1.setBackground(getResources().getDrawable(R.drawable.shape_inputpwd_hasinput_bg));
        getCity();
        creatTimer();
    }

    @Override
    public void loginResult(LoginResult data) {
        // The server message is toasted for both outcomes; only a successful status builds the
        // user record, and login data carries no token.
        if (data != null) {
            Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
            if (data.status()) {
                UseSaveComBean useSaveComBean = new UseSaveComBean();
                useSaveComBean.setId(data.getData().getId());
                useSaveComBean.setMsgCount(data.getData().getUnReadMsgCnt());
                useSaveComBean.setTel(tel);
                useSaveComBean.setUserType(data.getData().getUsertype());
                useSaveComBean.setRegisterTime(data.getData().getRegisterTime());
                loginSuccessThenFetchUserInfo(this, useSaveComBean, false);
            }
        }
    }

    @Override
    public void registerResult(RegisterResult data) {
        if (data != null) {
            Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
            // A failed status or missing data stops after the toast. Numeric fields are turned
            // into strings with + "" to fit the record, and unlike the login path the token is
            // stored.
            if (!data.status() || data.getData() == null) {
                return;
            }
            UseSaveComBean useSaveComBean = new UseSaveComBean();
            useSaveComBean.setUserType(data.getData().getUsertype() + "");
            useSaveComBean.setMsgCount(data.getData().getUnReadMsgCnt() + "");
            useSaveComBean.setId(data.getData().getId());
            useSaveComBean.setToken(data.getData().getToken());
            useSaveComBean.setRegisterTime(data.getData().getRegisterTime() + "");
            useSaveComBean.setTel(tel);
            loginSuccessThenFetchUserInfo(this, useSaveComBean, true);
        }
    }

    /**
     * Shared tail of register and login. The record is saved first, the analytics profile is
     * signed in with the phone number, and the push alias is taken from the stored user's id with
     * '-' removed (e.g. "ab-12" becomes "ab12"), falling back to the phone number when that id is
     * empty. The phone number is also set as the only tag, the callback ignores the outcome, and
     * user info is then requested.
     */
    protected void loginSuccessThenFetchUserInfo(Context context, UseSaveComBean mData, boolean isRegister) {
        saveData(context, mData);
        MobclickAgent.onProfileSignIn(mData.getTel());
        String alias = "";
        if (!TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            alias = ConfigModuleCommon.getSUser().getUserId().replace("-", "");
        } else {
            alias = mData.getTel();
        }

        Set<String> tagSet = new LinkedHashSet<>();
        tagSet.add(mData.getTel());
        JPushInterface.setAliasAndTags(context.getApplicationContext(), alias,
                tagSet, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                    }
                });
        getUserData();
    }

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
    public void userInfoSuccess(UserInfoResultModel data) {
        // A state of "0" opens the main screen and then the auth guide; any other state, or any
        // exception such as missing data, opens only the main screen. Comparing against "" + state
        // matches whether the state is a number or a string.
        try {
            if ("0".equals("" + data.getData().getState())) {
                SRouter.nav(new MainActivityRouter());
                SRouter.nav(new AuthGuideRouter());
            } else {
                SRouter.nav(new MainActivityRouter());
            }
        } catch (Exception e) {
            SRouter.nav(new MainActivityRouter());
        }

        // Login success is announced on both Apollo and the event bus before the screen closes.
        Apollo.emit("login_success");
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setType("login_success");
        EventBusUtil.post(baseEvent);
        finish();
    }

    private void getUserData() {
        // Shows a loading dialog, then asks the presenter for user info using the stored user id;
        // the result comes back in userInfoSuccess.
        showLoadingDialog();
        String userToken = ConfigModuleCommon.getSUser().getUserId();
        getP().getUserInfo(userToken);
    }


    private void bindView() {
        tvSecContent = (TextView) findViewById(R.id.tv_sec_content);
        reCode = (TextView) findViewById(R.id.re_code);
        count = (TextView) findViewById(R.id.count);
        evInput = (EditText) findViewById(R.id.ev_input);
        evCode6 = (EditText) findViewById(R.id.ev_code6);
        evCode5 = (EditText) findViewById(R.id.ev_code5);
        evCode4 = (EditText) findViewById(R.id.ev_code4);
        evCode3 = (EditText) findViewById(R.id.ev_code3);
        evCode2 = (EditText) findViewById(R.id.ev_code2);
        evCode1 = (EditText) findViewById(R.id.ev_code1);
        phone = (TextView) findViewById(R.id.phone);
        toolBar = (SimpleToolBar) findViewById(R.id.toolBar);
        evInvitecode = (EditText) findViewById(R.id.ev_invitecode);
        tvReg = (TextView) findViewById(R.id.tv_reg);
    }

    /**
     * Starts battery-saving location updates every 2000 ms. Only fixes with a success code replace
     * aMapLocation, while failures are logged with their code and info. If setup throws, the stack
     * trace is printed and mLocationClient may stay null, which onDestroy checks for.
     */
    private void getCity() {
        try {
            //声明AMapLocationClient类对象
            mLocationClient = new AMapLocationClient(this);
            //声明定位回调监听器
            AMapLocationListener mLocationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    if (amapLocation != null) {
                        if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            //可在其中解析amapLocation获取相应内容。
                            amapLocation.getLocationType();//获取定位类型
                            aMapLocation = amapLocation;
                        } else {
                            //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                        }
                    }
                }
            };
            //给定位客户端对象设置定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为低功耗模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置定位间隔
            mLocationOption.setInterval(2000);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, R.color.colorPrimary);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks, and clearing the handler drops ticks already
        // queued so none touch views after destroy.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        if (mLocationClient != null) {
            // The location client is stopped before it is destroyed, and only if getCity managed
            // to create it.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Each call makes a new Timer whose task decrements mtimer and posts a tick every 1000 ms,
     * starting at once; the handler does all view updates, since this task runs off the main
     * thread.
     */
    private void creatTimer() {
        timer = new Timer();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                mtimer--;
                handler.sendEmptyMessage(-1);
            }
        };
        timer.schedule(tt, 0, 1000);
    }

}
