/*
 * Holds the filters and paging values for one driver search request: vehicle length and type, a
 * start address, a lat/lon position, page number and size, and a maximum distance.
 */
package com.torroria.ylgj.model.driver;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class DriverInfoReq {
    /**
     * Every field is a String, so numeric values are set as text, for example "1" for pageNum and
     * "20" for pageSize; a field that is never set stays null.
     */
    private String carLength;
    private String carType;
    private String startAddress;
    private String lat;
    private String lon;
    private String pageNum;
    private String pageSize;
    /**
     * maxDistance is plain text with no unit attached here, so whatever number is put in must
     * already use the unit the server reads.
     */
    private String maxDistance;

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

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

    public String getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(String maxDistance) {
        this.maxDistance = maxDistance;
    }
}
