/*
 * Holds the filters and paging sent when listing a shipper's goods sources: owner id, page size
 * and number, a state filter, start and end address text and a query time. Every value is a String
 * with no default or validation, so unset fields stay null.
 */
package com.torroria.common.model.goods;

import java.io.Serializable;

/** Query of a shipper's goods sources (order/orderRequirement/queryOrderList). */
public class GoodsListReq implements Serializable {
    private String fbzId;
    private String pageSize;
    private String pageNum;
    /**
     * A filter value kept as text; the shown code defines no set of allowed states.
     */
    private String state;
    private String startAddress;
    private String endAddress;
    /**
     * Passed as text with no format enforced here, so it must already match what the receiver
     * expects.
     */
    private String queryTime;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }
}
