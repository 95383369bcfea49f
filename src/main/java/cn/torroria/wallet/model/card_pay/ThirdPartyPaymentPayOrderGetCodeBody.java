/*
 * Holds the fields of an SMS-code request for paying an order by card, and lets the filled object
 * move between Android components as a Parcelable. writeToParcel writes the five strings and then
 * the int type in a fixed order. The protected Parcel constructor reads them back in that same
 * order, so the two methods must change together. CREATOR is what Android calls to rebuild the
 * object. Unlike the card_pay subclasses that parse appType into an int, this class keeps appType
 * as the raw string.
 */
package cn.torroria.wallet.model.card_pay;

import android.os.Parcelable;

/**
 * Body of ssd-comm/cpcn/cargoAndCargo/authenticationCode: ask CPCN for the SMS code of a card pay of an order.
 */
public class ThirdPartyPaymentPayOrderGetCodeBody implements Parcelable {
    private String amount;
    private String appType;
    private String password;
    private String userId;
    private String orderId;
    /**
     * type is the only int field: it reads 0 until set, and it is written and read last in the
     * Parcel.
     */
    private int type;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ThirdPartyPaymentPayOrderGetCodeBody() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reading out of order would shift each later
     * value into the wrong field.
     */
    protected ThirdPartyPaymentPayOrderGetCodeBody(android.os.Parcel in) {
        this.amount = in.readString();
        this.appType = in.readString();
        this.password = in.readString();
        this.userId = in.readString();
        this.orderId = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Null strings are allowed here, since Parcel.writeString records a null and readString
        // returns null again.
        dest.writeString(this.amount);
        dest.writeString(this.appType);
        dest.writeString(this.password);
        dest.writeString(this.userId);
        dest.writeString(this.orderId);
        dest.writeInt(this.type);
    }

    /**
     * createFromParcel builds a new body from the Parcel's values; newArray supplies typed arrays
     * of the requested size.
     */
    public static final Creator<ThirdPartyPaymentPayOrderGetCodeBody> CREATOR = new Creator<ThirdPartyPaymentPayOrderGetCodeBody>() {
        @Override
        public ThirdPartyPaymentPayOrderGetCodeBody createFromParcel(android.os.Parcel source) {
            return new ThirdPartyPaymentPayOrderGetCodeBody(source);
        }

        @Override
        public ThirdPartyPaymentPayOrderGetCodeBody[] newArray(int size) {
            return new ThirdPartyPaymentPayOrderGetCodeBody[size];
        }
    };
}
