/*
 * Serializable holder of a district's name (value) and code. A CityModel keeps a list of these as
 * its districts.
 */
package com.torroria.citypicker.model;

import java.io.Serializable;

/**
 * A district (read from AllCity3.xml: name and zipcode).
 */
public class AreaModel implements Serializable {

    private String value;
    private String code;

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
}
