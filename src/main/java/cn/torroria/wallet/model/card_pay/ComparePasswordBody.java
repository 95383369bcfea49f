package cn.torroria.wallet.model.card_pay;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class ComparePasswordBody {
    private String userId;
    private String password;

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

}
