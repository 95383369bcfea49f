/*
 * Request bean for a card recharge order, made up of nine string fields. They cover who pays
 * (userId, userType, appType), which card (bankCardNum), the order (orderId, orderMoney) and the
 * channel, pay and wallet type codes. No field has a default, so one left unset reads null.
 */
package cn.torroria.wallet.model.pocket;

/**
 * Body of pay/wallet/api/v1/recharge (LianLian card recharge).
 */
public class PayReq {
    private String userId;
    private String userType;
    /**
     * Kept as a plain string; unlike the card_pay body subclasses, nothing here parses it into an
     * int.
     */
    private String appType;
    /**
     * bankCardNum, orderId, orderMoney and userId have the same names as in LianLianReq, so values
     * can be copied between the two field by field.
     */
    private String bankCardNum;
    private String flagChnl;
    private String orderId;
    /**
     * orderMoney is text with no numeric check, so a value such as 10.50 keeps both decimals
     * exactly as set.
     */
    private String orderMoney;
    private String payType;
    private String walletType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getFlagChnl() {
        return flagChnl;
    }

    public void setFlagChnl(String flagChnl) {
        this.flagChnl = flagChnl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

}
