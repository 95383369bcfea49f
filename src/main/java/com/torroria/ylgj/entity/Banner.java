package com.torroria.ylgj.entity;

import java.io.Serializable;

/**
 * One picture of a slide show (a truck's front or side photo).
 */
public class Banner implements Serializable {

    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
