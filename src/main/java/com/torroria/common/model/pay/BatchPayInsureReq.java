/*
 * Carries fbzId, a password, appType and a list of InsuranceBean items, each holding goodsValue
 * and id, and lets the whole object pass between Android components as a Parcelable. writeToParcel
 * writes fbzId, the list, password and appType in that order, and the Parcel constructor reads
 * them back in the same order, so the two must always change together. The nested bean does the
 * same for goodsValue then id, and the outer list is rebuilt through InsuranceBean.CREATOR.
 */
package com.torroria.common.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BatchPayInsureReq implements Parcelable {

    private String fbzId;
    private String password;
    /**
     * Defaults to "1" only for objects made with the no-arg constructor; the Parcel constructor
     * overwrites it with whatever was written, including null.
     */
    private String appType = "1";
    private List<InsuranceBean> insurance;

    public BatchPayInsureReq() {
    }

    protected BatchPayInsureReq(Parcel in) {
        fbzId = in.readString();
        // readTypedList fills an existing list, so a fresh ArrayList is needed first; a null list
        // written by writeTypedList comes back here as an empty list.
        insurance = new ArrayList<>();
        in.readTypedList(insurance, InsuranceBean.CREATOR);
        password = in.readString();
        appType = in.readString();
    }

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public List<InsuranceBean> getInsurance() {
        return insurance;
    }

    public void setInsurance(List<InsuranceBean> insurance) {
        this.insurance = insurance;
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

    public static class InsuranceBean implements Parcelable {

        private String goodsValue;
        private String id;

        public InsuranceBean() {
        }

        public String getGoodsValue() {
            return goodsValue;
        }

        public void setGoodsValue(String goodsValue) {
            this.goodsValue = goodsValue;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in the same order as the InsuranceBean(Parcel) constructor reads:
            // goodsValue first, then id.
            dest.writeString(goodsValue);
            dest.writeString(id);

        }

        protected InsuranceBean(Parcel in) {
            goodsValue = in.readString();
            id = in.readString();
        }

        public static final Creator<InsuranceBean> CREATOR = new Creator<InsuranceBean>() {
            @Override
            public InsuranceBean createFromParcel(Parcel in) {
                return new InsuranceBean(in);
            }

            @Override
            public InsuranceBean[] newArray(int size) {
                return new InsuranceBean[size];
            }
        };

        @Override
        public String toString() {
            return "InsuranceBean{" +
                   "goodsValue='" + goodsValue + '\'' +
                   ", id='" + id + '\'' +
                   '}';
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings are written, with no file descriptors.
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fbzId);
        // Each bean goes through its own writeToParcel without its class name, so reading back
        // needs InsuranceBean.CREATOR, as the constructor passes.
        dest.writeTypedList(insurance);
        dest.writeString(password);
        dest.writeString(appType);
    }

    public static final Creator<BatchPayInsureReq> CREATOR = new Creator<BatchPayInsureReq>() {
        @Override
        public BatchPayInsureReq createFromParcel(Parcel in) {
            return new BatchPayInsureReq(in);
        }

        @Override
        public BatchPayInsureReq[] newArray(int size) {
            return new BatchPayInsureReq[size];
        }
    };

    @Override
    public String toString() {
        return "BatchPayInsureReq{" +
               "fbzId='" + fbzId + '\'' +
               ", insurance=" + insurance +
               ", password='" + password + '\'' +
               ", appType='" + appType + '\'' +
               '}';
    }
}
