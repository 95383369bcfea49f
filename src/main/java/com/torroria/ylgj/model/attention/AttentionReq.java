/*
 * Holds a position, an fbzId and paging values for one list request.
 */
package com.torroria.ylgj.model.attention;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class AttentionReq {
    /**
     * lat, lon, pageNum and pageSize are all strings, so numbers must be set as text, for example
     * page 1 with 20 per page as "1" and "20", and they go out as JSON strings rather than
     * numbers.
     */
    private String lat;
    private String lon;
    private String fbzId;
    private String pageNum;
    private String pageSize;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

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
}
