/*
 * A mutable bean for one city of the region picker: its name and code, a checked flag and its list
 * of DistrictModel entries.
 */
package com.torroria.publish.model;

import java.util.List;

/** A city of the region picker, with its districts. */
public class CityModel {
    private String name;
    private String code;
    /**
     * Separate from the districts' own flags, and nothing here keeps the two in step.
     */
    private boolean check;
    private List<DistrictModel> districtList;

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

    /**
     * Returns the stored list itself, which is null until it is set.
     */
    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }
}
