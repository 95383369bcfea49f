package cn.torroria.wallet.model.recharge;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class WalletALiPayResult {
    private String state;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
