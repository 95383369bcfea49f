/*
 * Holds the values for one wallet withdrawal request as plain fields with getters and setters;
 * nothing here is checked or derived, so callers fill in whatever the endpoint needs before the
 * object is serialized.
 */
package com.torroria.ylgj.model;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class WalleWithDrawalModle {
    private String userId;
    private String bankCardId;
    /**
     * amount is a double, so a value such as 0.1 is held in binary floating point and goes out in
     * the JSON as a number, not as formatted text.
     */
    private double amount;
    /**
     * passWord and password are two separate fields and so two separate JSON keys; setting one
     * does not touch the other, which stays null unless it is set too.
     */
    private String passWord;
    private String password;
    private String orderId;
    private int type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
