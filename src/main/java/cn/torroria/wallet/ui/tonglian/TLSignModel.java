package cn.torroria.wallet.ui.tonglian;

/**
 * Answer of pay/allinpay/api/v2/openEleAccountFbz: msg holds the H5 agreement to sign.
 */
public class TLSignModel {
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

    public boolean status() {
    return state == 0;
    }
    public static class Data {
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }
}
