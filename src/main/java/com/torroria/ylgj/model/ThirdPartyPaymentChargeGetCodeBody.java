/*
 * Request body with type, txSNBinding, userId, amount, password and appType, mapped by Gson to
 * those JSON keys and parcelable for passing between Android components. Unlike the order bodies
 * it carries an amount and no order id, and its parcel layout begins with the int type.
 * writeToParcel and the protected Parcel constructor must keep the same six-step order for a round
 * trip to restore every field.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyPaymentChargeGetCodeBody implements Parcelable {

    /**
     * type and appType are both ints, and each defaults to 0 when the JSON omits it.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("txSNBinding")
    private String txSNBinding;
    @SerializedName("userId")
    private String userId;
    /**
     * amount is a String, so Gson writes it as a JSON string such as "12.50". No numeric parsing
     * or rounding happens in this class.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("password")
    private String password;
    @SerializedName("appType")
    private int appType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six writes in a fixed order. Moving one here without the same change in the constructor
        // shifts every later value, for example putting the amount text into userId.
        dest.writeInt(this.type);
        dest.writeString(this.txSNBinding);
        dest.writeString(this.userId);
        dest.writeString(this.amount);
        dest.writeString(this.password);
        dest.writeInt(this.appType);
    }

    public ThirdPartyPaymentChargeGetCodeBody() {
    }

    protected ThirdPartyPaymentChargeGetCodeBody(Parcel in) {
        // Reads back in the order writeToParcel wrote: type, four strings, then appType.
        this.type = in.readInt();
        this.txSNBinding = in.readString();
        this.userId = in.readString();
        this.amount = in.readString();
        this.password = in.readString();
        this.appType = in.readInt();
    }

    public static final Creator<ThirdPartyPaymentChargeGetCodeBody> CREATOR = new Creator<ThirdPartyPaymentChargeGetCodeBody>() {
        @Override
        public ThirdPartyPaymentChargeGetCodeBody createFromParcel(Parcel source) {
            return new ThirdPartyPaymentChargeGetCodeBody(source);
        }

        @Override
        public ThirdPartyPaymentChargeGetCodeBody[] newArray(int size) {
            return new ThirdPartyPaymentChargeGetCodeBody[size];
        }
    };
}
