/*
 * Reply bean with an int state, a message and a txSNBinding string. That string has the same name
 * as the field in PayFromResetPasswordRequestBody and RechargeGetCodeRequestBody, so a caller can
 * copy the value across.
 */
package cn.torroria.wallet.model.pay_password;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class CheckVerifyCodeResetPasswordGetCodeResponseModel {
    private int state;
    private String message;
    private String txSNBinding;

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

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }

}
