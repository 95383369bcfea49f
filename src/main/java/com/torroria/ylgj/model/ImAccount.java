/*
 * Parses a reply that carries an int state and one data object. The data object holds account,
 * password and user name strings plus its own string state. The outer state is an int and the
 * inner one is a string, so the two come through different getters with different types.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class ImAccount {
    private int state;
    /**
     * This is null when the reply has no data object, so check it before calling its getters.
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
        private String imUserAccount;
        private String imUserPassword;
        private String mallUserName;
        /**
         * Separate from the outer state, and typed as a string rather than an int.
         */
        private String state;

        public String getImUserAccount() {
            return imUserAccount;
        }

        public void setImUserAccount(String imUserAccount) {
            this.imUserAccount = imUserAccount;
        }

        public String getImUserPassword() {
            return imUserPassword;
        }

        public void setImUserPassword(String imUserPassword) {
            this.imUserPassword = imUserPassword;
        }

        public String getMallUserName() {
            return mallUserName;
        }

        public void setMallUserName(String mallUserName) {
            this.mallUserName = mallUserName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

    }
}
