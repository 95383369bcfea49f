/*
 * A mutable bean for one district of a city in the region picker: its name, code and checked flag.
 */
package com.torroria.publish.model;

/** A district of the region picker. */
public class DistrictModel {
    private String name;
    private String code;
    /**
     * False until it is set, and independent of the parent city's flag.
     */
    private boolean check;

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
}
