package cn.torroria.wallet.model;

/**
 * Answer of the TongLian quick-pay apply: reqSn identifies the pay to confirm with the SMS code.
 */
public class TLApplyPayResult {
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
        private String reqSn;

        public String getReqSn() {
            return reqSn;
        }

        public void setReqSn(String reqSn) {
            this.reqSn = reqSn;
        }

    }
}
