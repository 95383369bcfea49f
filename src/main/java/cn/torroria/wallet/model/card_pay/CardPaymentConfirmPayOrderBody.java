/*
 * Carries the values of a card-pay confirmation: the user and order ids, the password, the payment
 * number, the SMS validation code and the app type, all as Strings that stay null until their
 * setters run.
 */
package cn.torroria.wallet.model.card_pay;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class CardPaymentConfirmPayOrderBody {
    private String userId;
    private String orderId;
    private String password;
    private String paymentNo;
    /**
     * SMSValidationCode starts with capitals, so its accessors are getSMSValidationCode and
     * setSMSValidationCode rather than a lower-case form.
     */
    private String SMSValidationCode;
    private String appType;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getSMSValidationCode() {
        return SMSValidationCode;
    }

    public void setSMSValidationCode(String SMSValidationCode) {
        this.SMSValidationCode = SMSValidationCode;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

}
