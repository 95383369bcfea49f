/*
 * Request body that Gson writes with the keys appType, password and userId. appType is a primitive
 * int and is sent as 0 if never set. A password or userId left null is omitted under Gson's
 * defaults.
 */
package com.torroria.ylgj.model;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class ThirdPartyPaymentSetWalletPasswordBody {
    private int appType;
    private String password;
    private String userId;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
