/*
 * Wraps a backend reply whose data holds a single tax value as text, next to the usual int state
 * and message.
 */
package cn.torroria.wallet.ui.pay_center.model;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class MakeInvoiceOrderPayPayload {
    private int state;
    private String message;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * The tax is a String, so any caller that needs a number must parse it itself.
         */
        private String tax;

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

    }
}
