/*
 * Holds eight strings for a card pay: user and order ids, password, amount, app type, txSNBinding,
 * payment number and SMS validation code. It implements Parcelable so an instance can be flattened
 * into an Android Parcel and rebuilt: writeToParcel writes the fields, the protected constructor
 * reads them back, and CREATOR is the hook Android calls to run that constructor.
 */
package cn.torroria.wallet.model.card_pay;

import android.os.Parcelable;

/**
 * Body of the CPCN insurance card pay (SMS code request and confirmation).
 */
public class InsuranceBody implements Parcelable {
    private String userId;
    private String orderId;
    private String password;
    private String amount;
    private String appType;
    private String txSNBinding;
    private String paymentNo;
    private String SMSValidationCode;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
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

    public InsuranceBody() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a Parcel holds no field
     * names, so adding, removing or reordering a field in one method without the other shifts
     * every later value into the wrong field.
     */
    protected InsuranceBody(android.os.Parcel in) {
        this.userId = in.readString();
        this.orderId = in.readString();
        this.password = in.readString();
        this.amount = in.readString();
        this.appType = in.readString();
        this.txSNBinding = in.readString();
        this.paymentNo = in.readString();
        this.SMSValidationCode = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 states that the parcel carries no file descriptors, which holds since every
        // field is a String.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so fields left unset
        // survive the round trip as null.
        dest.writeString(this.userId);
        dest.writeString(this.orderId);
        dest.writeString(this.password);
        dest.writeString(this.amount);
        dest.writeString(this.appType);
        dest.writeString(this.txSNBinding);
        dest.writeString(this.paymentNo);
        dest.writeString(this.SMSValidationCode);
    }

    /**
     * Android looks this field up by the name CREATOR; without it, reading an InsuranceBody back
     * from an Intent or Bundle fails.
     */
    public static final Creator<InsuranceBody> CREATOR = new Creator<InsuranceBody>() {
        @Override
        public InsuranceBody createFromParcel(android.os.Parcel source) {
            return new InsuranceBody(source);
        }

        @Override
        public InsuranceBody[] newArray(int size) {
            // newArray only allocates an array of the given size with null slots; the caller fills
            // the elements.
            return new InsuranceBody[size];
        }
    };
}
