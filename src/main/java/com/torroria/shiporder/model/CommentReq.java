/*
 * Request body for rating an order: free-text comment, numeric score, chosen labels, the two party
 * ids and the freight number. It has plain fields with getters and setters and no checks or
 * defaults. Unset strings and the label list stay null, and score stays 0.
 */
package com.torroria.shiporder.model;

import java.util.List;

public class CommentReq {

    /**
     * appType : 1
     * comment : 好
     * cyzId : 123456
     * fbzId : 654321
     * freightNum : 456222266
     * score : 4
     */
    List<String> label;
    /**
     * Kept as text, although the sample block gives it as the number 1.
     */
    private String appType;
    private String comment;
    private String cyzId;
    private String fbzId;
    private String freightNum;
    private String noName;
    /**
     * A float, so fractional scores fit as well as the whole 4 in the sample.
     */
    private float score;

    public String getNoName() {
        return noName;
    }

    public void setNoName(String noName) {
        this.noName = noName;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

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

    public String getFreightNum() {
        return freightNum;
    }

    public void setFreightNum(String freightNum) {
        this.freightNum = freightNum;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
