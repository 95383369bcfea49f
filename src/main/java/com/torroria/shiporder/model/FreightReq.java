/*
 * Plain request holder. A caller sets the filters and the page it wants, and the object is then
 * serialized as the request body. There are no defaults and no validation, so every field starts
 * null and any combination can be sent.
 */
package com.torroria.shiporder.model;

/**
 * Desc: 运单列表查询参数（order/orderFreight/fbzQueryFreightList、fbzQueryOilList）。
 * Fields left null are not sent (Gson skips nulls), so a caller only sends what it set.
 */
public class FreightReq {

    /**
     * fbzId and cyzId are sent exactly as given. Leave either one null to drop that filter.
     */
    private String fbzId;
    private String cyzId;
    /**
     * 运单状态，如 "2"、"4"；为空时查全部。
     */
    private String freightState;
    /**
     * The page number and size travel as strings, and nothing here checks that they are numeric or
     * positive.
     */
    private String pageNum;
    private String pageSize;
    /**
     * 1 只查有卸货单的运单，0 不限；为空时不发送。
     */
    private Integer unloadUrlFlag;
    /**
     * The bounds of the time range are plain strings. Nothing here checks their format or that the
     * start comes before the end.
     */
    private String startTime;
    private String endTime;
    /**
     * 关键字（司机姓名、车牌、运单号…）。
     */
    private String condition;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getCyzId() {
        return cyzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public String getFreightState() {
        return freightState;
    }

    public void setFreightState(String freightState) {
        this.freightState = freightState;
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

    public Integer getUnloadUrlFlag() {
        return unloadUrlFlag;
    }

    public void setUnloadUrlFlag(Integer unloadUrlFlag) {
        this.unloadUrlFlag = unloadUrlFlag;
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

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
