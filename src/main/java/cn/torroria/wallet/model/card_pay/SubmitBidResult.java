package cn.torroria.wallet.model.card_pay;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class SubmitBidResult {
    private int state;
    private String message;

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

}
