package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class AdvertListResult {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String imgUrl;
        private String httpUrl;
        /** 1: the advert is on. */
        private int state;
        /** How a click opens the advert (1 a page of the app named by android, 2 a web page). */
        private int jumpClass;
        /** The page of the app the advert opens. */
        private String android;
        /** 1: the page needs a signed-in user. */
        private int isLogin;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getJumpClass() {
            return jumpClass;
        }

        public void setJumpClass(int jumpClass) {
            this.jumpClass = jumpClass;
        }

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }

    }
}
