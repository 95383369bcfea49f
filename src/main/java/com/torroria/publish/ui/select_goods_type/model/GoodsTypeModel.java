package com.torroria.publish.ui.select_goods_type.model;

import cn.torroria.constants.event.BaseEvent;

import java.io.Serializable;

/**
 * A goods name with its weight range (吨), volume range (方) and package type. It is a cell of the
 * goods-type grids (checked = selected) and, once confirmed, the event GoodsTypeSelectActivity
 * posts; its type tells the receivers which screen asked (null: the publish screen,
 * "TAG_COMMODITIES_GOODS": the bulk-commodity form).
 */
public class GoodsTypeModel extends BaseEvent implements Serializable {
    private int id;
    private String name;
    private String goodsPackageType;
    private String weight;
    private String minWeight;
    private String volume;
    private String minVolume;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsPackageType() {
        return goodsPackageType;
    }

    public void setGoodsPackageType(String goodsPackageType) {
        this.goodsPackageType = goodsPackageType;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getMinWeight() {
        return minWeight;
    }

    public void setMinWeight(String minWeight) {
        this.minWeight = minWeight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getMinVolume() {
        return minVolume;
    }

    public void setMinVolume(String minVolume) {
        this.minVolume = minVolume;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
