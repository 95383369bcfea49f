package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson request body that can also be passed between Android components as a Parcelable. orderIds
 * is a single String, not a list.
 */
public class ThirdPartyPayAllOrderGetCodeBody implements Parcelable {

    @SerializedName("txSNBinding")
    private String txSNBinding;
    @SerializedName("fbzId")
    private String fbzId;
    @SerializedName("password")
    private String password;
    @SerializedName("appType")
    private String appType;
    @SerializedName("orderIds")
    private String orderIds;

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. Parcel
        // values carry no names, so swapping two strings would silently put each value in the
        // other field.
        dest.writeString(this.txSNBinding);
        dest.writeString(this.fbzId);
        dest.writeString(this.password);
        dest.writeString(this.appType);
        dest.writeString(this.orderIds);
    }

    public ThirdPartyPayAllOrderGetCodeBody() {
    }

    /**
     * Reads back in the order writeToParcel wrote: three strings, then the int, then the last
     * string.
     */
    protected ThirdPartyPayAllOrderGetCodeBody(Parcel in) {
        this.txSNBinding = in.readString();
        this.fbzId = in.readString();
        this.password = in.readString();
        this.appType = in.readString();
        this.orderIds = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when it rebuilds the object, so it must
     * stay public, static and final.
     */
    public static final Creator<ThirdPartyPayAllOrderGetCodeBody> CREATOR = new Creator<ThirdPartyPayAllOrderGetCodeBody>() {
        @Override
        public ThirdPartyPayAllOrderGetCodeBody createFromParcel(Parcel source) {
            return new ThirdPartyPayAllOrderGetCodeBody(source);
        }

        @Override
        public ThirdPartyPayAllOrderGetCodeBody[] newArray(int size) {
            return new ThirdPartyPayAllOrderGetCodeBody[size];
        }
    };
}
