/*
 * Request body whose six fields Gson writes as JSON keys of the same names. The int fields appType
 * and type are always written, as 0 if never set, while null strings are left out under Gson's
 * default settings.
 */
package com.torroria.ylgj.model;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class ThirdPartyPaymentConfirmPayOrderBody {
    private int appType;
    private String paymentNo;
    private String userId;
    /**
     * The key is sMSValidationCode with a lowercase s, taken from the field name. The spelling of
     * the getter has no effect on the JSON.
     */
    private String sMSValidationCode;
    private int type;
    private String orderId;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSMSValidationCode() {
        return sMSValidationCode;
    }

    public void setSMSValidationCode(String sMSValidationCode) {
        this.sMSValidationCode = sMSValidationCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
