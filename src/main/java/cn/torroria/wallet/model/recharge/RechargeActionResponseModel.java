/*
 * Reply bean with an int state, a message and an int sendMessageState, and both ints read 0 when
 * unset. It has the same fields as RechargeGetCodeResponseModel except paymentNo.
 */
package cn.torroria.wallet.model.recharge;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class RechargeActionResponseModel {
    private int state;
    private String message;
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

    public int getSendMessageState() {
        return sendMessageState;
    }

    public void setSendMessageState(int sendMessageState) {
        this.sendMessageState = sendMessageState;
    }

}
