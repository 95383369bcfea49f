/*
 * Holds the values of a feedback submission: description, pictures, order number, the two party
 * ids and the initiator identity, each with a getter and a setter.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import com.torroria.common.config.ConfigModuleCommon;

public class OrderFeedBackDto {
    public OrderFeedBackDto() {
    }

    public String getComplaintDec() {
        return complaintDec;
    }

    public void setComplaintDec(String complaintDec) {
        this.complaintDec = complaintDec;
    }

    public String getComplaintPicture() {
        return complaintPicture;
    }

    public void setComplaintPicture(String complaintPicture) {
        this.complaintPicture = complaintPicture;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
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

    public String getInitiatorIdentity() {
        return initiatorIdentity;
    }

    public void setInitiatorIdentity(String initiatorIdentity) {
        this.initiatorIdentity = initiatorIdentity;
    }

    private String complaintDec;
    private String complaintPicture;
    private String orderNum;
    private String cyzId;
    /**
     * Read from the current user each time an instance is constructed, so later changes to the
     * user leave existing instances as they are unless setFbzId is called.
     */
    private String fbzId = ConfigModuleCommon.getSUser().getUserId();
    /**
     * Stored as a string; it defaults to "2" until setInitiatorIdentity replaces it.
     */
    private String initiatorIdentity = "2";
}
