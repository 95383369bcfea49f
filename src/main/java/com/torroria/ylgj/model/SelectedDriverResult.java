/*
 * Holds one order record as Java fields, with groups prefixed cyz and req, addresses, contact
 * phones, prices, state and a list of FreightBeansBean items. Gson fills each field from the key
 * in its @SerializedName. Every value except freightBeans is a String, so callers parse numbers
 * and codes themselves. A key missing from the JSON leaves its field null, because no getter or
 * setter checks or converts anything. Only the nested FreightBeansBean implements Parcelable, so
 * its items can travel through an Android Parcel on their own while the outer class cannot.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Each getter and setter touches exactly one field, so any parsing happens in callers:
 * Double.parseDouble(getPayTotal()) turns "12.5" into 12.5, but if the payTotal key was absent the
 * getter returns null and that call throws NullPointerException.
 */
public class SelectedDriverResult {

    /**
     * The JSON key is the snake_case dealer_id while the field is camelCase. Only the annotation
     * links them, so renaming the field is harmless, but changing the annotation value stops that
     * key from being read.
     */
    @SerializedName("dealer_id")
    private String dealerId;
    @SerializedName("receiptCode")
    private String receiptCode;
    @SerializedName("deliverTime")
    private String deliverTime;
    @SerializedName("cyzComment")
    private String cyzComment;
    @SerializedName("cyzName")
    private String cyzName;
    @SerializedName("cyzTel")
    private String cyzTel;
    @SerializedName("cyzLicense")
    private String cyzLicense;
    @SerializedName("cyzCarType")
    private String cyzCarType;
    @SerializedName("cyzCarLoad")
    private String cyzCarLoad;
    @SerializedName("cyzCarLength")
    private String cyzCarLength;
    @SerializedName("reqType")
    private String reqType;
    @SerializedName("reqCarLoad")
    private String reqCarLoad;
    @SerializedName("requirementId")
    private String requirementId;

    /**
     * Java lets this accessor use remark even though the field is declared further down. Where the
     * field sits among the others has no effect on how Gson maps it.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @SerializedName("total")
    private String total;
    @SerializedName("id")
    private String id;
    @SerializedName("payTotal")
    private String payTotal;
    @SerializedName("remark")
    private String remark;// 备注
    @SerializedName("carLengthMax")
    private String carLengthMax;
    @SerializedName("cyzId")
    private String cyzId;
    @SerializedName("arrivePhone")
    private String arrivePhone;
    @SerializedName("deliverPhone")
    private String deliverPhone;
    @SerializedName("payId")
    private String payId;
    @SerializedName("orderState")
    private String orderState;
    /**
     * Held as text, so the codes arrive as "0" or "1" rather than numbers. Comparing with the int
     * constants in SourceList, such as PRICE_TYPE_FIXED_PRICE, needs Integer.parseInt or
     * String.valueOf first. Two strings must be compared with equals, not ==.
     */
    @SerializedName("priceType")
    private String priceType;// 计价类型0,一口价1,面议
    @SerializedName("fbzComment")
    private String fbzComment;
    @SerializedName("arriveLimit")
    private String arriveLimit;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("orderStateShow")
    private String orderStateShow;
    @SerializedName("orderPriceShow")
    private String orderPriceShow;
    /**
     * Each address comes in two server-supplied forms, ShowAll and ShowShort. Neither is derived
     * from the other here, so setting one leaves its partner unchanged.
     */
    @SerializedName("startAddressShowAll")
    private String startAddressShowAll;
    @SerializedName("startAddressShowShort")
    private String startAddressShowShort;
    @SerializedName("arriveAddressShowAll")
    private String arriveAddressShowAll;
    @SerializedName("arriveAddressShowShort")
    private String arriveAddressShowShort;
    @SerializedName("reqCarLength")
    private String reqCarLength;
    @SerializedName("reqWeight")
    private String reqWeight;
    @SerializedName("reqCarType")
    private String reqCarType;
    /**
     * Gson builds this list from a JSON array, one FreightBeansBean per element. When the key is
     * absent the field stays null rather than empty, so callers must check for null before
     * iterating.
     */
    @SerializedName("freightBeans")
    private ArrayList<FreightBeansBean> freightBeans;
    @SerializedName("priceShow")
    private String priceShow;
    @SerializedName("score")
    private String score;// 用户评分
    @SerializedName("tradeNum")
    private String tradeNum;// 接单完成单量
    /**
     * The JSON key followNum is read into a field named fellowNum. The accessors getFollowNum and
     * setFollowNum use the key's spelling, so renaming the field needs only the annotation kept as
     * is.
     */
    @SerializedName("followNum")
    private String fellowNum;// 接单被关注量
    @SerializedName("deliverUsername")
    private String deliverUsername;
    @SerializedName("bidTime")
    private String bidTime;
    @SerializedName("arriveUsername")
    private String arriveUsername;
    @SerializedName("bidWeight")
    private String bidWeight;

    public String getCyzCarType() {
        return cyzCarType;
    }

    public void setCyzCarType(String cyzCarType) {
        this.cyzCarType = cyzCarType;
    }

    public String getBidWeight() {
        return bidWeight;
    }

    public void setBidWeight(String bidWeight) {
        this.bidWeight = bidWeight;
    }

    public String getCyzCarLoad() {
        return cyzCarLoad;
    }

    public void setCyzCarLoad(String cyzCarLoad) {
        this.cyzCarLoad = cyzCarLoad;
    }

    public String getDeliverUsername() {
        return deliverUsername;
    }

    public void setDeliverUsername(String deliverUsername) {
        this.deliverUsername = deliverUsername;
    }

    public String getBidTime() {
        return bidTime;
    }

    public void setBidTime(String bidTime) {
        this.bidTime = bidTime;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public String getCyzLicense() {
        return cyzLicense;
    }

    public void setCyzLicense(String cyzLicense) {
        this.cyzLicense = cyzLicense;
    }

    public String getArrivePhone() {
        return arrivePhone;
    }

    public void setArrivePhone(String arrivePhone) {
        this.arrivePhone = arrivePhone;
    }

    public String getArriveUsername() {
        return arriveUsername;
    }

    public void setArriveUsername(String arriveUsername) {
        this.arriveUsername = arriveUsername;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }

    public String getFollowNum() {
        return fellowNum;
    }

    public void setFollowNum(String fellowNum) {
        this.fellowNum = fellowNum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public String getFbzComment() {
        return fbzComment;
    }

    public void setFbzComment(String fbzComment) {
        this.fbzComment = fbzComment;
    }

    public String getCyzComment() {
        return cyzComment;
    }

    public void setCyzComment(String cyzComment) {
        this.cyzComment = cyzComment;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getArriveLimit() {
        return arriveLimit;
    }

    public void setArriveLimit(String arriveLimit) {
        this.arriveLimit = arriveLimit;
    }

    public String getDeliverPhone() {
        return deliverPhone;
    }

    public void setDeliverPhone(String deliverPhone) {
        this.deliverPhone = deliverPhone;
    }


    public String getCarLengthMax() {
        return carLengthMax;
    }

    public void setCarLengthMax(String carLengthMax) {
        this.carLengthMax = carLengthMax;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getCyzId() {
        return cyzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public String getCyzTel() {
        return cyzTel;
    }

    public void setCyzTel(String cyzTel) {
        this.cyzTel = cyzTel;
    }


    public String getPayTotal() {
        return payTotal;
    }

    public void setPayTotal(String payTotal) {
        this.payTotal = payTotal;
    }

    public String getOrderPriceShow() {
        return orderPriceShow;
    }

    public void setOrderPriceShow(String orderPriceShow) {
        this.orderPriceShow = orderPriceShow;
    }

    public String getOrderStateShow() {
        return orderStateShow;
    }

    public void setOrderStateShow(String orderStateShow) {
        this.orderStateShow = orderStateShow;
    }

    public String getCyzName() {
        return cyzName;
    }

    public void setCyzName(String cyzName) {
        this.cyzName = cyzName;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getRequirementId() {
        return requirementId;
    }

    public void setRequirementId(String requirementId) {
        this.requirementId = requirementId;
    }

    public String getStartAddressShowAll() {
        return startAddressShowAll;
    }

    public void setStartAddressShowAll(String startAddressShowAll) {
        this.startAddressShowAll = startAddressShowAll;
    }

    public String getStartAddressShowShort() {
        return startAddressShowShort;
    }

    public void setStartAddressShowShort(String startAddressShowShort) {
        this.startAddressShowShort = startAddressShowShort;
    }

    public String getArriveAddressShowShort() {
        return arriveAddressShowShort;
    }

    public void setArriveAddressShowShort(String arriveAddressShowShort) {
        this.arriveAddressShowShort = arriveAddressShowShort;
    }

    public String getArriveAddressShowAll() {
        return arriveAddressShowAll;
    }

    public void setArriveAddressShowAll(String arriveAddressShowAll) {
        this.arriveAddressShowAll = arriveAddressShowAll;
    }

    public String getCyzCarLength() {
        return cyzCarLength;
    }

    public void setCyzCarLength(String cyzCarLength) {
        this.cyzCarLength = cyzCarLength;
    }

    public String getReqCarLoad() {
        return reqCarLoad;
    }

    public void setReqCarLoad(String reqCarLoad) {
        this.reqCarLoad = reqCarLoad;
    }

    public String getPriceShow() {
        return priceShow;
    }

    public void setPriceShow(String priceShow) {
        this.priceShow = priceShow;
    }

    public String getReqCarLength() {
        return reqCarLength;
    }

    public void setReqCarLength(String reqCarLength) {
        this.reqCarLength = reqCarLength;
    }

    public String getReqWeight() {
        return reqWeight;
    }

    public void setReqWeight(String reqWeight) {
        this.reqWeight = reqWeight;
    }

    public String getReqCarType() {
        return reqCarType;
    }

    public void setReqCarType(String reqCarType) {
        this.reqCarType = reqCarType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object.
     */
    public ArrayList<FreightBeansBean> getFreightBeans() {
        return freightBeans;
    }

    /**
     * Stores the given reference as is: later changes to the caller's list show up here too, and
     * passing null leaves the object with no list.
     */
    public void setFreightBeans(ArrayList<FreightBeansBean> freightBeans) {
        this.freightBeans = freightBeans;
    }

    /**
     * One entry of freightBeans. It implements Parcelable, so a single item, or an array built
     * through CREATOR.newArray, can be written to and rebuilt from an Android Parcel.
     */
    public static class FreightBeansBean implements Parcelable {

        /**
         * The order in which the fields are declared does not matter for parceling. Only the order
         * of writes in writeToParcel and of reads in the Parcel constructor must agree.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("must")
        private String must;
        @SerializedName("name")
        private String name;
        @SerializedName("id")
        private String id;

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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        /**
         * Returns 0 because the item holds only strings and no file descriptors, which are what
         * this flag would report.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, name, must, amount in that order, and the Parcel constructor reads them back
         * in the same order. A new field must go in at the same position in both places, or later
         * values shift into the wrong fields. A null string is written as null and read back as
         * null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.must);
            dest.writeString(this.amount);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument one, so this keeps
         * a way to build an empty item whose four fields start null. Gson also uses this
         * constructor when it creates items.
         */
        public FreightBeansBean() {
        }

        /**
         * Protected, so outside code rebuilds items through CREATOR. It must consume exactly the
         * four strings writeToParcel produced, in the same order.
         */
        protected FreightBeansBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.must = in.readString();
            this.amount = in.readString();
        }

        /**
         * Android looks up this field by the name CREATOR to unparcel items, so its name and its
         * public static modifiers must stay.
         */
        public static final Parcelable.Creator<FreightBeansBean> CREATOR = new Parcelable.Creator<FreightBeansBean>() {
            @Override
            public FreightBeansBean createFromParcel(Parcel source) {
                return new FreightBeansBean(source);
            }

            // Returns an array of the given size with every slot null; reading a typed array from
            // a Parcel fills it.
            @Override
            public FreightBeansBean[] newArray(int size) {
                return new FreightBeansBean[size];
            }
        };
    }
}
