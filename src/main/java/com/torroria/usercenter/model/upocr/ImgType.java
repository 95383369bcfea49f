/*
 * Gives each kind of uploaded identity image a string key, kept in a private field that has no
 * getter, so the key can be read only inside the enum.
 */
package com.torroria.usercenter.model.upocr;

/**
 * 上传身份证信息等相关的类型
 */
public enum ImgType {
    /**
     * 1、身份证正面；
     * 2、身份证反面；
     * 3、营业执照；
     * 4、照片；
     */
    ID_FRONT("idImage"),
    ID_BACK("idImgBackside"),
    BUSINESS_IMG("businessImage"),
    PHOTO_IMG("photo_url");

    private String type;

    ImgType(String type) {
        this.type = type;
    }

}
