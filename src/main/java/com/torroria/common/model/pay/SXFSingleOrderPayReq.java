/*
 * A plain mutable holder of eight string fields, each with a getter and setter that store and
 * return the value unchanged. Unlike ICBCCreditpayReq, payType and appType have no defaults here,
 * so every field is null until set.
 */
package com.torroria.common.model.pay;

public class SXFSingleOrderPayReq {

    private String payType;
    /**
     * Holds one value as a single string, unlike the list of strings in ICBCCreditpayReq.
     */
    private String freightNum;
    private String payReceiver;
    private String payReceiverId;
    private String userId;
    /**
     * Stored as a string with no format check, so an IPv4, IPv6 or empty value is kept exactly as
     * given.
     */
    private String userIp;
    private String appType;
    private String flagChnl;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getFreightNum() {
        return freightNum;
    }

    public void setFreightNum(String freightNum) {
        this.freightNum = freightNum;
    }

    public String getPayReceiver() {
        return payReceiver;
    }

    public void setPayReceiver(String payReceiver) {
        this.payReceiver = payReceiver;
    }

    public String getPayReceiverId() {
        return payReceiverId;
    }

    public void setPayReceiverId(String payReceiverId) {
        this.payReceiverId = payReceiverId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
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
}
