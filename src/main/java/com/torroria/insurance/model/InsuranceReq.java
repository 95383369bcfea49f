/*
 * Request body holding five caller-set strings for one page of a user's policies. The page number
 * and size are text rather than ints, so callers convert their numbers before setting them.
 */
package com.torroria.insurance.model;

/**
 * Body of POST order/insurance/getPicc (and queryInsuranceList): one page of the user's policies;
 * status left null means all.
 */
public class InsuranceReq {

    private String userId;
    private String purchaser;
    /**
     * This filter is text, unlike the int status of a list record, so callers pass the code as a
     * string.
     */
    private String status;
    private String pageNum;
    private String pageSize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
