/*
 * Request body whose seven fields Gson writes under their own names. It also implements
 * Parcelable, so a filled-in body can pass through an Android Parcel and be rebuilt by CREATOR.
 * The Parcel constructor and writeToParcel must list the fields in the same order.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class ThirdPartyPaymentPayOrderGetCodeBody implements Parcelable {
    /**
     * amount is carried as text, so whatever string the caller sets, such as "12.50", is sent
     * unchanged.
     */
    private String amount;
    private int appType;
    private String password;
    private String userId;
    private String orderId;
    private int type;
    /**
     * Spelled txSNBinding with a capital SN, unlike txSnBinding in the bound-card bean. The JSON
     * key follows this spelling.
     */
    private String txSNBinding;

    public ThirdPartyPaymentPayOrderGetCodeBody() {
    }

    /**
     * Reads amount, appType, password, userId, orderId, type and txSNBinding in the order
     * writeToParcel writes them. Each string or int read must line up with the same kind of write,
     * or later values shift into the wrong fields.
     */
    protected ThirdPartyPaymentPayOrderGetCodeBody(Parcel in) {
        amount = in.readString();
        appType = in.readInt();
        password = in.readString();
        userId = in.readString();
        orderId = in.readString();
        type = in.readInt();
        txSNBinding = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeInt(appType);
        dest.writeString(password);
        dest.writeString(userId);
        dest.writeString(orderId);
        dest.writeInt(type);
        dest.writeString(txSNBinding);
    }

    @Override
    public int describeContents() {
        // No file descriptors are placed in the parcel, so this returns 0.
        return 0;
    }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<ThirdPartyPaymentPayOrderGetCodeBody> CREATOR = new Creator<ThirdPartyPaymentPayOrderGetCodeBody>() {
        @Override
        public ThirdPartyPaymentPayOrderGetCodeBody createFromParcel(Parcel in) {
            return new ThirdPartyPaymentPayOrderGetCodeBody(in);
        }

        @Override
        public ThirdPartyPaymentPayOrderGetCodeBody[] newArray(int size) {
            return new ThirdPartyPaymentPayOrderGetCodeBody[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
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

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }
}
