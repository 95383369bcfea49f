/*
 * Carries five text fields for one pay request: user id, user type, bank card number, order money
 * and pay type, with plain getters and setters and no checks.
 */
package cn.torroria.wallet.model;

/**
 * Body of pay/fast/api/v1/fastPay (invoice tax by LianLian).
 */
public class FastPayReq {
    private String userId;
    private String userType;
    private String bankCardNum;
    /**
     * Money is held as text, so the caller picks the format, for example "12.50"; nothing here
     * parses or rounds it.
     */
    private String orderMoney;
    private String payType;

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

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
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

}
