/*
 * Request bean with a user, an amount, a pay password and a pay type, all strings. Its fields
 * match PocketPayReq minus freightNum and payWay.
 */
package cn.torroria.wallet.model.pocket;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class PayICBCInsureReq {
    private String userId;
    /**
     * dealMoney is text, so the amount keeps its exact written form, such as 12.50; nothing here
     * parses or rounds it.
     */
    private String dealMoney;
    private String payPwd;
    private String payType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDealMoney() {
        return dealMoney;
    }

    public void setDealMoney(String dealMoney) {
        this.dealMoney = dealMoney;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

}
