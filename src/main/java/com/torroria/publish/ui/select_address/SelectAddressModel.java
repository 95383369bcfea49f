package com.torroria.publish.ui.select_address;

import cn.torroria.constants.event.BaseEvent;

import java.io.Serializable;

/**
 * A loading or unloading address with its contact: region (province, city, area), place name
 * (title), street text, position, contact name and phone, and a label. It goes between the
 * address screens as the "data" extra and on the event bus, where its type says which end it is
 * ("5555" loading, "6666" unloading).
 */
public class SelectAddressModel extends BaseEvent implements Serializable {
    private String province;
    private String city;
    private String area;
    private String title;
    private String text;
    private double latitude;
    private double longitude;
    private String name;
    private String phone;
    private String label;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
