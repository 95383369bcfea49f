/*
 * Holds six string values for a payment post: shopUserId, serviceFee, orderNumbers, appType,
 * userId and flagChnl. No constructor takes them, so each stays null until its setter is called.
 */
package com.torroria.ylgj.model;

public class MallWxPayPostModel {

    private String shopUserId;
    /**
     * A String, so the fee text is stored exactly as set; nothing here parses it or checks it as a
     * number.
     */
    private String serviceFee;
    /**
     * A single String; the class does no splitting or joining, so any separator between several
     * numbers is up to the caller.
     */
    private String orderNumbers;
    private String appType;
    private String userId;
    private String flagChnl;

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getShopUserId() {
        return shopUserId;
    }

    public void setShopUserId(String shopUserId) {
        this.shopUserId = shopUserId;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getFlagChnl() {
        return flagChnl;
    }

    public void setFlagChnl(String flagChnl) {
        this.flagChnl = flagChnl;
    }

    public String getOrderNumbers() {
        return orderNumbers;
    }

    public void setOrderNumbers(String orderNumbers) {
        this.orderNumbers = orderNumbers;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
