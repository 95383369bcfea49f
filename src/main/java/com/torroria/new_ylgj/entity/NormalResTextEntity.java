package com.torroria.new_ylgj.entity;

import android.support.annotation.DrawableRes;

/**
 * A tile of a grid menu: a bundled image and its label (the Mine page's feature tiles).
 */
public class NormalResTextEntity {
    @DrawableRes
    private int imageResId;
    private String text;

    public NormalResTextEntity(@DrawableRes int imageResId, String text) {
        this.imageResId = imageResId;
        this.text = text;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
