package com.torroria.ylgj.model;

public class ThirdPartyPaymentBankCardBody {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
