/*
 * Parses a reply of state and message strings plus an int updateCreateTime.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class RetryDeliverGoodsResult {
    private String state;
    /**
     * As an int it holds at most 2147483647. A larger JSON number makes Gson throw, and a missing
     * key gives 0.
     */
    private int updateCreateTime;
    private String message;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getUpdateCreateTime() {
        return updateCreateTime;
    }

    public void setUpdateCreateTime(int updateCreateTime) {
        this.updateCreateTime = updateCreateTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
