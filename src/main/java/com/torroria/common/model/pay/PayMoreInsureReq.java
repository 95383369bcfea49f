/*
 * Holds the filters and paging of a policy-list query as a Serializable bean of ten String fields.
 * Paging values, status filters and the time range are all text and default to null. None of them
 * is parsed or checked here.
 */
package com.torroria.common.model.pay;

import java.io.Serializable;

/** Query of the paged policy list (order/insurancePiccNew/queryPolicyByPage). */
public class PayMoreInsureReq implements Serializable {
    private String fbzId;
    private String status;
    private String payStatus;
    /**
     * pageNum and pageSize are Strings, so zero, negative or non-numeric values pass through
     * unchanged, and any default page must be set by the caller.
     */
    private String pageNum;
    private String pageSize;
    private String cyzName;
    /**
     * startTime and endTime are plain text with no format or order check, so a range whose start
     * comes after its end is kept as given.
     */
    private String startTime;
    private String endTime;
    private String insurance;
    private String isPremiumPostPaid;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getCyzName() {
        return cyzName;
    }

    public void setCyzName(String cyzName) {
        this.cyzName = cyzName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getIsPremiumPostPaid() {
        return isPremiumPostPaid;
    }

    public void setIsPremiumPostPaid(String isPremiumPostPaid) {
        this.isPremiumPostPaid = isPremiumPostPaid;
    }
}
