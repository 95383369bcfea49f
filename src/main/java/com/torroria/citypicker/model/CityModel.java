/*
 * Serializable holder of a city's name, code and district list. Each ProvinceModel lists these as
 * its cities.
 */
package com.torroria.citypicker.model;

import java.io.Serializable;
import java.util.List;

/**
 * A city and its districts.
 */
public class CityModel implements Serializable {

    private String value;
    private String code;
    /**
     * Null until setAreaList is called. The getter returns the stored list itself.
     */
    private List<AreaModel> areaList;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<AreaModel> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaModel> areaList) {
        this.areaList = areaList;
    }
}
