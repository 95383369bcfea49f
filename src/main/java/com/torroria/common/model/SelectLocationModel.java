/*
 * Carries one chosen location (administrative names, code, address text and latitude/longitude)
 * and can be passed as an event because it extends BaseEvent. Coordinates can be set as doubles or
 * as text. The text setters go through parse, which turns missing or malformed input into 0
 * instead of throwing. toString prints every field for logging.
 */
package com.torroria.common.model;

import cn.torroria.constants.event.BaseEvent;

import java.io.Serializable;

/**
 * A picked place: province/city/area, area code, detail address and coordinates. Posted on the
 * event bus; the tag tells which picker (start/end, which page) it answers.
 */
public class SelectLocationModel extends BaseEvent implements Serializable {
    private String province;
    private String city;
    private String area;
    private String code;
    private String address;
    private String detailAddress;
    /**
     * Reads 0 until set, and 0 is also what gets stored for null, blank or unparsable text, so a 0
     * here cannot be told apart from a failed parse.
     */
    private double lat;
    private double lon;
    private String tag;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** Coordinates that come as text (null or not a number gives 0). */
    public void setLat(String lat) {
        this.lat = parse(lat);
    }

    /**
     * Follows the same rule as the latitude text setter: " 120.15 " becomes 120.15, while "" or
     * "E120" becomes 0.
     */
    public void setLon(String lon) {
        this.lon = parse(lon);
    }

    /**
     * Trims first, so " 30.5 " gives 30.5; the blank check runs before parsing, so "" and "   "
     * return 0 without reaching parseDouble.
     */
    private static double parse(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        // Double.parseDouble also accepts forms such as "1e2" (100.0) and "NaN", which are stored
        // as those numbers rather than 0.
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        // Strings are joined directly, so a null field prints as the word null inside the quotes,
        // e.g. province='null'.
        return "SelectLocationModel{tag='" + tag + "', province='" + province + "', city='" + city
                + "', area='" + area + "', code='" + code + "', address='" + address
                + "', detailAddress='" + detailAddress + "', lat=" + lat + ", lon=" + lon + "}";
    }
}
