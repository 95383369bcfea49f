package com.torroria.usercenter.model.onekeylogin;

/**
 * Query of fbz/fbzInfo/v1/oneKeyLogin: the carrier token, the app type and the device id.
 */
public class OneKeyLoginReq {

    private String token;
    private String appType;
    private String mobileCode;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }
}
