package com.torroria.ylgj.model.location;

/**
 * An address the user chose (city and coordinates as text), kept by SharedPreferencesUtils.
 * Empty strings when none was saved.
 */
public class SaveLocation {

    private String city = "";
    private String lat = "";
    private String lon = "";

    public SaveLocation() {
    }

    public SaveLocation(String city, String lat, String lon) {
        this.city = city == null ? "" : city;
        this.lat = lat == null ? "" : lat;
        this.lon = lon == null ? "" : lon;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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
}
