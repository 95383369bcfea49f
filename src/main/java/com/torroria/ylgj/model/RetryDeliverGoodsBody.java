/*
 * Holds a reqId, a deliverTime string and an int updateDeliverTime that Gson maps under the
 * annotated keys, with plain getters and setters only.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

public class RetryDeliverGoodsBody {

    @SerializedName("reqId")
    private String reqId;
    @SerializedName("deliverTime")
    private String deliverTime;
    /**
     * updateDeliverTime has no null state, so a body built without calling its setter keeps 0, and
     * 0 is written out like any other value.
     */
    @SerializedName("updateDeliverTime")
    private int updateDeliverTime;

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public int getUpdateDeliverTime() {
        return updateDeliverTime;
    }

    public void setUpdateDeliverTime(int updateDeliverTime) {
        this.updateDeliverTime = updateDeliverTime;
    }
}
