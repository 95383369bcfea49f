/*
 * Request object holding one fbzId, set through the constructor and changeable later through the
 * setter.
 */
package com.torroria.ylgj.model;

public class FbzIsHongyanCompanyReq {
    private String fbzId;
    public FbzIsHongyanCompanyReq(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }
}
