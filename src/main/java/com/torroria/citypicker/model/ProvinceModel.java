package com.torroria.citypicker.model;

import java.io.Serializable;
import java.util.List;

/**
 * A province (or a city under the state, whose name has 市) and its cities.
 */
public class ProvinceModel implements Serializable {

    private String value;
    private String code;
    private List<CityModel> cityList;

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

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
