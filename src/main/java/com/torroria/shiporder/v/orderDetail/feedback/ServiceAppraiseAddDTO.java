/*
 * Request body for a service appraisal on a work order. The constructor fills in the identity and
 * the current user's id, and the caller sets the description, level and work number through the
 * setters.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import com.torroria.common.config.ConfigModuleCommon;

public class ServiceAppraiseAddDTO {
    private String appraiseDec;
    private String appraiseLevel;
    private String appraiseUserId;
    private String appraiseUserIdentity;
    private String workOrderNum;

    /**
     * Presets the identity to "2" and takes the user id from ConfigModuleCommon.getSUser(), so a
     * current user must be available when this is built. Both values can be overwritten afterwards
     * through their setters.
     */
    public ServiceAppraiseAddDTO() {
        this.appraiseUserIdentity = "2";
        this.appraiseUserId = ConfigModuleCommon.getSUser().getUserId();
    }

    public String getAppraiseDec() {
        return appraiseDec;
    }

    public void setAppraiseDec(String appraiseDec) {
        this.appraiseDec = appraiseDec;
    }

    public String getAppraiseLevel() {
        return appraiseLevel;
    }

    public void setAppraiseLevel(String appraiseLevel) {
        this.appraiseLevel = appraiseLevel;
    }

    public String getAppraiseUserId() {
        return appraiseUserId;
    }

    public void setAppraiseUserId(String appraiseUserId) {
        this.appraiseUserId = appraiseUserId;
    }

    public String getAppraiseUserIdentity() {
        return appraiseUserIdentity;
    }

    public void setAppraiseUserIdentity(String appraiseUserIdentity) {
        this.appraiseUserIdentity = appraiseUserIdentity;
    }

    public String getWorkOrderNum() {
        return workOrderNum;
    }

    public void setWorkOrderNum(String workOrderNum) {
        this.workOrderNum = workOrderNum;
    }
}
