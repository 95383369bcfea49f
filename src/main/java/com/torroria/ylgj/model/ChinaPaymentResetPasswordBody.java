/*
 * Request body for a password reset. It carries the user's id, name, ID number, account number, an
 * int appType and the new password.
 */
package com.torroria.ylgj.model;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class ChinaPaymentResetPasswordBody {
    private String userId;
    private String identificationNumber;
    private String userName;
    private String accountNumber;
    /**
     * Because this is a primitive int, it is always sent: an unset value goes out as 0. Gson drops
     * only null fields by default.
     */
    private int appType;
    /**
     * Sent as set. A null password is left out of the JSON rather than sent empty.
     */
    private String password;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
