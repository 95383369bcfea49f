/*
 * Builds the share route, whose only parameter is a Param stored under the key "DATA". The
 * constructor is private, so routes come from the three static factories. Two of them build a
 * Param with only a share mode and SHARE_WAY_ALL set, and shareSourceGoods passes the caller's
 * Param as it is. Param is Parcelable: it writes six strings and then the share-way list, and its
 * Parcel constructor reads them back in the same order.
 */
package com.torroria.common.router;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvotia.base.router.RouterPath;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;

public class ShareRoute extends RouterPath<ShareRoute> {

    public static final String PATH = "/share/main_path";

    public static final String SHARE_MODE_BITMAP = "share_integrate_bitmap";
    public static final String SHARE_MODE_INTEGRATE = "share_integrate";
    public static final String SHARE_MODE_APP_YLGJ = "SHARE_MODE_APP_YLGJ";
    public static final String SHARE_MODE_SOURCE_GOODS = "SHARE_MODE_SOURCE_GOODS";

    public static final String SHARE_WAY_ALL = "SHARE_WAY_ALL";
    public static final String SHARE_WAY_WE_CHAT_FRIENDS = "SHARE_WAY_WE_CHAT_FRIENDS";
    public static final String SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE = "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE";
    public static final String SHARE_WAY_QQ_FRIENDS = "SHARE_WAY_QQ_FRIENDS";
    public static final String SHARE_WAY_QQ_ZONE = "SHARE_WAY_QQ_ZONE";
    public static final String SHARE_WAY_SINA_WEIBO = "SHARE_WAY_SINA_WEIBO";
    public static final String SHARE_WAY_WE_CHAT_COLLECT = "SHARE_WAY_WE_CHAT_COLLECT";
    public static final String SHARE_WAY_DING_TALK_FRIENDS = "SHARE_WAY_DING_TALK_FRIENDS";

    /**
     * Both annotations are source-retained markers with no value list attached, so they document
     * which constants belong to a field but are gone after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareWay {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareMode {
    }

    /**
     * 分享运联工具app
     */
    public static ShareRoute shareAppYLGJ() {
        // Sets share mode SHARE_MODE_APP_YLGJ, leaves all five data fields null, and uses a
        // share-way list holding only SHARE_WAY_ALL.
        return new ShareRoute(new Param(SHARE_MODE_APP_YLGJ, null, null, null, null, null, SHARE_WAY_ALL));
    }

    /**
     * 创建默认的分享路由, 需要子module自己填写数据
     *
     * @param shareMode {@link ShareMode}
     */
    public static ShareRoute createNormalShareRoute(@ShareMode String shareMode) {
        // Works like shareAppYLGJ but with the caller's mode; the five data fields stay null.
        return new ShareRoute(new Param(shareMode, null, null, null, null, null, SHARE_WAY_ALL));
    }

    /**
     * 分享货源
     */
    public static ShareRoute shareSourceGoods(Param param) {
        // The Param passes through unchanged, so its mode and share ways are whatever the caller
        // set.
        return new ShareRoute(param);
    }

    private ShareRoute(Object... data) {
        super(data);
    }

    @Override
    public String[] getParamsKeyArray() {
        // One key for the one Param that each factory passes to the constructor.
        return new String[]{"DATA"};
    }

    @Override
    public String getPath() {
        return PATH;
    }

    public static class Param implements Parcelable {
        @ShareMode
        private String shareModel;
        private String reqId;
        private String goodsName;
        private String startAddress;
        private String arriveAddress;
        private String weightAndWeightUnit;
        @ShareWay
        private ArrayList<String> shareWays;

        /**
         * Leaves every field null, including shareWays.
         */
        public Param() {
        }

        /**
         * The varargs array is copied into a new ArrayList, so later changes to the list leave the
         * caller's array alone. Passing no share ways gives an empty list, while an explicit null
         * array throws NullPointerException from Arrays.asList.
         */
        public Param(@ShareMode String shareModel, String reqId, String goodsName, String startAddress, String arriveAddress, String weightAndWeightUnit, @ShareWay String... shareWays) {
            this.shareModel = shareModel;
            this.reqId = reqId;
            this.goodsName = goodsName;
            this.startAddress = startAddress;
            this.arriveAddress = arriveAddress;
            this.weightAndWeightUnit = weightAndWeightUnit;
            this.shareWays = new ArrayList<>(Arrays.asList(shareWays));
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; reordering one side
         * without the other shifts every value into the wrong field.
         */
        protected Param(Parcel in) {
            shareModel = in.readString();
            reqId = in.readString();
            goodsName = in.readString();
            startAddress = in.readString();
            arriveAddress = in.readString();
            weightAndWeightUnit = in.readString();
            shareWays = in.createStringArrayList();
        }

        /**
         * Required by Parcelable to recreate a Param from a Parcel; newArray only allocates an
         * array of nulls of the given size.
         */
        public static final Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel in) {
                return new Param(in);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };

        @ShareMode
        public String getShareModel() {
            return shareModel;
        }

        public void setShareModel(@ShareMode String shareModel) {
            this.shareModel = shareModel;
        }

        public String getReqId() {
            return reqId;
        }

        public void setReqId(String reqId) {
            this.reqId = reqId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getArriveAddress() {
            return arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        public String getWeightAndWeightUnit() {
            return weightAndWeightUnit;
        }

        public void setWeightAndWeightUnit(String weightAndWeightUnit) {
            this.weightAndWeightUnit = weightAndWeightUnit;
        }

        /**
         * Returns the stored list itself, so a caller's changes show up in this Param.
         */
        public ArrayList<String> getShareWays() {
            return shareWays;
        }

        public void setShareWays(ArrayList<String> shareWays) {
            this.shareWays = shareWays;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shareModel);
            dest.writeString(reqId);
            dest.writeString(goodsName);
            dest.writeString(startAddress);
            dest.writeString(arriveAddress);
            dest.writeString(weightAndWeightUnit);
            // A null shareWays, as left by the no-argument constructor, is written as a null list
            // and read back as null by createStringArrayList.
            dest.writeStringList(shareWays);
        }
    }
}
