/*
 * Carries the query for a page of messages, and Gson writes each field under its own name. A field
 * left null is omitted unless the Gson instance serializes nulls.
 */
package com.torroria.ylgj.model.message;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class MsgReq {
    private String fromUserId;
    private String id;
    /**
     * Page number and size are text, so counts must be turned into strings before they are set.
     */
    private String pageNum;
    private String pageSize;

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
