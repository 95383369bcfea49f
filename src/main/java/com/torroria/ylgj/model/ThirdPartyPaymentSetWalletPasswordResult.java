/*
 * Gson result model that maps state, verificationState and message from JSON. Both ints read as 0
 * when their keys are absent, and message stays null, so callers should handle a null message
 * before displaying it.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyPaymentSetWalletPasswordResult {

    @SerializedName("state")
    private int state;
    @SerializedName("verificationState")
    private int verificationState;
    @SerializedName("message")
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVerificationState() {
        return verificationState;
    }

    public void setVerificationState(int verificationState) {
        this.verificationState = verificationState;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
