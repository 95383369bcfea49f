/*
 * Serializable holder for one place found by a map search: its coordinates, name, address text,
 * and province, city and area. All of these are fixed at construction. Only type can change
 * afterwards, and it stays null until setType is called.
 */
package com.torroria.publish.ui.select_address;

import java.io.Serializable;

/**
 * One place found by the AMap POI search: position, name (title), address text and region.
 */
public class POISearchBean implements Serializable {
    /**
     * Longitude comes before latitude, matching the constructor's argument order; passing them the
     * other way round raises no error.
     */
    private double longitude;
    private double latitude;
    private String title;
    private String text;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String type;

    public POISearchBean(double longitude, double latitude, String title, String text,
                         String provinceName, String cityName, String areaName) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.text = text;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
