/*
 * Server reply with a String state, a message and a nested data object that carries sxfId and
 * status, both as text.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class CreateSXFIdResultModel {
    private String state;
    /**
     * Null when data is absent, for example on a failed reply, so callers should check it before
     * reading sxfId.
     */
    private DataDto data;
    private String message;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public DataDto getData() {
        return data;
    }

    public void setData(DataDto data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The nested object's two fields are both Strings, so status is compared as text.
     */
    public static class DataDto {
        /**
         * Kept as the server's text, with no parsing.
         */
        private String sxfId;
        private String status;

        public String getSxfId() {
            return sxfId;
        }

        public void setSxfId(String sxfId) {
            this.sxfId = sxfId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
