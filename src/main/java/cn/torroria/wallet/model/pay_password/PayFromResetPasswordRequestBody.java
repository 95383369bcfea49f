/*
 * Request bean holding the user, a new password, a verify code and a txSNBinding token, all as
 * strings. No setter checks, trims or converts its value.
 */
package cn.torroria.wallet.model.pay_password;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class PayFromResetPasswordRequestBody {
    private String userId;
    private String password;
    private String verifyCode;
    /**
     * Shares its name with the field read from CheckVerifyCodeResetPasswordGetCodeResponseModel,
     * so the token from that reply can be set here unchanged.
     */
    private String txSNBinding;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }

}
