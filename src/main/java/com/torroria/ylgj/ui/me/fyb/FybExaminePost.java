/*
 * Request bean for one review decision: the report's id, the outcome as an int, and a reason for
 * each of the two review stages. A caller sets the fields through the setters, and the same class
 * serves both review calls.
 */
package com.torroria.ylgj.ui.me.fyb;

/**
 * Body of POST api/fyb/examine/examine1 (first review) and examine2 (second review).
 */
public class FybExaminePost {

    /**
     * A String, while the response models carry the id as a long, so the caller converts it before
     * setting it.
     */
    private String id;
    private int success;
    private String reasonNoOneReview;
    /**
     * A caller fills the reason for its own stage, so one of the two reason fields is usually left
     * null.
     */
    private String reasonNoTwoReview;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getReasonNoOneReview() {
        return reasonNoOneReview;
    }

    public void setReasonNoOneReview(String reasonNoOneReview) {
        this.reasonNoOneReview = reasonNoOneReview;
    }

    public String getReasonNoTwoReview() {
        return reasonNoTwoReview;
    }

    public void setReasonNoTwoReview(String reasonNoTwoReview) {
        this.reasonNoTwoReview = reasonNoTwoReview;
    }
}
