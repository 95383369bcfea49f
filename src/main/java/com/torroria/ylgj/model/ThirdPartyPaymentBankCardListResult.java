/*
 * Response model that Gson fills from JSON with an int state, a message and a list of bank entries
 * under the key cpcnBankList. Android can also pass it between components as a Parcelable. The
 * outer writeToParcel stores state and message, then hands each list element to
 * CpcnBankListBean.writeToParcel through writeTypedList. The Parcel constructor reverses this with
 * createTypedArrayList and the nested CREATOR, so both classes must keep their write and read
 * orders in step.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ThirdPartyPaymentBankCardListResult implements Parcelable {

    /**
     * Stays 0 if the JSON has no state key, so 0 cannot be told apart from an absent value.
     */
    @SerializedName("state")
    private int state;
    @SerializedName("message")
    private String message;
    /**
     * Null when the JSON omits cpcnBankList, and an empty list when the JSON holds an empty array.
     */
    @SerializedName("cpcnBankList")
    private ArrayList<CpcnBankListBean> cpcnBankList;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<CpcnBankListBean> getCpcnBankList() {
        return cpcnBankList;
    }

    public void setCpcnBankList(ArrayList<CpcnBankListBean> cpcnBankList) {
        this.cpcnBankList = cpcnBankList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // State goes first as an int and message second; the Parcel constructor reads them in that
        // order.
        dest.writeInt(this.state);
        dest.writeString(this.message);
        // writeTypedList writes a length of -1 for a null list, so a missing list comes back as
        // null rather than empty. For a list of two banks it writes the count 2, then each bean's
        // four fields in turn.
        dest.writeTypedList(this.cpcnBankList);
    }

    public ThirdPartyPaymentBankCardListResult() {
    }

    protected ThirdPartyPaymentBankCardListResult(Parcel in) {
        this.state = in.readInt();
        this.message = in.readString();
        // createTypedArrayList uses CpcnBankListBean.CREATOR to rebuild each element and returns
        // an ArrayList, matching the field's declared type.
        this.cpcnBankList = in.createTypedArrayList(CpcnBankListBean.CREATOR);
    }

    public static final Creator<ThirdPartyPaymentBankCardListResult> CREATOR = new Creator<ThirdPartyPaymentBankCardListResult>() {
        @Override
        public ThirdPartyPaymentBankCardListResult createFromParcel(Parcel source) {
            return new ThirdPartyPaymentBankCardListResult(source);
        }

        @Override
        public ThirdPartyPaymentBankCardListResult[] newArray(int size) {
            return new ThirdPartyPaymentBankCardListResult[size];
        }
    };

    /**
     * Bank entry inside cpcnBankList with id, bankId, bankName and isCheck, all mapped from JSON
     * keys of the same names. It parcels its own fields in the order id, bankId, bankName,
     * isCheck, which its Parcel constructor repeats.
     */
    public static class CpcnBankListBean implements Parcelable {
        @SerializedName("id")
        private int id;
        @SerializedName("bankId")
        private String bankId;
        @SerializedName("bankName")
        private String bankName;
        /**
         * The field is named isCheck while the accessors are isCheck and setCheck. Gson matches
         * the JSON key to the field, so the accessor names do not affect serialization.
         */
        @SerializedName("isCheck")
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.bankId);
            dest.writeString(this.bankName);
            // isCheck travels as a single byte, 1 for true and 0 for false. The constructor turns
            // any non-zero byte back into true.
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        }

        public CpcnBankListBean() {
        }

        protected CpcnBankListBean(Parcel in) {
            this.id = in.readInt();
            this.bankId = in.readString();
            this.bankName = in.readString();
            this.isCheck = in.readByte() != 0;
        }

        /**
         * Used by the outer class's createTypedArrayList to build each list element. newArray
         * returns a null-filled array.
         */
        public static final Creator<CpcnBankListBean> CREATOR = new Creator<CpcnBankListBean>() {
            @Override
            public CpcnBankListBean createFromParcel(Parcel source) {
                return new CpcnBankListBean(source);
            }

            @Override
            public CpcnBankListBean[] newArray(int size) {
                return new CpcnBankListBean[size];
            }
        };
    }
}
