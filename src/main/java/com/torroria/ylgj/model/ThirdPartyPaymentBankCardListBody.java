package com.torroria.ylgj.model;

public class ThirdPartyPaymentBankCardListBody {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
