package com.torroria.modulecollectioncharges.model;

/**
 * Body of takeOrder: the carrier, the collector who receives the freight (absent: the carrier) and the goods source.
 */
public class TakeOrderBody {

    private String cyzId;
    private String receiverId;
    private String reqId;

    public String getCyzId() {
        return cyzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
