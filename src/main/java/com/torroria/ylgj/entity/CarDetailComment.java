/*
 * Carries one comment record as mutable fields with plain getters and setters and no validation,
 * and is Serializable so it can be passed along whole.
 */
package com.torroria.ylgj.entity;

import java.io.Serializable;

/**
 * One comment on a carrier and the carrier's reply (filled by JSONUtils.getCdcList).
 */
public class CarDetailComment implements Serializable {

    private String userName;
    private String content;
    private String time;
    /**
     * The reply text and reply time are separate fields that stay null unless set, so readers must
     * allow for null in either one.
     */
    private String reContent;
    private String reTime;
    /**
     * A plain int with no fixed set of values enforced here; it defaults to 0.
     */
    private int type;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReContent() {
        return reContent;
    }

    public void setReContent(String reContent) {
        this.reContent = reContent;
    }

    public String getReTime() {
        return reTime;
    }

    public void setReTime(String reTime) {
        this.reTime = reTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
