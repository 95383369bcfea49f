/*
 * Holds a province's name and code, a check flag for its selection state, and its list of
 * CityModel entries.
 */
package com.torroria.publish.model;

import java.util.List;

/** A province of the region picker (assets/AllCity3.xml), with its cities. */
public class ProvinceModel {
    private String name;
    private String code;
    private boolean check;
    /**
     * Null until setCityList runs; the setter stores the given list itself, so whoever passed it
     * in shares the same instance.
     */
    private List<CityModel> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
