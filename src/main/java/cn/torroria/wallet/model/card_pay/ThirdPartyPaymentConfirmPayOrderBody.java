package cn.torroria.wallet.model.card_pay;

public class ThirdPartyPaymentConfirmPayOrderBody {
    private String appType;
    private String paymentNo;
    private String userId;
    private String sMSValidationCode;
    private int type;
    private String orderId;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSMSValidationCode() {
        return sMSValidationCode;
    }

    public void setSMSValidationCode(String sMSValidationCode) {
        this.sMSValidationCode = sMSValidationCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
