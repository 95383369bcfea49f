/*
 * Gson-mapped set of switches and status text: string and int fields, each bound to a JSON key,
 * with several snake_case keys mapped onto camelCase names. Values pass through the accessors
 * unchanged, and no method here interprets or combines them, so what a flag value means is decided
 * by the caller.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

public class CPCNorInsuranceIsShowResult {

    /**
     * String flags keep whatever text the JSON sends; a JSON number or boolean is read as its
     * text, and a missing key leaves null.
     */
    @SerializedName("wxpay")
    private String wxpay;
    @SerializedName("alipay")
    private String alipay;
    /**
     * The annotation maps truck_picc onto truckPicc; without it Gson would look for a key named
     * truckPicc instead.
     */
    @SerializedName("truck_picc")
    private String truckPicc;
    @SerializedName("cargo_pa_freight")
    private String cargoPaFreight;
    @SerializedName("truck_pa_loss")
    private String truckPaLoss;
    @SerializedName("truck_pa_empty")
    private String truckPaEmpty;
    @SerializedName("state")
    private String state;
    /**
     * state and message are plain strings and are null when the response leaves them out.
     */
    @SerializedName("message")
    private String message;
    @SerializedName("cpcn_pay")
    private String cpcnPay;
    @SerializedName("pa_insurance")
    private String paInsurance;
    //更多运费
    @SerializedName("more_freight")
    private int more_freight;
    //开发票显示
    @SerializedName("invoice_popup")
    private String invoicePopup;
    @SerializedName("invoice_insure")
    private String invoiceInsure;
    //货源关注功能
    @SerializedName("key_repository")
    private int key_repository;
    /**
     * driver_deposit, like the other int fields here, reads 0 when the key is missing or null, so
     * absence and an explicit 0 look the same; a non-integer value fails the parse.
     */
    @SerializedName("driver_deposit")
    private int driver_deposit;

    /**
     * Getter names keep the underscores of their fields, so their bean property names differ in
     * style from the camelCase ones.
     */
    public int getKey_repository() {
        return key_repository;
    }

    public void setKey_repository(int key_repository) {
        this.key_repository = key_repository;
    }

    public int getDriver_deposit() {
        return driver_deposit;
    }

    public void setDriver_deposit(int driver_deposit) {
        this.driver_deposit = driver_deposit;
    }

    public int getMore_freight() {
        return more_freight;
    }

    public void setMore_freight(int more_freight) {
        this.more_freight = more_freight;
    }

    /**
     * Declared among the methods; Gson binds fields by key and not by position, so this placement
     * has no effect on parsing.
     */
    @SerializedName("loanEntry")
    private int loanEntry;

    public int getLoanEntry() {
        return loanEntry;
    }

    public void setLoanEntry(int loanEntry) {
        this.loanEntry = loanEntry;
    }

    public String getInvoicePopup() {
        return invoicePopup;
    }

    public void setInvoicePopup(String invoicePopup) {
        this.invoicePopup = invoicePopup;
    }

    public String getInvoiceInsure() {
        return invoiceInsure;
    }

    public void setInvoiceInsure(String invoiceInsure) {
        this.invoiceInsure = invoiceInsure;
    }

    public String getWxpay() {
        return wxpay;
    }

    public void setWxpay(String wxpay) {
        this.wxpay = wxpay;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getTruckPicc() {
        return truckPicc;
    }

    public void setTruckPicc(String truckPicc) {
        this.truckPicc = truckPicc;
    }

    public String getCargoPaFreight() {
        return cargoPaFreight;
    }

    public void setCargoPaFreight(String cargoPaFreight) {
        this.cargoPaFreight = cargoPaFreight;
    }

    public String getTruckPaLoss() {
        return truckPaLoss;
    }

    public void setTruckPaLoss(String truckPaLoss) {
        this.truckPaLoss = truckPaLoss;
    }

    public String getTruckPaEmpty() {
        return truckPaEmpty;
    }

    public void setTruckPaEmpty(String truckPaEmpty) {
        this.truckPaEmpty = truckPaEmpty;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCpcnPay() {
        return cpcnPay;
    }

    public void setCpcnPay(String cpcnPay) {
        this.cpcnPay = cpcnPay;
    }

    public String getPaInsurance() {
        return paInsurance;
    }

    public void setPaInsurance(String paInsurance) {
        this.paInsurance = paInsurance;
    }
}
