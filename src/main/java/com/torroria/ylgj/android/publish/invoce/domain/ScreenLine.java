/*
 * Plain mutable holder for one route, with province, district and address strings for the start
 * and the arrival ends plus a selection flag. Every field starts as null or false and changes only
 * through its setter, and nothing checks that values are non-null or that the three parts of one
 * end agree.
 */
package com.torroria.ylgj.android.publish.invoce.domain;

public class ScreenLine  {
    private String startProvince;
    private String startAddress;
    private String startDistrict;
    private String arriveProvince;
    private String arriveAddress;
    private String arriveDistrict;
    /**
     * Selection flag exposed as the bean property "selected" through isSelected and setSelected,
     * not through the field's own name.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartDistrict() {
        return startDistrict;
    }

    public void setStartDistrict(String startDistrict) {
        this.startDistrict = startDistrict;
    }

    public String getArriveProvince() {
        return arriveProvince;
    }

    public void setArriveProvince(String arriveProvince) {
        this.arriveProvince = arriveProvince;
    }

    public String getArriveAddress() {
        return arriveAddress;
    }

    public void setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
    }

    public String getArriveDistrict() {
        return arriveDistrict;
    }

    public void setArriveDistrict(String arriveDistrict) {
        this.arriveDistrict = arriveDistrict;
    }
}
