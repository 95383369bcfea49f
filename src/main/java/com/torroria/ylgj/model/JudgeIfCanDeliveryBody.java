/*
 * Request body carrying only an fbzId, null until setFbzId is called.
 */
package com.torroria.ylgj.model;

public class JudgeIfCanDeliveryBody {
    private String fbzId;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }
}
