/*
 * Request bean with a user, an app type, an oil-card flag, an order ID and a password. All five
 * are strings, stored and returned unchanged.
 */
package cn.torroria.wallet.model.restruct;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class MallPoketPayReq {
    private String userId;
    private String appType;
    /**
     * isOilCard is a String, not a boolean, so it holds whatever text the caller sets, with no
     * true/false mapping.
     */
    private String isOilCard;
    private String orderId;
    /**
     * password is kept exactly as given to setPassword and returned unchanged by getPassword.
     */
    private String password;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getIsOilCard() {
        return isOilCard;
    }

    public void setIsOilCard(String isOilCard) {
        this.isOilCard = isOilCard;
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

}
