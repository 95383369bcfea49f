/*
 * Reply bean with an int state, a message, a paymentNo string and an int sendMessageState. The int
 * fields read 0 when unset, so a 0 cannot be told apart from a missing value, while an unset
 * paymentNo reads null.
 */
package cn.torroria.wallet.model.recharge;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class RechargeGetCodeResponseModel {
    private int state;
    private String message;
    private String paymentNo;
    private int sendMessageState;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public int getSendMessageState() {
        return sendMessageState;
    }

    public void setSendMessageState(int sendMessageState) {
        this.sendMessageState = sendMessageState;
    }

}
