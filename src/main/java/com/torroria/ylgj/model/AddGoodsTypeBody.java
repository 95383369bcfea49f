/*
 * Gson-mapped holder for two strings under the JSON keys "fbzId" and "typeName", filled by Gson or
 * by the setters.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

public class AddGoodsTypeBody {

    /**
     * The annotations fix the JSON keys, so renaming a field does not change which key it reads or
     * writes.
     */
    @SerializedName("fbzId")
    private String fbzId;
    @SerializedName("typeName")
    private String typeName;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
