/*
 * Request body that differs from the fbzId-based bodies by sending userId in the second slot; its
 * other keys are txSNBinding, password, appType and orderId. Gson maps the fields to JSON under
 * those keys, and Parcelable support lets the object move between Android components.
 * writeToParcel and the protected Parcel constructor share one fixed field order, and CREATOR
 * connects the constructor to the framework.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyPayInsuranceOnlyGetCodeBody implements Parcelable {

    @SerializedName("txSNBinding")
    private String txSNBinding;
    /**
     * userId takes the position fbzId holds in the sibling bodies, both in JSON and in the parcel.
     * Code that fills these bodies must set this field rather than look for fbzId.
     */
    @SerializedName("userId")
    private String userId;
    @SerializedName("password")
    private String password;
    /**
     * Defaults to 0 when the JSON omits appType or before setAppType is called.
     */
    @SerializedName("appType")
    private int appType;
    @SerializedName("orderId")
    private String orderId;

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel keeps no names, only sequence. The reader must take string, string, string, int,
        // string, exactly as written here.
        dest.writeString(this.txSNBinding);
        dest.writeString(this.userId);
        dest.writeString(this.password);
        dest.writeInt(this.appType);
        dest.writeString(this.orderId);
    }

    public ThirdPartyPayInsuranceOnlyGetCodeBody() {
    }

    /**
     * Reads in the same order writeToParcel wrote. Any change to one method has to be repeated in
     * the other.
     */
    protected ThirdPartyPayInsuranceOnlyGetCodeBody(Parcel in) {
        this.txSNBinding = in.readString();
        this.userId = in.readString();
        this.password = in.readString();
        this.appType = in.readInt();
        this.orderId = in.readString();
    }

    public static final Creator<ThirdPartyPayInsuranceOnlyGetCodeBody> CREATOR = new Creator<ThirdPartyPayInsuranceOnlyGetCodeBody>() {
        @Override
        public ThirdPartyPayInsuranceOnlyGetCodeBody createFromParcel(Parcel source) {
            return new ThirdPartyPayInsuranceOnlyGetCodeBody(source);
        }

        @Override
        public ThirdPartyPayInsuranceOnlyGetCodeBody[] newArray(int size) {
            return new ThirdPartyPayInsuranceOnlyGetCodeBody[size];
        }
    };
}
