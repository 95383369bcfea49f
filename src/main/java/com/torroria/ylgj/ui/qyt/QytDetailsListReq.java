/*
 * Holds the fields of a paged payment-record query: cyz name, fbzId, freight number, a pay time
 * range, a page number and a row count. It has only getters and setters.
 */
package com.torroria.ylgj.ui.qyt;

public  class QytDetailsListReq {

    private String cyzName;
    private String fbzId;
    private String freightNum;
    /**
     * Ints default to 0, so page and rows are 0 unless their setters are called.
     */
    private int page;
    /**
     * Both pay times are plain strings; no format or ordering is checked here.
     */
    private String payEndTime;
    private String payStartTime;
    private int rows;

    public String getCyzName() {
        return cyzName;
    }

    public void setCyzName(String cyzName) {
        this.cyzName = cyzName;
    }

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getFreightNum() {
        return freightNum;
    }

    public void setFreightNum(String freightNum) {
        this.freightNum = freightNum;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public String getPayStartTime() {
        return payStartTime;
    }

    public void setPayStartTime(String payStartTime) {
        this.payStartTime = payStartTime;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
