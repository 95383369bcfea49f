package cn.torroria.wallet.model.pay_password;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class SetPayPassBody {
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
