/*
 * Carries the backend's reply to an order request. It holds a state code, a message, and in data a
 * gateway address and a return code, both as text.
 */
package cn.torroria.wallet.ui.pay_center.model;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class LianLianPayOrderModel {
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

    /**
     * Success rests on state alone, with 0 the only success value; data's ret_code is not
     * consulted here.
     */
    public boolean isSuccess() {
    return state == 0;
    }
    public static class Data {
        private String gateway_url;
        private String ret_code;

        public String getGateway_url() {
            return gateway_url;
        }

        public void setGateway_url(String gateway_url) {
            this.gateway_url = gateway_url;
        }

        public String getRet_code() {
            return ret_code;
        }

        public void setRet_code(String ret_code) {
            this.ret_code = ret_code;
        }

    }
}
