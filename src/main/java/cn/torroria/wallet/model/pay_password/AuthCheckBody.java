package cn.torroria.wallet.model.pay_password;

/**
 * Body of ylh-api/wallet/up1CheckUserInfo: the holder's name and ID number, checked before a pay password reset.
 */
public class AuthCheckBody {
    private String userId;
    private String name;
    private String idCard;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

}
