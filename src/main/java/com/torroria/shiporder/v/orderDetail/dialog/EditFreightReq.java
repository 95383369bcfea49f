/*
 * Carries a freight-change request as four strings: amount, description, image URL and order id.
 * Each field is read and written through a plain getter and setter. The class does no validation
 * and sets no defaults, so every field stays null until set.
 */
package com.torroria.shiporder.v.orderDetail.dialog;

public class EditFreightReq {

    private String changeAmount;
    private String changeDescribe;
    private String changeImgUrl;
    private String orderId;

    public String getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    public String getChangeDescribe() {
        return changeDescribe;
    }

    public void setChangeDescribe(String changeDescribe) {
        this.changeDescribe = changeDescribe;
    }

    public String getChangeImgUrl() {
        return changeImgUrl;
    }

    public void setChangeImgUrl(String changeImgUrl) {
        this.changeImgUrl = changeImgUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
