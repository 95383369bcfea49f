/*
 * Carries fbzId, goodsType and dzType. The two @SerializedName values equal their field names, and
 * dzType has none, so Gson writes all three under their field names.
 */
package com.torroria.publish.model;

import com.google.gson.annotations.SerializedName;

public class AddGoodsTypeBody {
    @SerializedName("fbzId")
    private String fbzId;
    @SerializedName("goodsType")
    private String goodsType;
    private int dzType;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public int getDzType() {
        return dzType;
    }

    public void setDzType(int dzType) {
        this.dzType = dzType;
    }
}
