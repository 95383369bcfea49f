/*
 * Presenter for the verification-code screen. The view's submit sends the entered phone and code
 * either to login or to registration, a code request goes out on its own, and a token can be
 * exchanged for user info. Each call goes through the bound UserApiController and returns its
 * result to the IVeriyCodeContract view. Login, registration and code requests show a loading
 * dialog and hide it when a result or error arrives.
 */
package com.torroria.usercenter.ui.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.usercenter.api.UserApiController;
import com.torroria.usercenter.model.UserInfoResultModel;
import com.torroria.usercenter.model.login.LoginReq;
import com.torroria.usercenter.model.login.LoginResult;
import com.torroria.usercenter.model.register.RegisterReq;
import com.torroria.usercenter.model.register.RegisterResult;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.usercenter.ui.IPresenter.IVeriyCodeContract;

import java.util.Timer;

public class VeriyLoginPresenter extends BasePImpl<IVeriyCodeContract.V> implements IVeriyCodeContract.P {

    private int countTimer = 60;
    private int mtimer = countTimer;
    /**
     * veriyClick and initVeriCodeBtn set these to the code button and its context.
     */
    private TextView tvTimer;
    private Context context;
    Timer timer;

    public VeriyLoginPresenter(IVeriyCodeContract.V v) {
        super(v);
        putBindMImpl(new UserApiController());
    }


    /**
     * The result goes to the view whether or not the server accepted the code.
     */
    public void login(String userPhone, String verifyCode) {
        showLoadingDialog();
        LoginReq req = new LoginReq();
        req.setTel(userPhone);
        req.setVcode(verifyCode);
        ((UserApiController) getBindMImpl()).login(req, new SimpleNextObserver<LoginResult>() {
            @Override
            public void onNext(LoginResult s) {
                hideLoadingDialog();
                getV().loginResult(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();

            }
        });
    }

    public void register(String userPhone, String inValite, String verifyCode, AMapLocation aMapLocation) {
        showLoadingDialog();
        RegisterReq req = new RegisterReq();
        req.setInvatiCode(inValite);
        if (null != aMapLocation) {
            // With a location, an empty address or area code is sent as a single space rather than
            // an empty string; without a location these fields stay unset.
            req.setRegisterAddress(TextUtils.isEmpty(aMapLocation.getAddress()) ? " " : aMapLocation.getAddress());
            req.setRegisterAddressCode(TextUtils.isEmpty(aMapLocation.getAdCode()) ? " " : aMapLocation.getAdCode());
            req.setRegisterLatitude(aMapLocation.getLatitude() + "");
            req.setRegisterLongitude(aMapLocation.getLongitude() + "");
        }
        req.setTel(userPhone);
        req.setVcode(verifyCode);
        ((UserApiController) getBindMImpl()).register(req, new SimpleNextObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult s) {
                hideLoadingDialog();
                // As with login, the result is passed on unchecked.
                getV().registerResult(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });

    }


    @Override
    public void submitClick(String userPhone, String inValite, String verifyCode, String veriyType, AMapLocation aMapLocation) {
        // Only the exact string 2 logs in; any other type, null included, registers.
        if ("2".equals(veriyType)) {
            login(userPhone, verifyCode);
        } else {
            register(userPhone, inValite, verifyCode, aMapLocation);
        }
    }

    @Override
    public void agreeClick() {
        // The agreement page URL is the configured base URL plus a fixed path.
        SRouter.nav(new WebViewRouterPath("示例平台服务协议", ConfigModuleCommon.getBaseUrl() + "ylh-api/page/ylgj.html"));
    }

    @Override
    public void veriyClick(Context context, TextView tvGetCode, String userPhone) {
        // The button and context are stored before the request is made.
        this.tvTimer = tvGetCode;
        this.context = context;
        getVeriCode( userPhone);
    }

    @Override
    public void initVeriCodeBtn(Context context, TextView tvCode) {
        this.tvTimer = tvCode;
        this.context = context;
    }

    @Override
    public void getUserInfo(String token) {
        ((UserApiController) getBindMImpl()).getUserInfo(token, new SimpleNextObserver<UserInfoResultModel>() {
            @Override
            public void onNext(UserInfoResultModel userInfoResultModel) {
                getV().userInfoSuccess(userInfoResultModel);
            }
        });
    }


    /**
     * This sends the same fixed request fields as LoginPresenter.veriyReq, but the phone number is
     * not checked for emptiness first.
     */
    private void getVeriCode(String tel) {
        showLoadingDialog();
        VeriCodeReq req=new VeriCodeReq();
        req.setAppType(1);
        req.setPassword("");
        req.setTel(tel);
        req.setUserType(1);
        ((UserApiController)getBindMImpl()).veriyCode(req, new SimpleNextObserver<VeriCodeResult>() {
             @Override
             public void onNext(VeriCodeResult s) {
                 hideLoadingDialog();
                 // The server message is always shown, while the view's getCodeSuccess runs only
                 // when the status is true.
                 ToastUtils.show(s.getMessage());
                 if (s.status()) {
                     getV().getCodeSuccess();
                 }
             }

             @Override
             public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
             }
         });

    }

}
