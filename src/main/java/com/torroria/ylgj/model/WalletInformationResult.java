/*
 * Gson-mapped wallet reply holding recharge text, an amount, a wallet state, a reply state and a
 * message, each bound to the JSON key in its @SerializedName annotation.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

public class WalletInformationResult {

    @SerializedName("rechargeText")
    private String rechargeText;
    /**
     * A double, so a JSON value such as 0.1 is held as the nearest binary fraction; convert it
     * before exact arithmetic or display.
     */
    @SerializedName("amount")
    private double amount;
    /**
     * Kept apart from state, and both read 0 when their key is missing from the JSON.
     */
    @SerializedName("walletState")
    private int walletState;
    @SerializedName("state")
    private int state;
    @SerializedName("message")
    private String message;

    public String getRechargeText() {
        return rechargeText;
    }

    public void setRechargeText(String rechargeText) {
        this.rechargeText = rechargeText;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getWalletState() {
        return walletState;
    }

    public void setWalletState(int walletState) {
        this.walletState = walletState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
