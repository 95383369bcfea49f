/*
 * Carries the query for a page of comments, with paging, a type and a user id all as text; Gson
 * writes each field under its name.
 */
package com.torroria.ylgj.model.order.comment;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class CommentListReq {
    /**
     * Page size and number are strings, so numbers must be converted before they are set.
     */
    private String pageSize;
    private String pageNum;
    private String type;
    private String userid;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
