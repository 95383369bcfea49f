/*
 * Holds a user id, product id, paging values and a state value for one request.
 */
package com.torroria.ylgj.model;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class getApplicationStateBody {
    /**
     * userId, pageNum, pageSize and state are public while productId is private, so the first four
     * can be set directly or through setters; Gson reads all five either way because it works on
     * fields, not accessors.
     */
    public String userId;
    private int productId;
    public int pageNum;
    public int pageSize;
    public int state;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
