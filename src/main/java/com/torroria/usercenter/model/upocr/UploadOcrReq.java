package com.torroria.usercenter.model.upocr;

/**
 * Body of fbzInfo/v1/uploadPic: one picture of the kind named by an {@link ImgType} key.
 */
public class UploadOcrReq {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
