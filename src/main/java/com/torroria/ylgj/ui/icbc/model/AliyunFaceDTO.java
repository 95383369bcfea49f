package com.torroria.ylgj.ui.icbc.model;

/**
 * Body of POST /pay/aliyun/faceRecognition: the face SDK's meta info for a new certifyId.
 */
public class AliyunFaceDTO {

    private String userId;
    private String metaInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }
}
