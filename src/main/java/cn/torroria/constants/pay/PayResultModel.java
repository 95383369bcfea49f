package cn.torroria.constants.pay;

import android.os.Parcel;

/**
 * The outcome of a payment: the {@link PayModel} that was paid, plus whether it succeeded, the
 * channel's result code (WeChat errCode, Alipay resultStatus, bank ret_code), a failure reason and
 * a description to show. It is what the pay-result broadcast carries (see
 * cn.torroria.pay.receiver.TorroRiaAbsPayResultReceiver) and what the result page shows
 * ("KEY_PAY_RESULT_DATA"); handed back to the pay center it lets the user try again.
 */
public class PayResultModel extends PayModel {
    private boolean paySuccess;
    private String payResultCode;
    private String payFailedReason;
    private String payDescription;

    public PayResultModel() {
    }

    public PayResultModel(PayModel payModel) {
        super(payModel);
    }

    public PayResultModel(PayModel payModel, PayWay payWay, boolean paySuccess, String payResultCode, String payFailedReason) {
        super(payModel);
        setPayWay(payWay);
        this.paySuccess = paySuccess;
        this.payResultCode = payResultCode;
        this.payFailedReason = payFailedReason;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public PayResultModel setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
        return this;
    }

    public String getPayResultCode() {
        return payResultCode;
    }

    public PayResultModel setPayResultCode(String payResultCode) {
        this.payResultCode = payResultCode;
        return this;
    }

    public String getPayFailedReason() {
        return payFailedReason;
    }

    public PayResultModel setPayFailedReason(String payFailedReason) {
        this.payFailedReason = payFailedReason;
        return this;
    }

    public String getPayDescription() {
        return payDescription;
    }

    public PayResultModel setPayDescription(String payDescription) {
        this.payDescription = payDescription;
        return this;
    }

    @Override
    public String toString() {
        return super.toString() + "{paySuccess=" + paySuccess
                + ", payResultCode='" + payResultCode + '\''
                + ", payFailedReason='" + payFailedReason + '\''
                + ", payDescription='" + payDescription + "'}";
    }

    protected PayResultModel(Parcel in) {
        super(in);
        paySuccess = in.readByte() != 0;
        payResultCode = in.readString();
        payFailedReason = in.readString();
        payDescription = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (paySuccess ? 1 : 0));
        dest.writeString(payResultCode);
        dest.writeString(payFailedReason);
        dest.writeString(payDescription);
    }

    public static final Creator<PayResultModel> CREATOR = new Creator<PayResultModel>() {
        @Override
        public PayResultModel createFromParcel(Parcel in) {
            return new PayResultModel(in);
        }

        @Override
        public PayResultModel[] newArray(int size) {
            return new PayResultModel[size];
        }
    };
}
