/*
 * Request bean with a user, an amount, a password, a phone number and a txSNBinding token, all
 * strings and passed through the accessors unchanged.
 */
package cn.torroria.wallet.model.recharge;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class RechargeGetCodeRequestBody {
    private String userId;
    private String amount;
    private String password;
    private String tel;
    /**
     * Same field name as in CheckVerifyCodeResetPasswordGetCodeResponseModel and
     * PayFromResetPasswordRequestBody, so a token taken from that reply can be set here as is.
     */
    private String txSNBinding;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }

}
