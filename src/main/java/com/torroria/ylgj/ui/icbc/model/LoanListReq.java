/*
 * Request bean with no logic: a caller sets the user id, the page number and the page size, and
 * the three fields carry them as the request body.
 */
package com.torroria.ylgj.ui.icbc.model;

/**
 * Body of POST pay/icbc/jufutong/queryGhLoanDetail (one page of loans).
 */
public class LoanListReq {

    private String userId;
    /**
     * Both paging values stay 0, the int default, until a caller sets them.
     */
    private int pageNum;
    private int pageSize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
