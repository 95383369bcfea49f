/*
 * Verification-code screen for the number in phone: the user requests a code, types it and maybe
 * an invite code, and the presenter submits both with the newest location. A successful login is
 * saved through loginSuccess. A successful sign-up is saved, reported to analytics and tagged for
 * push, then followed by a user-info request. userInfoSuccess then opens the main screen, posts
 * "login_success" on Apollo and EventBus, and closes. A location client started in initV keeps
 * aMapLocation current until onDestroy stops it.
 */
package com.torroria.usercenter.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.torroria.constants.event.BaseEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.EventBusUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.AuthGuideRouter;
import com.torroria.common.router.MainActivityRouter;
import com.torroria.common.router.WebViewRouterPath;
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

public class VeriyLoginActivity extends MBaseActivity<IVeriyCodeContract.P> implements IVeriyCodeContract.V, View.OnClickListener {
    private TextView tvAgree;


    private TextView tvBack;
    private EditText edVeriyCode;
    private TextView  tvGetVriyBtn;
    private EditText edInvateCode;
    private Button btnNext;
    private TextView tvOneKeyLogin;

    /**
     * Latest successful location, null until the listener gets one; submitClick receives it as is,
     * so an early submit passes null.
     */
    AMapLocation aMapLocation=null;
    private AMapLocationClient locationClient;
    @Override
    public int setLayoutId() {
        return R.layout.act_login_verification_page;
    }
    /**
     * Set from the "phone" extra and used for code requests, for submission and as the saved tel;
     * it is never read from an input.
     */
    String phone;
    /**
     * "2" hides the invite-code field; any other value, including null, shows it.
     */
    String isRegister;
    @Override
    public void initV() {
        setP(new VeriyLoginPresenter(this));
        tvAgree=(TextView) findViewById(R.id.act_login_agree_txt) ;
        tvBack=(TextView) findViewById(R.id.tv_back) ;
        edVeriyCode=(EditText) findViewById(R.id.ed_vriy_code) ;
        tvGetVriyBtn=(TextView ) findViewById(R.id.tv_get_veriy_code) ;
        edInvateCode=(EditText) findViewById(R.id.ed_invat_code) ;
        btnNext=(Button) findViewById(R.id.btn_next) ;
        tvOneKeyLogin=(TextView) findViewById(R.id.tv_one_key_login) ;
        tvOneKeyLogin.setVisibility(View.INVISIBLE);
        tvAgree.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvGetVriyBtn.setOnClickListener(this);
        tvOneKeyLogin.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnNext.setText("登录");
        if("2".equals(isRegister)){ //已经注册
            edInvateCode.setVisibility(View.GONE);
        }else{ //需要输入邀请码
            edInvateCode.setVisibility(View.VISIBLE);
        }
        if(getP()!=null){
            getP().initVeriCodeBtn(this,tvGetVriyBtn);
        }

                // Starts location while the user types, so a result may be ready by submission.
                getCity();
        setShowMsg();
    }


    @Override
    public void loginResult(LoginResult data) {
        if(data!=null){
            // Only a successful status saves the login; a failed one leaves the screen as it is,
            // with no message.
            if(data.status()){
                UseSaveComBean bean=new UseSaveComBean();
                bean.setId(data.getData().getId());
                bean.setMsgCount(data.getData().getUnReadMsgCnt());
                bean.setTel(phone);
                bean.setUserType(data.getData().getUsertype());

                bean.setRegisterTime(data.getData().getRegisterTime());
                loginSuccess(this,bean,false);
            }
        }
    }

    @Override
    public void registerResult(RegisterResult data) {
        if(data!=null){
            // "" + turns the server values into strings; a failed sign-up is not saved as a login.
            if (!data.status() || data.getData() == null) {
                return;
            }
            UseSaveComBean bean=new UseSaveComBean();
            bean.setUserType(""+data.getData().getUsertype());
            bean.setMsgCount(""+data.getData().getUnReadMsgCnt());
            bean.setId(data.getData().getId());
            bean.setToken(data.getData().getToken());
            bean.setRegisterTime(""+data.getData().getRegisterTime());
            bean.setTel(phone);
            // The new account goes through the save-and-fetch path with true, unlike loginResult,
            // which uses loginSuccess.
            loginSuccessThenFetchUserInfo(this,bean,true);

        }
    }
    private static final String FIRST_REGISTRATION_REGISTET="First_Registration_register";

    /**
     * 用户登陆成功后，进行保存数据
     */
    protected void loginSuccessThenFetchUserInfo(Context context, UseSaveComBean bean, boolean First_Registration_register) {
        // Saving comes first; the alias below and getUserData both read the user from
        // ConfigModuleCommon afterwards.
        saveData(context, bean);
        //账号统计
        MobclickAgent.onProfileSignIn(bean.getTel());
        //极光推送
        String finalAlias=TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())?bean.getTel():ConfigModuleCommon.getSUser().getUserId().replace("-","");
        // The alias is the stored user id with dashes removed, e.g. "a-b-c" gives "abc", or the
        // phone number when the id is empty; the phone number is also the only tag.
        Set<String> tag = new LinkedHashSet<String>();
        tag.add(bean.getTel());//手机号作为极光的tag
        // 调用接口设置别名与标签
        JPushInterface.setAliasAndTags(context.getApplicationContext(), finalAlias, tag, new TagAliasCallback() {
            // The push result is ignored.
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });

        // The answer arrives in userInfoSuccess, which finishes the flow.
        getUserData();

    }
    /**
     * Requests the profile for the user id now stored in ConfigModuleCommon.
     */
    private void getUserData(){
        String user = ConfigModuleCommon.getSUser().getUserId();
        getP().getUserInfo(user);
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void userInfoSuccess(UserInfoResultModel data) {
        // Any exception here, such as a null data, falls back to opening only the main screen.
        try {

            // State 0, compared as text, opens the main screen and then the auth guide above it;
            // other states open neither.
            if("0".equals(""+data.getData().getState())){
                SRouter.nav(new MainActivityRouter());
                SRouter.nav(new AuthGuideRouter());
            }
        }catch (Exception e){
            SRouter.nav(new MainActivityRouter());
        }
        // Both buses get "login_success", so LoginActivity, which compares against this type, can
        // close as well.
        Apollo.emit("login_success");
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setType("login_success");
        EventBusUtil.post(baseEvent);//发送消息
        finish();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_get_veriy_code) {
            if(getP()!=null){
                // The code is requested for the number in phone, and the button is passed along.
                getP().veriyClick(this,tvGetVriyBtn,phone);
            }
        } else if (i == R.id.btn_next) {
            // An empty or blank code stops here with a toast, and nothing is sent.
            if(TextUtils.isEmpty(edVeriyCode.getText().toString().trim())){
                ToastUtils.show(R.string.please_ed_veriycode);
                return;
            }
            if(getP()!=null){
                // Submission carries phone, invite code, code, isRegister and the last location,
                // which may still be null.
                getP().submitClick(phone,edInvateCode.getText().toString().trim(),edVeriyCode.getText().toString().trim(),isRegister,aMapLocation);
            }

        } else if (i == R.id.tv_one_key_login) {


        } else if (i == R.id.tv_back) {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // The client is null if getCity failed before creating it; otherwise it is stopped,
        // released and dropped before super.onDestroy.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    private void getCity(){
        // Any exception during setup is printed, and the screen carries on without location,
        // leaving aMapLocation null.
        try {
            //初始化client
            locationClient = new AMapLocationClient(this);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Each callback with a successful result replaces the stored location;
                    // failures are logged and keep the previous one.
                    if (null != aMapLocation) {
                        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            //可在其中解析amapLocation获取相应内容。
                            aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                            VeriyLoginActivity.this.aMapLocation = aMapLocation;
                        } else {
                            //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    }
                }

            });
            //设置定位模式为低功耗模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置定位间隔2000ms
            locationOption.setInterval(2000);
            //启动定位
            locationClient.setLocationOption(locationOption);
            // Starts only after the option is set, so requests use battery-saving mode at a 2000
            // ms interval.
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();

        }



    }
    /**
     * Page opened by the service-agreement link in setShowMsg.
     */
    String url="https://www.app.example/ylh-api/page/ylgj.html";
    /**
     * TextView设置部分文字点击事件
     */
    private void setShowMsg() {

        SpannableStringBuilder builder = new SpannableStringBuilder("登录即代表同意《示例通服务协议》和《隐私政策》");

//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.torroria_primary_color));
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.torroria_primary_color));
        // Offsets index the fixed text: 7 to 16 covers 《示例通服务协议》 and 17 to 23 covers 《隐私政策》 (end
        // exclusive), so changing the text means moving these and the clickable ranges below.
        builder.setSpan(blueSpan, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blueSpan2, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan_1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SRouter.nav(new WebViewRouterPath("用户协议", url));
            }


        };

        ClickableSpan clickableSpan_2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SRouter.nav(new WebViewRouterPath("隐私政策", "http://www.app.example/ylh-api/page/yunlimanager.html"));
            }


        };
        // Same ranges as the colours, so each coloured title is also its link.
        builder.setSpan(clickableSpan_1, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan_2, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


//将TextView点击事件时必须设置此，才会有点击变色等响应
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());


        tvAgree.setText(builder);
    }
}
