/*
 * Lists the three levels a picker can show or report.
 */
package com.torroria.citypicker.entity;

public enum CityPickerType {
    TYPE_PROVINCE, TYPE_CITY, TYPE_AREA
}
