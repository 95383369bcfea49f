/*
 * Response of flags saying which payment and insurance options apply, built on ApiModel.
 * Snake-case JSON keys map to camel-case fields through Gson's @SerializedName. Fields without the
 * annotation, such as key_repository and loanEntry, are matched by their own names. Most flags are
 * kept as strings, so callers compare them as text. checkForceToBuyInsurance is the only method
 * beyond plain accessors, and it reads invoice_insure.
 */
package com.torroria.shiporder.model;

import com.google.gson.annotations.SerializedName;
import com.pelvotia.base.net.ApiModel;

/**
 * Desc:是否买平安保险
 */
public class CPCNorInsuranceIsModel extends ApiModel {


    /**
     * wxpay : 1
     * alipay : 1
     * cpcn_pay : 1
     * truck_picc : 1
     * cargo_pa_freight : 0
     * truck_pa_empty : 0
     * truck_pa_loss : 1
     */

    private int key_repository;
    /**
     * The int flags stay 0 when no value is set, so an absent key and an explicit 0 read the same.
     */
    private int driver_deposit;//驾驶员押金
    private int more_freight;//更多运费
    /**
     * The string flags stay null when unset; the sample block above uses 1 and 0 as their values.
     */
    private String wxpay;
    private String alipay;
    @SerializedName("cpcn_pay")
    private String cpcnPay;
    @SerializedName("truck_picc")
    private String truckPicc;
    @SerializedName("cargo_pa_freight")
    private String cargoPaFreight;
    @SerializedName("truck_pa_loss")
    private String truckPaLoss;
    @SerializedName("truck_pa_empty")
    private String truckPaEmpty;
    @SerializedName("pa_insurance")
    private String paInsurance;
    private int loanEntry;
    @SerializedName("invoice_popup")
    private String invoicePopup;
    /**
     * Only checkForceToBuyInsurance reads this, and only the exact text 1 turns it on.
     */
    @SerializedName("invoice_insure")
    private String invoiceInsure;

    /**
     * The literal is on the left, so a null field gives false instead of throwing; "0", "" and "
     * 1" also give false.
     */
    public boolean checkForceToBuyInsurance() {
        return "1".equals(invoiceInsure);
    }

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
