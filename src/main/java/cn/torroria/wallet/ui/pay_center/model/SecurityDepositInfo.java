/*
 * Stores a name and an amount as two strings. Both are written to an Android Parcel in that order
 * and rebuilt from one in the same order.
 */
package cn.torroria.wallet.ui.pay_center.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One fee of an order (name and amount), e.g. a part of the freight or a deposit.
 * Carried inside {@link OrderFormSubmitBody} as a Parcelable.
 */
public class SecurityDepositInfo implements Parcelable {
    private String name;
    private String amount;

    public SecurityDepositInfo() {
    }

    /**
     * Neither value is checked; a null string is written to the Parcel and read back as null.
     */
    public SecurityDepositInfo(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    /**
     * Must read name before amount to match writeToParcel; swapping either order swaps the two
     * values.
     */
    protected SecurityDepositInfo(Parcel in) {
        this.name = in.readString();
        this.amount = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.amount);
    }

    public static final Creator<SecurityDepositInfo> CREATOR = new Creator<SecurityDepositInfo>() {
        @Override
        public SecurityDepositInfo createFromParcel(Parcel source) {
            return new SecurityDepositInfo(source);
        }

        @Override
        public SecurityDepositInfo[] newArray(int size) {
            return new SecurityDepositInfo[size];
        }
    };
}
