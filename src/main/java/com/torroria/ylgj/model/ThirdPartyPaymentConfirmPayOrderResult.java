/*
 * Reply that Gson fills with a numeric state, a verificationMessageState and a message. Missing
 * int keys leave 0 and a missing message leaves null, because nothing here assigns defaults.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class ThirdPartyPaymentConfirmPayOrderResult {
    private int state;
    private int verificationMessageState;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVerificationMessageState() {
        return verificationMessageState;
    }

    public void setVerificationMessageState(int verificationMessageState) {
        this.verificationMessageState = verificationMessageState;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
