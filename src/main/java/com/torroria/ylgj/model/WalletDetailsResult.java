/*
 * Carries one page of wallet transaction records from the server: a state string and a list of
 * DataBean records. Each DataBean can also be written to an Android Parcel and rebuilt from one,
 * so a single record can travel in a Bundle or Intent; the outer answer cannot.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class WalletDetailsResult {
    private String state;
    /**
     * Stays null when the JSON has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One transaction record, parsed from JSON and also parcelable on its own.
     */
    public static class DataBean implements Parcelable {
        private String serialNo;
        private int dealType;
        private int inOut;
        private String dealMoney;
        private String createTime;
        private String amount;
        private String remark;
        private int result;

        /**
         * No-argument constructor for building a record field by field, as Gson does; every field
         * starts at its default.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: one string, two ints, four strings,
         * then one int; changing either method alone shifts every later read.
         */
        protected DataBean(Parcel in) {
            serialNo = in.readString();
            dealType = in.readInt();
            inOut = in.readInt();
            dealMoney = in.readString();
            createTime = in.readString();
            amount = in.readString();
            remark = in.readString();
            result = in.readInt();
        }

        /**
         * This write order is the contract the Parcel constructor reads back, so a new field must
         * go in at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(serialNo);
            dest.writeInt(dealType);
            dest.writeInt(inOut);
            dest.writeString(dealMoney);
            dest.writeString(createTime);
            dest.writeString(amount);
            dest.writeString(remark);
            dest.writeInt(result);
        }

        @Override
        public int describeContents() {
            // 0 means no written value is a file descriptor.
            return 0;
        }

        /**
         * Android finds this field by its name, so it must stay public, static and named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public int getDealType() {
            return dealType;
        }

        public void setDealType(int dealType) {
            this.dealType = dealType;
        }

        public int getInOut() {
            return inOut;
        }

        public void setInOut(int inOut) {
            this.inOut = inOut;
        }

        public String getDealMoney() {
            return dealMoney;
        }

        public void setDealMoney(String dealMoney) {
            this.dealMoney = dealMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

    }
}
