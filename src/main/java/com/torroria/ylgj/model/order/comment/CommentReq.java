/*
 * Request body for posting a review of a waybill: comment text, the two party ids, the waybill
 * number, a numeric score and an app type. Each field has a plain getter and setter with no
 * validation or defaults.
 */
package com.torroria.ylgj.model.order.comment;

public class CommentReq {

    /**
     * 评论内容
     */
    private String comment;
    /**
     * 承运者id
     */
    private String cyzId;
    /**
     * 发包者id
     */
    private String fbzId;
    /**
     * 运单编号
     */
    private String freightNum;
    /**
     * 评论的分数
     */
    private float score;

    private String appType;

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

    /**
     * Score is a primitive float, so an unset score reads back as 0.0 and cannot be told apart
     * from a real zero score.
     */
    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
