/*
 * Carries the user id, the legal person's name and the id-card number as strings, set through the
 * full constructor or through the empty one plus setters.
 */
package com.torroria.publish.model;

/**
 * The legal person's name and id-card number that fbz/fbzInfo/v1/updateLegalInfo stores for the
 * user.
 */
public class SaveLegalInfoRequest {
    private String userId;
    private String legalName;
    private String legalIdNo;

    /**
     * Leaves all three fields null until the setters run.
     */
    public SaveLegalInfoRequest() {
    }

    public SaveLegalInfoRequest(String userId, String legalName, String legalIdNo) {
        this.userId = userId;
        this.legalName = legalName;
        this.legalIdNo = legalIdNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalIdNo() {
        return legalIdNo;
    }

    public void setLegalIdNo(String legalIdNo) {
        this.legalIdNo = legalIdNo;
    }
}
