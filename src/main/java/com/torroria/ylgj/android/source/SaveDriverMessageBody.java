/*
 * Holds eleven string fields, all null until set, with one plain getter and setter each; the
 * setters store values as given, without checks or conversion.
 */
package com.torroria.ylgj.android.source;

/**
 * The carrier's search settings in the goods-source list (start and end region with coordinates),
 * kept by SourceListActivity while the user changes the filters.
 */
public class SaveDriverMessageBody {
    /**
     * cyzId is stored on its own; nothing here ties it to the region fields or requires it before
     * them.
     */
    private String cyzId;
    private String startProvince;
    private String startCity;
    private String startCounty;
    /**
     * Latitude and longitude are kept as strings, so parsing them to numbers, and handling an
     * empty or malformed value, is up to the code that reads them.
     */
    private String startLatitude;
    private String startLongitude;
    /**
     * The end fields mirror the start fields one for one, and each of the five is set
     * independently, so a partly filled region is possible.
     */
    private String endProvince;
    private String endCity;
    private String endCounty;
    private String endLatitude;
    private String endLongitude;

    public String getCyzId() {
        return cyzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getStartCounty() {
        return startCounty;
    }

    public void setStartCounty(String startCounty) {
        this.startCounty = startCounty;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public void setEndProvince(String endProvince) {
        this.endProvince = endProvince;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getEndCounty() {
        return endCounty;
    }

    public void setEndCounty(String endCounty) {
        this.endCounty = endCounty;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }
}
