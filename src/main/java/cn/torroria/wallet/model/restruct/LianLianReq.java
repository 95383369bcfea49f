/*
 * Request bean with a user, an order ID, an order amount and a bank card number, all strings.
 * These four names match PayReq, which adds user, app, channel, pay and wallet type codes on top.
 */
package cn.torroria.wallet.model.restruct;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class LianLianReq {
    private String userId;
    private String orderId;
    /**
     * orderMoney is text, so an amount such as 99.90 keeps its trailing zero.
     */
    private String orderMoney;
    private String bankCardNum;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

}
