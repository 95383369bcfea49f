/*
 * Plain holder of waybill data a platform submits, with amounts, codes and times all kept as
 * strings plus a list of goods receipts. Fields are public and also have getter and setter pairs,
 * so both paths reach the same value. Unlike PayResult it does not implement Serializable.
 */
package com.mirorix.sxsdk.bean;

import java.util.List;

/**
 * 平台提交的运单信息
 */

public class PlatWaybill {
    /** 平台分配流水号 */
    public String platSeqNo;
    /** 运单金额 */
    public String waybillAmount;
    /** 货物受损金额 */
    public String cargoDamageAmount;
    /** 运单号 */
    public String waybillNo;
    /** 承运商id */
    public String carrierId;
    /** 付款流水号 */
    public String paySeqNo;
    /** 是否校验密码 */
    public String isVerifyPassword;
    /** 确认地区域代码 */
    public String confirmCountrySubdivisionCode;
    /** sxf 分配流水号 */
    public String sxfSeqNo;
    /** 结算金额 */
    public String settlementAmount;

    /** 确认时间 */
    public String confirmTime;
    /** 确认地址  */
    public String confirmAddress;
    /** 收货信息  */
    public List<GoodsReceipt> goodsReceiptList;

    /**
     * The only constructor; it sets every field except platSeqNo, which stays null until
     * setPlatSeqNo or a direct field write gives it a value. goodsReceiptList keeps the reference
     * passed in, so later changes to that list show through this object.
     */
    public PlatWaybill(String waybillAmount, String cargoDamageAmount, String waybillNo, String carrierId, String paySeqNo, String isVerifyPassword, String confirmCountrySubdivisionCode, String sxfSeqNo, String settlementAmount, String confirmTime, String confirmAddress, List<GoodsReceipt> goodsReceiptList) {
        this.waybillAmount = waybillAmount;
        this.cargoDamageAmount = cargoDamageAmount;
        this.waybillNo = waybillNo;
        this.carrierId = carrierId;
        this.paySeqNo = paySeqNo;
        this.isVerifyPassword = isVerifyPassword;
        this.confirmCountrySubdivisionCode = confirmCountrySubdivisionCode;
        this.sxfSeqNo = sxfSeqNo;
        this.settlementAmount = settlementAmount;
        this.confirmTime = confirmTime;
        this.confirmAddress = confirmAddress;
        this.goodsReceiptList = goodsReceiptList;
    }

    public String getPlatSeqNo() {
        return platSeqNo;
    }

    public void setPlatSeqNo(String platSeqNo) {
        this.platSeqNo = platSeqNo;
    }

    public String getWaybillAmount() {
        return waybillAmount;
    }

    public void setWaybillAmount(String waybillAmount) {
        this.waybillAmount = waybillAmount;
    }

    public String getCargoDamageAmount() {
        return cargoDamageAmount;
    }

    public void setCargoDamageAmount(String cargoDamageAmount) {
        this.cargoDamageAmount = cargoDamageAmount;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    /**
     * These accessors are spelled getPaySegNo and setPaySegNo but both work on the paySeqNo field;
     * search for either spelling when renaming.
     */
    public String getPaySegNo() {
        return paySeqNo;
    }

    public void setPaySegNo(String paySeqNo) {
        this.paySeqNo = paySeqNo;
    }

    public String getIsVerifyPassword() {
        return isVerifyPassword;
    }

    public void setIsVerifyPassword(String isVerifyPassword) {
        this.isVerifyPassword = isVerifyPassword;
    }

    public String getConfirmCountrySubdivisionCode() {
        return confirmCountrySubdivisionCode;
    }

    public void setConfirmCountrySubdivisionCode(String confirmCountrySubdivisionCode) {
        this.confirmCountrySubdivisionCode = confirmCountrySubdivisionCode;
    }

    public String getSxfSeqNo() {
        return sxfSeqNo;
    }

    public void setSxfSeqNo(String sxfSeqNo) {
        this.sxfSeqNo = sxfSeqNo;
    }

    /**
     * Amounts such as settlementAmount are strings, so no rounding or parsing happens here.
     */
    public String getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getConfirmAddress() {
        return confirmAddress;
    }

    public void setConfirmAddress(String confirmAddress) {
        this.confirmAddress = confirmAddress;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this waybill's receipts.
     */
    public List<GoodsReceipt> getGoodsReceiptList() {
        return goodsReceiptList;
    }

    /**
     * Replaces the reference only; the list passed in is kept, not copied.
     */
    public void setGoodsReceiptList(List<GoodsReceipt> goodsReceiptList) {
        this.goodsReceiptList = goodsReceiptList;
    }
}
