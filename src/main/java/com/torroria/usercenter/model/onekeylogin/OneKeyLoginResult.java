/*
 * Carries the parsed one-key login answer: a text state and message plus a nested DataBean whose
 * account fields are all strings. Callers test status() first and read getData() only on success;
 * nothing here fills data, so it stays null unless the parser set it.
 */
package com.torroria.usercenter.model.onekeylogin;

/**
 * Answer of fbz/fbzInfo/v1/oneKeyLogin. state "0" is success. data.registerState "1" means the
 * number is new and must finish sign-up with an invite code.
 */
public class OneKeyLoginResult {

    /**
     * Compared as text: status() matches only the exact string "0", so a null or padded value
     * counts as failure.
     */
    private String state;
    private String message;
    private DataBean data;

    /**
     * Calling equals on the literal keeps a missing state from throwing; it just returns false.
     */
    public boolean status() {
        return "0".equals(state);
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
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

    public static class DataBean {
        private String id;
        private String tel;
        /**
         * Text, not a number, so the new-number case must be tested against the string "1", not
         * parsed.
         */
        private String registerState;
        /**
         * A string here, while RegisterResult keeps the same field as an int, so parse it before
         * any arithmetic.
         */
        private String unReadMsgCnt;
        /**
         * Also text here, unlike the int usertype of RegisterResult.DataBean.
         */
        private String usertype;
        private String registerTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getRegisterState() {
            return registerState;
        }

        public void setRegisterState(String registerState) {
            this.registerState = registerState;
        }

        public String getUnReadMsgCnt() {
            return unReadMsgCnt;
        }

        public void setUnReadMsgCnt(String unReadMsgCnt) {
            this.unReadMsgCnt = unReadMsgCnt;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }
    }
}
