/*
 * Reply decoded by Gson into a message, an int state and a paymentNo. An absent state key reads as
 * 0 and absent strings read as null, so a caller should check paymentNo for null before using it.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class ThirdPartyPayFirstPartResult {
    private String message;
    private int state;
    private String paymentNo;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }
}
