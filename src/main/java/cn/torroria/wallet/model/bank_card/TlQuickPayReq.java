/*
 * Collects one card payment mostly as strings: the amount, the card number, the batch and freight
 * numbers, the client IP and two type codes, plus a list of insurance entries whose element type
 * is borrowed from BatchPayInsureReq. smsCode and reqSn are separate fields, so a body for a step
 * that does not use them can simply leave them null.
 */
package cn.torroria.wallet.model.bank_card;

import com.torroria.common.model.pay.BatchPayInsureReq;
import java.util.List;

/**
 * Body of the TongLian quick pay (apply, then confirm with the SMS code and reqSn).
 */
public class TlQuickPayReq {
    /**
     * amount is a String, so the text is passed on as given; this bean neither parses nor rounds
     * it, and nothing here ties it to the insurance entries.
     */
    private String amount;
    private String bankNo;
    private String batch;
    private String freightNum;
    /**
     * The list is stored by reference: the getter returns the same list the setter received, so
     * changes the caller makes to it afterwards show in this body.
     */
    private List<BatchPayInsureReq.InsuranceBean> insurance;
    private String ip;
    /**
     * payType and type are two distinct string codes; setting one does not set the other.
     */
    private String payType;
    private String type;
    private String smsCode;
    private String reqSn;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getFreightNum() {
        return freightNum;
    }

    public void setFreightNum(String freightNum) {
        this.freightNum = freightNum;
    }

    public List<BatchPayInsureReq.InsuranceBean> getInsurance() {
        return insurance;
    }

    public void setInsurance(List<BatchPayInsureReq.InsuranceBean> insurance) {
        this.insurance = insurance;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getReqSn() {
        return reqSn;
    }

    public void setReqSn(String reqSn) {
        this.reqSn = reqSn;
    }

}
