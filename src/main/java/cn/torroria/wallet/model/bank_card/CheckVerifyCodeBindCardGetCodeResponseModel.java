/*
 * Holds a reply with a state code, a message and a txSNBinding string, and judges success from the
 * state code alone.
 */
package cn.torroria.wallet.model.bank_card;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class CheckVerifyCodeBindCardGetCodeResponseModel {
    private String message;
    private int state;
    private String txSNBinding;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }

    /**
     * Success means state equals 0 exactly; a state that was never set also stays 0 and so counts
     * as success, and message is not looked at.
     */
    public boolean isSuccess() {
    return state == 0;
    }
}
