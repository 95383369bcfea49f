/*
 * Presenter for the login screen. It requests a verification code, performs a one-key login with a
 * token, and checks whether a phone number is registered. Each call goes through the bound
 * UserApiController and reports back to the ILoginContract view, and the loading dialog is hidden
 * when a result or error arrives.
 */
package com.torroria.usercenter.ui.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.usercenter.api.UserApiController;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginReq;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.usercenter.ui.IPresenter.ILoginContract;

public class LoginPresenter extends BasePImpl<ILoginContract.V> implements ILoginContract.P {
    private String TAG = "LoginPresenter";

    public LoginPresenter(ILoginContract.V v) {
        super(v);
        putBindMImpl(new UserApiController());
    }

    @Override
    public void veriyReq(EditText etTel) {
        // The input is trimmed first, so a number of only spaces counts as empty and is rejected
        // with a toast before any request.
        String tel = etTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        VeriCodeReq req = new VeriCodeReq();
        req.setTel(tel);
        // These are fixed app and user type codes with an empty password; getVeriCode in
        // VeriyLoginPresenter sends the same values.
        req.setAppType(1);
        req.setUserType(1);
        req.setPassword("");
        ((UserApiController) getBindMImpl()).veriyCode(req, new SimpleNextObserver<VeriCodeResult>() {
            @Override
            public void onNext(VeriCodeResult s) {
                hideLoadingDialog();
                // The result goes to the view unchecked, so the view must handle a failed status
                // or a null.
                getV().veriyResult(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }


    @Override
    public void oneKeyLogin(Context context, String token) {
        showLoadingDialog();
        OneKeyLoginReq req = new OneKeyLoginReq();
        req.setToken(token);
        req.setAppType("android_pro_ylgj");
        // The device's Android ID is sent as the mobile code, along with a fixed app type string.
        req.setMobileCode(AppDeviceUtils.getInstance().getAndroidId(context));
        ((UserApiController) getBindMImpl()).oneKeyLoginSub(req, new SimpleNextObserver<OneKeyLoginResult>() {
            @Override
            public void onNext(OneKeyLoginResult s) {
                hideLoadingDialog();
                if (null != s) {
                    // Success goes to the view, failure only shows the server message, and a null
                    // result does nothing.
                    if (s.status()) {
                        getV().onekeyLoginResult(s);
                    } else {
                        ToastUtils.show(s.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                Log.d(TAG, String.valueOf(e.getMessage()), e);

            }
        });
    }

    @Override
    public void getTelHasRegister(EditText etTel) {
        String tel = etTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        // Loading is shown only after validation, so an empty number never leaves the dialog open.
        showLoadingDialog();
        ((UserApiController) getBindMImpl()).getTelHasRegister(tel, new SimpleNextObserver<VeriCodeResult>() {
            @Override
            public void onNext(VeriCodeResult veriCodeResult) {
                hideLoadingDialog();
                // Only a true status reaches the view; otherwise nothing is shown.
                if (veriCodeResult.status()) {
                    getV().hasRegister(veriCodeResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                ToastUtils.show("网络错误，请稍后再试！");
            }
        });
    }

}
