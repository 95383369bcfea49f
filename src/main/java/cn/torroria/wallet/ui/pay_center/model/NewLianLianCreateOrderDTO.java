/*
 * Gathers an order id, an order amount, a pay type and freNums for an order-creation request. All
 * four are text, with no checks on what is set.
 */
package cn.torroria.wallet.ui.pay_center.model;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class NewLianLianCreateOrderDTO {
    private String orderId;
    private String orderMoney;
    private String payType;
    private String freNums;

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

    public String getFreNums() {
        return freNums;
    }

    public void setFreNums(String freNums) {
        this.freNums = freNums;
    }

}
