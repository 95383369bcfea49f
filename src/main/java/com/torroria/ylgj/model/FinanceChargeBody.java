/*
 * Request body for a top-up. It carries the user's phone, the customer's id, phone, type and
 * serial number, the amount and a pay password. Every field is a String, so the caller must do any
 * formatting before setting it.
 */
package com.torroria.ylgj.model;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class FinanceChargeBody {
    private String userTel;
    private String customerId;
    private String customerTel;
    /**
     * The type is text, not an int, so it is serialised with quotes.
     */
    private String customerType;
    /**
     * The amount is sent as text exactly as set, for example "100.00". Nothing here rounds,
     * validates or converts it.
     */
    private String topUpAmount;
    private String customerSerialNum;
    /**
     * Sent as set. A null is dropped from the JSON by Gson's default serialisation.
     */
    private String payPwd;

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getTopUpAmount() {
        return topUpAmount;
    }

    public void setTopUpAmount(String topUpAmount) {
        this.topUpAmount = topUpAmount;
    }

    public String getCustomerSerialNum() {
        return customerSerialNum;
    }

    public void setCustomerSerialNum(String customerSerialNum) {
        this.customerSerialNum = customerSerialNum;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
