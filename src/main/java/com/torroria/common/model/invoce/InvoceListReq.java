/*
 * Holds the filters and paging sent when listing invoices or invoiceable waybills: owner id, page
 * number and size, two state filters, a time range and an address. All values are Strings with no
 * defaults or checks.
 */
package com.torroria.common.model.invoce;

import java.io.Serializable;

/** Query of the invoice list (paged, by state, time range and address). */
public class InvoceListReq implements Serializable {
    private String fbzId;
    private String pageNum;
    private String pageSize;
    /**
     * invoiceState and status are two separate filters, and this class sets neither from the
     * other, so fill each one as needed.
     */
    private String invoiceState;
    private String status;
    /**
     * Start and end are independent text; nothing checks that startTime comes before endTime or
     * that both use one format.
     */
    private String startTime;
    private String endTime;
    private String address;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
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

    public String getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
