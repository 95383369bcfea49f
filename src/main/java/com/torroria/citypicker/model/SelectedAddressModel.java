package com.torroria.citypicker.model;

import com.torroria.citypicker.entity.CityPickerType;
import java.io.Serializable;

/**
 * What CityPickerPopup hands back: the province, and the city and district when picked (null otherwise);
 * type is the level the picker stood at.
 */
public class SelectedAddressModel implements Serializable {

    private ProvinceModel provinceModel;
    private CityModel cityModel;
    private AreaModel areaModel;
    private CityPickerType type;

    public ProvinceModel getProvinceModel() {
        return provinceModel;
    }

    public void setProvinceModel(ProvinceModel provinceModel) {
        this.provinceModel = provinceModel;
    }

    public CityModel getCityModel() {
        return cityModel;
    }

    public void setCityModel(CityModel cityModel) {
        this.cityModel = cityModel;
    }

    public AreaModel getAreaModel() {
        return areaModel;
    }

    public void setAreaModel(AreaModel areaModel) {
        this.areaModel = areaModel;
    }

    public CityPickerType getType() {
        return type;
    }

    public void setType(CityPickerType type) {
        this.type = type;
    }
}
