/*
 * Parses a reply made of an int state and a data object holding one proStatus string.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class SaveSXFWhiteModel {
    private int state;
    /**
     * This is null when the reply has no data object, so check it before calling getProStatus.
     */
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String proStatus;

        public String getProStatus() {
            return proStatus;
        }

        public void setProStatus(String proStatus) {
            this.proStatus = proStatus;
        }

    }
}
