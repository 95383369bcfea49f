/*
 * Reply with a string state, a message and a list of name/value pairs held in DataBean. Here state
 * is a String, not an int as in PayResult, so it is compared as text.
 */
package cn.torroria.wallet.model.recharge;

import java.util.List;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class PayVisibleResult {
    private String state;
    private String message;
    /**
     * getData() returns the list object itself, so the list may be null or empty, and changes made
     * to it show through this bean.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry pairs a name with a value, both kept as plain strings.
     */
    public static class DataBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
