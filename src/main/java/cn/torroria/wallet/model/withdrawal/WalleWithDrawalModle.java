/*
 * Mutable withdrawal request with a getter and setter for each of its seven String fields. Nothing
 * is checked or converted here, so the caller fills every value, amount included, in the exact
 * text form the backend expects; unset fields stay null.
 */
package cn.torroria.wallet.model.withdrawal;

/**
 * Withdrawal request (sent encrypted to pay/wallet/api/v1/withdraw).
 */
public class WalleWithDrawalModle {
    private String userId;
    /**
     * Kept as text rather than a number, so its format, such as the decimal places, is whatever
     * the caller sets.
     */
    private String amount;
    private String appType;
    private String bankCardId;
    private String orderId;
    private String password;
    private String type;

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

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
