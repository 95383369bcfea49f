/*
 * Declares the user-center HTTP endpoints as a Retrofit interface, each method returning an RxJava
 * Observable that emits the parsed response. Paths are relative to the base URL of the Retrofit
 * instance that builds the proxy. Query parameters travel in the URL, while body methods send
 * either a prepared RequestBody or a request object that the configured converter serializes.
 */
package com.torroria.usercenter.api;

import com.torroria.usercenter.model.UserInfoResultModel;
import com.torroria.usercenter.model.login.LoginResult;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.register.RegisterReq;
import com.torroria.usercenter.model.register.RegisterResult;
import com.torroria.usercenter.model.upocr.UploadOcrReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * regist and login share the loginByVcode path and differ only in the result type they parse;
 * getTelHasRegister reuses VeriCodeResult, and oneKeyLogin sends token, appType and mobileCode as
 * query parameters.
 */
public interface IUserService {

    /**
     * 获取验证码
     *
     * @param body
     * @return
     */
    @POST("fbz/fbzInfo/v1/vcode")
    Observable<VeriCodeResult> getVriyCode(@Body RequestBody body);

    /**
     * 获取手机号是否注册
     *
     * @param tel
     * @return
     */
    @GET("fbz/fbzInfo/v1/fbzHasRegister")
    Observable<VeriCodeResult> getTelHasRegister(@Query("tel") String tel);

    /**
     * 手机号注册
     *
     * @param body
     * @return
     */
    @POST("fbz/fbzInfo/v1/loginByVcode")
    Observable<RegisterResult> regist(@Body RequestBody body);

    /**
     * 手机号登录
     */
    @POST("fbz/fbzInfo/v1/loginByVcode")
    Observable<LoginResult> login(@Body RequestBody body);

    /**
     * 一件登录
     */
    @GET("fbz/fbzInfo/v1/oneKeyLogin")
    Observable<OneKeyLoginResult> oneKeyLogin(@Query("token")String token, @Query("appType")String appType, @Query("mobileCode")String mobileCode);

    /**
     * 一键注册
     * @param req
     * @return
     */
    @POST("fbz/fbzInfo/v1/register")
    Observable<RegisterResult> onekeyRegister(@Body RegisterReq req);

    /**
     * 上传图片
     * @param
     * @return
     */
    @POST("fbzInfo/v1/uploadPic")
    Observable<Object> uploadOcr(@Body UploadOcrReq req);

    /**
     * 获取用户信息
     * @param fbzId
     * @return
     */
    @GET("fbz/fbzInfo/v1/getBaseInfo")
    Observable<UserInfoResultModel> getUserinfo(@Query("fbzId")String fbzId);

}
