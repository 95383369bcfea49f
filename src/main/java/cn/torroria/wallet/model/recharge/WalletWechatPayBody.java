package cn.torroria.wallet.model.recharge;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class WalletWechatPayBody {
    private String userId;
    private double amount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

}
