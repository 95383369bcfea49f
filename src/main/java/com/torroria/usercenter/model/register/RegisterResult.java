/*
 * Carries the parsed sign-up answer: an integer state, a message and a DataBean with the new
 * account's id, token, type and counters. isStatus only delegates to status(), so the two always
 * agree; read getData() only after one of them returns true.
 */
package com.torroria.usercenter.model.register;

/**
 * Answer of a sign-up (fbz/fbzInfo/v1/loginByVcode in register mode, fbz/fbzInfo/v1/register).
 * Here state is a number: 0 is success.
 */
public class RegisterResult {

    /**
     * Starts at -1 so an answer with no state leaves status() false; the int default 0 would read
     * as success.
     */
    private int state = -1;
    private String message;
    private DataBean data;

    public boolean status() {
        return state == 0;
    }

    public boolean isStatus() {
        return status();
    }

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
     * The new account; usertype and unReadMsgCnt are numbers that the screens turn into text.
     */
    public static class DataBean {
        private String id;
        /**
         * Only this bean carries a token; the one-key login data has no such field.
         */
        private String token;
        /**
         * Integers here, whereas the one-key login bean holds usertype and unReadMsgCnt as text;
         * both read as 0 when never set.
         */
        private int usertype;
        private int unReadMsgCnt;
        private String registerTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getUsertype() {
            return usertype;
        }

        public void setUsertype(int usertype) {
            this.usertype = usertype;
        }

        public int getUnReadMsgCnt() {
            return unReadMsgCnt;
        }

        public void setUnReadMsgCnt(int unReadMsgCnt) {
            this.unReadMsgCnt = unReadMsgCnt;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }
    }
}
