package cn.torroria.wallet.model.card_pay;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyConfirmPayFirstPartBody {

    @SerializedName("orderId")
    private String orderId;
    @SerializedName("validationCode")
    private String validationCode;
    @SerializedName("paymentNo")
    private String paymentNo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getValidationCode() {
        return validationCode;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }
}
