/*
 * A plain mutable request holder with a user id, a payment password and a list of strings. payType
 * and appType start as "4" and "02" until their setters replace them, and getters return stored
 * values unchanged.
 */
package com.torroria.common.model.pay;

import java.util.List;

public class ICBCCreditpayReq {
    private String userId;
    private String payPwd;
    private List<String> freightList;
    private String payType = "4";

    private String appType = "02";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes show up in this object.
     */
    public List<String> getFreightList() {
        return freightList;
    }

    public void setFreightList(List<String> freightList) {
        this.freightList = freightList;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }


}
