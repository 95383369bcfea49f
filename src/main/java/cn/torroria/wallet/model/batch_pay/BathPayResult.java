/*
 * Holds a batch-pay reply: a state code and message, plus a nested Data object that carries a
 * single gateway_url string.
 */
package cn.torroria.wallet.model.batch_pay;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class BathPayResult {
    private int state;
    private String message;
    /**
     * data is null until set, so callers need to check getData() before reading the URL from it.
     */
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
         * The field keeps the underscore name gateway_url, and its getter and setter follow that
         * spelling.
         */
        private String gateway_url;

        public String getGateway_url() {
            return gateway_url;
        }

        public void setGateway_url(String gateway_url) {
            this.gateway_url = gateway_url;
        }

    }
}
