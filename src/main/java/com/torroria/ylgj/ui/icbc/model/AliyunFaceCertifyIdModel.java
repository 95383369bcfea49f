/*
 * Holds the int state, the message text and the data object wrapping the certifyId; Gson fills
 * them by field name.
 */
package com.torroria.ylgj.ui.icbc.model;

/**
 * Answer of POST /pay/aliyun/faceRecognition; state 0 carries the certifyId.
 */
public class AliyunFaceCertifyIdModel {

    /**
     * As an int it reads 0 when the key is absent, the same value as success, so check data too.
     */
    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Null when the answer has no data.
     */
    public static class DataBean {
        private String certifyId;

        public String getCertifyId() {
            return certifyId;
        }

        public void setCertifyId(String certifyId) {
            this.certifyId = certifyId;
        }
    }

}
