package com.torroria.shiporder.v.orderDetail.feedback;

import com.torroria.common.config.ConfigModuleCommon;

/**
 * Desc: 追加投诉反馈记录（fbz/complaint/addComplaintFeedbackRecord）。
 * Like ServiceAppraiseAddDTO, a new instance carries identity "2" (货主) and the current user's id.
 */
public class ComplaintFeedbackRecordAddDTO {
    private String feedbackOpinion;
    private String workOrderNum;
    private String picture;
    private String feedbackUserId;
    private String feedbackUserIdentity;

    public String getFeedbackOpinion() {
        return feedbackOpinion;
    }

    public void setFeedbackOpinion(String feedbackOpinion) {
        this.feedbackOpinion = feedbackOpinion;
    }

    public String getWorkOrderNum() {
        return workOrderNum;
    }

    public void setWorkOrderNum(String workOrderNum) {
        this.workOrderNum = workOrderNum;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getFeedbackUserId() {
        return feedbackUserId;
    }

    public void setFeedbackUserId(String feedbackUserId) {
        this.feedbackUserId = feedbackUserId;
    }

    public String getFeedbackUserIdentity() {
        return feedbackUserIdentity;
    }

    public void setFeedbackUserIdentity(String feedbackUserIdentity) {
        this.feedbackUserIdentity = feedbackUserIdentity;
    }

    public ComplaintFeedbackRecordAddDTO() {
        this.feedbackUserIdentity = "2";
        this.feedbackUserId = ConfigModuleCommon.getSUser().getUserId();
    }
}
