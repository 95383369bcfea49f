/*
 * Server reply with message, state and checkBankIdCard, all held as Strings.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class BankCardInfo {
    private String message;
    /**
     * A String here, unlike the int state in several sibling results, so a check must compare
     * text.
     */
    private String state;
    /**
     * Kept as whatever text the server sends, with no parsing here.
     */
    private String checkBankIdCard;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCheckBankIdCard() {
        return checkBankIdCard;
    }

    public void setCheckBankIdCard(String checkBankIdCard) {
        this.checkBankIdCard = checkBankIdCard;
    }
}
