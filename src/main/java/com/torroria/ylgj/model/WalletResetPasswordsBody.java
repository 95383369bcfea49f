/*
 * Holds the values for setting a new wallet payment password: bank card number, ID card number,
 * user name and user id, plus password for the new value. Its first four fields match
 * WalletResetPasswordsCheckoutBody, so the values set on that body can be copied into this one,
 * adding only password.
 */
package com.torroria.ylgj.model;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class WalletResetPasswordsBody {
    private String bankNo;
    private String idCard;
    private String password;
    private String userName;
    private String userId;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
