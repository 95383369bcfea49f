package com.torroria.ylgj.ui.icbc.model;

/**
 * Body of POST /pay/loan/applyFreightLoan: the user and the SHA-256 of the signed contract.
 */
public class UserIdReq {

    private String userId;
    private String name;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
