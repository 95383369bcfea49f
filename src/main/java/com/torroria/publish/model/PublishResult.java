package com.torroria.publish.model;

/**
 * Reply to publishing or modifying a source: {state, message, data, reqId}. state is compared as
 * the string "0"; data carries the new source's number (used for the QR code) and reqId the id
 * that a follow-up publishReq call sends back.
 */
public class PublishResult {
    private String state;
    private String message;
    private String data;
    private String reqId;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
