/*
 * Holds one fbzId string, which stays null until setFbzId is called.
 */
package com.torroria.ylgj.android.publish.invoce.domain;

public class ScreenLineReq {
    private String fbzId;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }
}
