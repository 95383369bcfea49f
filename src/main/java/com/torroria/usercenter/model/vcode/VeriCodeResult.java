package com.torroria.usercenter.model.vcode;

/**
 * Answer of fbz/fbzInfo/v1/vcode and fbz/fbzInfo/v1/fbzHasRegister. state "0" is success; for the
 * register check data.hasRegisterd is 2 when the number is registered and 1 when it is not.
 */
public class VeriCodeResult {

    private String state;
    private String message;
    private DataBean data;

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
        private int hasRegisterd;

        public int getHasRegisterd() {
            return hasRegisterd;
        }

        public void setHasRegisterd(int hasRegisterd) {
            this.hasRegisterd = hasRegisterd;
        }
    }
}
