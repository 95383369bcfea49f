/*
 * Represents a fee entry that Gson reads from JSON and that Android components pass between
 * themselves as a Parcelable. writeToParcel writes must, id, name and click in that order, and the
 * Parcel constructor reads them back in the same order. CREATOR ties the two together for the
 * framework.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 自定义费用实体
 */
public class PaymentDiversityInfoCustom implements Parcelable {

    @SerializedName("must")
    private String must;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("click")
    private boolean click;

    public String getMust() {
        return must;
    }

    public void setMust(String must) {
        this.must = must;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.must);
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The boolean goes out as a single byte, 1 or 0, and the constructor below turns any
        // non-zero byte back into true.
        dest.writeByte(this.click ? (byte) 1 : (byte) 0);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is written out for callers that build an empty entry.
     */
    public PaymentDiversityInfoCustom() {
    }

    protected PaymentDiversityInfoCustom(Parcel in) {
        // These reads must follow the write order exactly. Adding or reordering a field in one
        // method but not the other shifts every later value into the wrong field.
        this.must = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.click = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PaymentDiversityInfoCustom> CREATOR = new Parcelable.Creator<PaymentDiversityInfoCustom>() {
        @Override
        public PaymentDiversityInfoCustom createFromParcel(Parcel source) {
            return new PaymentDiversityInfoCustom(source);
        }

        @Override
        public PaymentDiversityInfoCustom[] newArray(int size) {
            return new PaymentDiversityInfoCustom[size];
        }
    };
}
