/*
 * Gson-filled reply with a message, two numeric codes named state and sendMessageState, and a
 * paymentNo string. Absent int keys read as 0 and absent strings as null, so paymentNo can be null
 * even when state is set.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class ThirdPartyPaymentPayOrderGetCodeResult {
    private String message;
    private int state;
    private int sendMessageState;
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

    public int getSendMessageState() {
        return sendMessageState;
    }

    public void setSendMessageState(int sendMessageState) {
        this.sendMessageState = sendMessageState;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }
}
