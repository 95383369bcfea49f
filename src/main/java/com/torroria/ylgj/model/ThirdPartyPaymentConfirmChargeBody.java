/*
 * Request body serialized by Gson with the keys paymentNo, userId and sMSValidationCode.
 */
package com.torroria.ylgj.model;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class ThirdPartyPaymentConfirmChargeBody {
    private String paymentNo;
    private String userId;
    /**
     * Gson takes the key from the field name, not the getter, so the server receives
     * sMSValidationCode with a lowercase s. Renaming this field changes the key.
     */
    private String sMSValidationCode;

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
}
