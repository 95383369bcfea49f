/*
 * Gson-mapped holder for two strings under the JSON keys "fbzId" and "orderId", filled by Gson or
 * by the setters.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

public class AlipaySignatureRepairbody {

    /**
     * Because each key is pinned by its annotation, a field can be renamed without changing the
     * JSON it matches.
     */
    @SerializedName("fbzId")
    private String fbzId;
    @SerializedName("orderId")
    private String orderId;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
