/*
 * Carries four values: the user id, a password, the app type as text and the card number, each a
 * String that stays null until set.
 */
package cn.torroria.wallet.model.bank_card;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class UnBindingBody {
    private String userId;
    private String password;
    /**
     * appType is a String here, unlike the int appType of the bind-card request body, so each body
     * must be filled with the matching type.
     */
    private String appType;
    private String bankNo;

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

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

}
