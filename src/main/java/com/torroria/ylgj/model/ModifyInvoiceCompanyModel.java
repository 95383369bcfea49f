/*
 * Carries one invoice entry's identifier, price and count as plain strings, stored and returned
 * unchanged, so a price such as "12.50" stays text and is never parsed.
 */
package com.torroria.ylgj.model;

public class ModifyInvoiceCompanyModel {
    private String fbzInvoiceId;
    private String invoicePrice;
    private String num;

    public String getFbzInvoiceId() {
        return fbzInvoiceId;
    }

    public void setFbzInvoiceId(String fbzInvoiceId) {
        this.fbzInvoiceId = fbzInvoiceId;
    }

    public String getInvoicePrice() {
        return invoicePrice;
    }

    public void setInvoicePrice(String invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
