/*
 * Carries, for one order, the user and order ids, a password, the amount as text, a type code, a
 * txSNBinding string and the app type, each a String with no checks or defaults here.
 */
package cn.torroria.wallet.model.card_pay;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class CardPaymentPayOrderGetCodeBody {
    private String userId;
    private String orderId;
    private String password;
    private String amount;
    private String type;
    /**
     * txSNBinding has the same name and type as the field in
     * CheckVerifyCodeBindCardGetCodeResponseModel, so a value read from that reply's
     * getTxSNBinding can be handed straight to setTxSNBinding here.
     */
    private String txSNBinding;
    private String appType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

}
