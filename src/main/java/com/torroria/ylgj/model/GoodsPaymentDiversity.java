/*
 * Parcelable holder for a list of FreightBeansBean items, each with four string fields (amount,
 * id, name, must) that Gson also maps from JSON. Writing to a Parcel sends the list through
 * writeList, which writes every item through its own writeToParcel. Reading builds a new ArrayList
 * and refills it through readList, using FreightBeansBean's class loader to find its CREATOR.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoodsPaymentDiversity implements Parcelable {
    public ArrayList<FreightBeansBean> getFreightBeans() {
        return freightBeans;
    }

    public void setFreightBeans(ArrayList<FreightBeansBean> freightBeans) {
        this.freightBeans = freightBeans;
    }

    public static class FreightBeansBean implements Parcelable {
        @SerializedName("amount")
        private String amount;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("must")
        private String must;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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

        public String getMust() {
            return must;
        }

        public void setMust(String must) {
            this.must = must;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The four writes must stay in the same order as the reads in the Parcel constructor:
         * amount, id, name, must. Swapping two lines on one side silently puts values into the
         * wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.amount);
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.must);
        }

        public FreightBeansBean() {
        }

        /**
         * Called only from CREATOR; reads the strings back in the order writeToParcel wrote them.
         */
        protected FreightBeansBean(Parcel in) {
            this.amount = in.readString();
            this.id = in.readString();
            this.name = in.readString();
            this.must = in.readString();
        }

        /**
         * Lets readList and other Parcel readers rebuild an item from its parceled strings.
         */
        public static final Creator<FreightBeansBean> CREATOR = new Creator<FreightBeansBean>() {
            @Override
            public FreightBeansBean createFromParcel(Parcel source) {
                return new FreightBeansBean(source);
            }

            @Override
            public FreightBeansBean[] newArray(int size) {
                return new FreightBeansBean[size];
            }
        };
    }

    @SerializedName("freightBeans")
    private ArrayList<FreightBeansBean> freightBeans;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1, which readList treats as no items, so null
        // comes back as an empty list.
        dest.writeList(this.freightBeans);
    }

    public GoodsPaymentDiversity() {
    }

    protected GoodsPaymentDiversity(Parcel in) {
        // The list is created first because readList appends into an existing list and does not
        // allocate one.
        this.freightBeans = new ArrayList<FreightBeansBean>();
        in.readList(this.freightBeans,FreightBeansBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GoodsPaymentDiversity> CREATOR = new Parcelable.Creator<GoodsPaymentDiversity>() {
        @Override
        public GoodsPaymentDiversity createFromParcel(Parcel source) {
            return new GoodsPaymentDiversity(source);
        }

        @Override
        public GoodsPaymentDiversity[] newArray(int size) {
            return new GoodsPaymentDiversity[size];
        }
    };
}
