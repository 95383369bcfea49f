/*
 * Reply decoded by Gson into state, sendMessageState and message. Both ints default to 0 when
 * their keys are absent and message stays null, so 0 is not proof that the server sent a value.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class ThirdPartyPaymentConfirmChargeResult {
    private int state;
    private int sendMessageState;
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
