package com.torroria.publish.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A car length in metres in the vehicle picker. Item type 0 is the "不限" entry, 1 a fixed
 * length, 2 a length typed in. Items sort by length, and toString() gives the length alone
 * (e.g. "9.6", "13"), which is what the publish screen joins with commas and parses back.
 */
public class LengthItemModel implements MultiItemEntity, Comparable<LengthItemModel>, Serializable {
    public static final int NONE_LIMIT = 0;
    public static final int NORMAL = 1;
    public static final int INPUT = 2;

    private double length;
    private boolean checked;
    private int position;
    private int type = NORMAL;

    public LengthItemModel(double length, boolean checked) {
        this.length = length;
        this.checked = checked;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int compareTo(LengthItemModel o) {
        return Double.compare(length, o.length);
    }

    @Override
    public String toString() {
        if (length == Math.rint(length)) {
            return String.valueOf((long) length);
        }
        return String.valueOf(length);
    }
}
