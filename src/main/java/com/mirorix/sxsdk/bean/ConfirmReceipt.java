/*
 * Carries the data for confirming a receipt: platform sequence number and ids, password and PIN
 * factor, three total amounts, a notice path and a list of PlatWaybill. Fields are public and also
 * have getters and setters, so both routes read and write the same state. It is not Parcelable,
 * and nothing here checks or converts any value.
 */
package com.mirorix.sxsdk.bean;

import java.util.List;

public class ConfirmReceipt {
    public String platSeqNo;

    /**
     * 平台ID
     **/
    public String platId;

    /**
     * 参与者id
     **/
    public String sxfId;

    /**
     * 交易密码
     **/
    public String password;

    /**
     * pin码
     **/
    public String pinFactor;

    /**
     * 运单总额
     **/
    public String waybillTotalAmount;

    /**
     * 货损总额
     **/
    public String cargoDamageTotalAmount;

    /**
     * 清算总金额
     **/
    public String settlementTotalAmount;

    /**
     * 清算通知书
     **/
    public String noticePath;


    /**
     * Set from the constructor argument without copying, so the caller's list and this field are
     * the same object.
     */
    public List<PlatWaybill> platWaybillList;

    /**
     * There is no no-arg constructor, so every instance is built with all ten values in this
     * order; null is accepted for each, as nothing is checked.
     */
    public ConfirmReceipt(String platSeqNo, String platId, String sxfId, String password, String pinFactor, String waybillTotalAmount, String cargoDamageTotalAmount, String settlementTotalAmount, String noticePath, List<PlatWaybill> platWaybillList) {
        this.platSeqNo = platSeqNo;
        this.platId = platId;
        this.sxfId = sxfId;
        this.password = password;
        this.pinFactor = pinFactor;
        this.waybillTotalAmount = waybillTotalAmount;
        this.cargoDamageTotalAmount = cargoDamageTotalAmount;
        this.settlementTotalAmount = settlementTotalAmount;
        this.noticePath = noticePath;
        this.platWaybillList = platWaybillList;
    }

    /**
     * Amounts are kept as the strings given; no total is computed here or compared against the
     * others.
     */
    public String getCargoDamageTotalAmount() {
        return this.cargoDamageTotalAmount;
    }

    public String getNoticePath() {
        return this.noticePath;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPinFactor() {
        return this.pinFactor;
    }

    public String getPlatId() {
        return this.platId;
    }

    public String getPlatSeqNo() {
        return this.platSeqNo;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<PlatWaybill> getPlatWaybillList() {
        return this.platWaybillList;
    }

    public String getSettlementTotalAmount() {
        return this.settlementTotalAmount;
    }

    public String getSxfId() {
        return this.sxfId;
    }

    public String getWaybillTotalAmount() {
        return this.waybillTotalAmount;
    }

    public void setCargoDamageTotalAmount(String cargoDamageTotalAmount) {
        this.cargoDamageTotalAmount = cargoDamageTotalAmount;
    }

    public void setNoticePath(String noticePath) {
        this.noticePath = noticePath;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPinFactor(String pinFactor) {
        this.pinFactor = pinFactor;
    }

    public void setPlatId(String platId) {
        this.platId = platId;
    }

    public void setPlatSeqNo(String platSeqNo) {
        this.platSeqNo = platSeqNo;
    }

    public void setPlatWaybillList(List<PlatWaybill> platWaybillList) {
        this.platWaybillList = platWaybillList;
    }

    public void setSettlementTotalAmount(String settlementTotalAmount) {
        this.settlementTotalAmount = settlementTotalAmount;
    }

    public void setSxfId(String sxfId) {
        this.sxfId = sxfId;
    }

    public void setWaybillTotalAmount(String waybillTotalAmount) {
        this.waybillTotalAmount = waybillTotalAmount;
    }
}
