/*
 * Describes one car-type entry with its name, a checked flag and an item type that a multi-type
 * adapter reads through getItemType.
 */
package com.torroria.publish.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A car type in the vehicle picker. Item type 0 is the "不限" entry, 1 a concrete type.
 */
public class TypeItemModel implements MultiItemEntity, Serializable {
    public static final int NONE_LIMIT = 0;
    public static final int NORMAL = 1;

    private String carType;
    private boolean checked;
    /**
     * New items start as NORMAL; the NONE_LIMIT entry has to be marked with setType after
     * construction.
     */
    private int type = NORMAL;

    public TypeItemModel(String carType, boolean checked) {
        this.carType = carType;
        this.checked = checked;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // Turns a null name into an empty string, so joining types never yields the text null.
        return carType == null ? "" : carType;
    }
}
