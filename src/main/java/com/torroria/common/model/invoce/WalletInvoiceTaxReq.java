/*
 * A plain mutable holder of five string fields. Each field has a getter and setter that store and
 * return the value unchanged, with no defaults and no checks, so every field stays null until its
 * setter runs.
 */
package com.torroria.common.model.invoce;

public class WalletInvoiceTaxReq {

    private String payType;


    private String appType;

    private String fbzId;

    /**
     * 运单号
     */
    private String freNums;

    /**
     * 支付密码
     */

    private String pasWsd;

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

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getFreNums() {
        return freNums;
    }

    public void setFreNums(String freNums) {
        this.freNums = freNums;
    }

    /**
     * Returns the stored password string exactly as set; this class never masks or clears it.
     */
    public String getPasWsd() {
        return pasWsd;
    }

    public void setPasWsd(String pasWsd) {
        this.pasWsd = pasWsd;
    }
}
