/*
 * Server reply that echoes a cardholder's card number, phone, name and ID number with an int
 * state, an int walletState and a text message. The identity fields are plain Strings with no
 * formatting or masking here.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class CardholderInformationEchoResult {
    /**
     * An int, so an absent key reads as 0 and cannot be told apart from a sent 0.
     */
    private int state;
    private String cardNo;
    private String tel;
    private String name;
    private String idCard;
    /**
     * A wallet status separate from state. It also defaults to 0 when missing.
     */
    private int walletState;
    /**
     * Text that goes with state, for example an error reason to show the user.
     */
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getWalletState() {
        return walletState;
    }

    public void setWalletState(int walletState) {
        this.walletState = walletState;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
