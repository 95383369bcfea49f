/*
 * Request bean with a user, an amount, a freight number, a pay password, a pay type and a pay way,
 * all strings and all passed through the accessors unchanged.
 */
package cn.torroria.wallet.model.pocket;

/**
 * Body of pay/wallet/api/v1/walletPay (sent encrypted).
 */
public class PocketPayReq {
    private String userId;
    private String dealMoney;
    /**
     * freightNum and payWay are the two fields this body has that PayICBCInsureReq lacks.
     */
    private String freightNum;
    /**
     * payPwd is stored exactly as passed to setPayPwd and returned unchanged by getPayPwd.
     */
    private String payPwd;
    private String payType;
    private String payWay;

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

    public String getFreightNum() {
        return freightNum;
    }

    public void setFreightNum(String freightNum) {
        this.freightNum = freightNum;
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

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

}
