package com.torroria.usercenter.model.login;

/**
 * Answer of fbz/fbzInfo/v1/loginByVcode for a login. state "0" is success; data is the account.
 */
public class LoginResult {

    private String state;
    private String message;
    private DataBean data;

    /**
     * True only when state is exactly "0".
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

    /**
     * The logged-in account. Values are kept as text, as the screens save them.
     */
    public static class DataBean {
        private String id;
        private String unReadMsgCnt;
        private String usertype;
        private String registerTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
