package cn.torroria.wallet.model.card_pay;

public class UserPayPasswordStatusBody {
    private String appType;
    private String userId;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
