/*
 * Gson body with three String keys: flag, reqId and imgUrl. Every field starts as null, and Gson
 * by default leaves null fields out of the JSON it writes, so unset values are simply absent.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

public class UploadPicBody {

    @SerializedName("flag")
    private String flag;
    @SerializedName("reqId")
    private String reqId;
    @SerializedName("imgUrl")
    private String imgUrl;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
