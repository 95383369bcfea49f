/*
 * Gathers the inputs of one payment as a Serializable bean of ten String fields: payer identity
 * and type, order and waybill numbers, the amount, card number, pay type, password and an oil-card
 * flag. Every field defaults to null. Nothing is validated or converted here, so the amount and
 * flags travel exactly as the caller set them.
 */
package com.torroria.common.model.pay;

import java.io.Serializable;

/** Payment of waybills from a bank card or the wallet. */
public class BankPayReq implements Serializable {
    private String userId;
    private String userType;
    private String appType;
    private String orderId;
    private String freNums;
    /**
     * orderMoney is text, so a value such as 12.50 keeps its exact form and is never rounded here;
     * any parsing or range check is left to the caller.
     */
    private String orderMoney;
    private String bankCardNum;
    private String payType;
    private String password;
    /**
     * isOilCard is a String, not a boolean, so any text is accepted, and it must be compared as a
     * String rather than tested as true or false.
     */
    private String isOilCard;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getFreNums() {
        return freNums;
    }

    public void setFreNums(String freNums) {
        this.freNums = freNums;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIsOilCard() {
        return isOilCard;
    }

    public void setIsOilCard(String isOilCard) {
        this.isOilCard = isOilCard;
    }
}
