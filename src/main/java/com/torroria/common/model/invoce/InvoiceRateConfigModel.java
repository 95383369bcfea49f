/*
 * Carries a rate lookup reply as a plain Serializable bean: an int state, a message and one nested
 * key/value pair, both held as Strings. Nothing here parses the value, so a caller that needs a
 * number must convert it and handle null or non-numeric text itself. A reply with no state reads
 * as 0, the same as an explicit 0.
 */
package com.torroria.common.model.invoce;

import java.io.Serializable;

/** Reply of the invoice tax rate setting: data.value is the rate. */
public class InvoiceRateConfigModel implements Serializable {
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

    public static class DataBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
