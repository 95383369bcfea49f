/*
 * Wraps IUserService calls for the user center. Each method builds the request, wraps the
 * Observable from getAPI with bind, and subscribes the caller's SimpleNextObserver right away, so
 * results arrive through that observer rather than a return value. Verification-code, register and
 * login requests are turned into JSON with GsonUtils, encrypted with EncrypUtil.Encrypt under a
 * fixed key, and passed to createJsonBody under the name data. The other calls pass plain query
 * values or the request object unencrypted.
 */
package com.torroria.usercenter.api;

import com.blankj.utilcode.util.GsonUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.m.BaseMImpl;
import com.pelvotia.base.net.util.ParametersUtil;
import com.torroria.common.Sigin.EncrypUtil;
import com.torroria.usercenter.model.UserInfoResultModel;
import com.torroria.usercenter.model.login.LoginReq;
import com.torroria.usercenter.model.login.LoginResult;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginReq;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.register.RegisterReq;
import com.torroria.usercenter.model.register.RegisterResult;
import com.torroria.usercenter.model.upocr.UploadOcrReq;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;

import okhttp3.RequestBody;

public class UserApiController extends BaseMImpl<IUserService> {

    /**
     * Passes the service interface class to the BaseMImpl constructor.
     */
    public UserApiController() {
        super(IUserService.class);
    }

    public void veriyCode(VeriCodeReq req, SimpleNextObserver<VeriCodeResult> observer){
        // The request is serialized to JSON first and then encrypted as a whole, so the server
        // receives one encrypted string instead of separate fields.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"data"}, EncrypUtil.Encrypt(GsonUtils.toJson(req), "SIGN_KEY_PLACEHOLDER"));
        bind(getAPI().getVriyCode(body)).subscribe(observer);
    }

    public void getTelHasRegister(String tel, SimpleNextObserver<VeriCodeResult> observer){
        bind(getAPI().getTelHasRegister(tel)).subscribe(observer);
    }

    public void register(RegisterReq req, SimpleNextObserver<RegisterResult> observer){
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"data"},EncrypUtil.Encrypt(GsonUtils.toJson(req),"SIGN_KEY_PLACEHOLDER"));
        bind(getAPI().regist(body)).subscribe(observer);
    }

    public void login(LoginReq req, SimpleNextObserver<LoginResult> observer){
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"data"}, EncrypUtil.Encrypt(GsonUtils.toJson(req), "SIGN_KEY_PLACEHOLDER"));
        bind(getAPI().login(body)).subscribe(observer);
    }

    /**
     * Unpacks the request into three query parameters; a null value leaves that parameter out of
     * the URL.
     */
    public void oneKeyLoginSub(OneKeyLoginReq req, SimpleNextObserver<OneKeyLoginResult> observer){
        bind(getAPI().oneKeyLogin(req.getToken(),req.getAppType(),req.getMobileCode())).subscribe(observer);
    }

    /**
     * Unlike register, this sends the same RegisterReq unencrypted to the register path, where the
     * converter serializes it.
     */
    public void oneKeyRegister(RegisterReq req,SimpleNextObserver<RegisterResult> observer){
        bind(getAPI().onekeyRegister(req)).subscribe(observer);
    }

    public void uploadOcr(UploadOcrReq req, SimpleNextObserver<Object> observer){
        bind(getAPI().uploadOcr(req)).subscribe(observer);
    }

    public void getUserInfo(String fbzId, SimpleNextObserver<UserInfoResultModel> observer){
        bind(getAPI().getUserinfo(fbzId)).subscribe(observer);
    }
}
