/*
 * Parses a reply made of an int state, a message and a list of entries. Each entry gives fbzName,
 * fbzTel, fbzPhotoUrl and fbzId as strings.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class ShipperDataResult {
    /**
     * state is an int here and reads as 0 when the key is missing.
     */
    private int state;
    /**
     * This is null when the key is absent and empty when the array is [].
     */
    private List<DataDTO> data;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {
        private String fbzName;
        private String fbzTel;
        /**
         * The photo URL is kept as text and is null when missing; nothing is loaded here.
         */
        private String fbzPhotoUrl;
        private String fbzId;

        public String getFbzName() {
            return fbzName;
        }

        public void setFbzName(String fbzName) {
            this.fbzName = fbzName;
        }

        public String getFbzTel() {
            return fbzTel;
        }

        public void setFbzTel(String fbzTel) {
            this.fbzTel = fbzTel;
        }

        public String getFbzPhotoUrl() {
            return fbzPhotoUrl;
        }

        public void setFbzPhotoUrl(String fbzPhotoUrl) {
            this.fbzPhotoUrl = fbzPhotoUrl;
        }

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

    }
}
