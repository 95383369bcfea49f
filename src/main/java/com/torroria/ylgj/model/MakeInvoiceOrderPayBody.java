package com.torroria.ylgj.model;

public class MakeInvoiceOrderPayBody {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
