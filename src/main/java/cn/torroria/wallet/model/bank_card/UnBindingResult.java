package cn.torroria.wallet.model.bank_card;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class UnBindingResult {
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
