/*
 * Request body pairing a cyzId with an fbzId; no constructor takes them, so both stay null until
 * their setters are called.
 */
package com.torroria.ylgj.model;

public class JoinCarTeamBody {
    private String cyzId;
    private String fbzId;

    public String getCyzId() {
        return cyzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }
}
