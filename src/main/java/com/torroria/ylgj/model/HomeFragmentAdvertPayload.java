/*
 * Parses an advert list reply: an int code and a list of entries. Each entry gives an image URL,
 * an int jumpClass, an int isLogin, a web URL and an android string. Values are stored as sent,
 * and nothing here interprets jumpClass or isLogin.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class HomeFragmentAdvertPayload {
    /**
     * In this reply, code rather than state carries the status, and it reads as 0 when missing.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String imgUrl;
        /**
         * jumpClass and isLogin are ints that read as 0 when absent, so an absent value and a sent
         * 0 look the same to callers.
         */
        private int jumpClass;
        private int isLogin;
        private String httpUrl;
        /**
         * Read from the JSON key android as a plain string, with null when the key is absent.
         */
        private String android;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getJumpClass() {
            return jumpClass;
        }

        public void setJumpClass(int jumpClass) {
            this.jumpClass = jumpClass;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

    }
}
