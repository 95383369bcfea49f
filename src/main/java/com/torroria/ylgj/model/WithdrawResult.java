/*
 * Holds one withdrawal answer: a message, a state code, bank information and an amount.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class WithdrawResult {
    private String message;
    /**
     * state is an int here, while several other answers in this package keep state as a String, so
     * a check written for those, such as "0".equals(state), does not carry over.
     */
    private int state;
    private String bankInfo;
    /**
     * amount arrives as text and must be parsed before any arithmetic.
     */
    private String amount;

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

    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
