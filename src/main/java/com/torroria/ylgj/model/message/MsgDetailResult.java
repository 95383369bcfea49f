/*
 * Holds one message record decoded from a server answer: the state text decides success through
 * isSuccess, and data carries the record's fields as text. Gson fills the private fields by name,
 * so renaming a field stops it reading its key.
 */
package com.torroria.ylgj.model.message;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class MsgDetailResult {
    private DataBean data;
    private String state;

    /**
     * String.valueOf turns a null state into "null", so a missing key gives false instead of
     * throwing; "0" gives true and "1" gives false.
     */
    public boolean isSuccess() {
        return "0".equals(String.valueOf(state));
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Each field stays null when its key is absent from the answer.
     */
    public static class DataBean {
        private String createTime;
        private String message;
        private String operateType;
        private String orderId;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getOperateType() {
            return operateType;
        }

        public void setOperateType(String operateType) {
            this.operateType = operateType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

    }
}
