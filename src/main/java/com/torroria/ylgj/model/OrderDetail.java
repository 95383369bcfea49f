/*
 * Holds one order's detail response as Gson fills it from JSON: a state and message string, a
 * BidDetailBean with the order's bid, route, vehicle and contact fields, an untyped insurance
 * value and a list of LkProducts entries. Gson writes fields directly by reflection, matching each
 * field to the key in its @SerializedName or, without one, to the field name itself, so
 * declaration order and the setters play no part in parsing. LkProducts also implements
 * Parcelable, so entries can be placed in an Intent or Bundle and rebuilt on the other side
 * through its CREATOR. No method here checks or derives anything; every accessor reads or writes
 * one field.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds this through its implicit no-argument constructor, so every field starts as null
 * until the matching key is read; a key absent from the JSON leaves its field null rather than an
 * empty object or list.
 */
public class OrderDetail {

    @SerializedName("bidDetail")
    private BidDetailBean bidDetail;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: an object becomes a
     * map, an array a list, a number a Double, text a String. Callers must test the type before
     * casting, and a cast to Integer fails even for a whole number.
     */
    @SerializedName("insurance")
    private Object insurance;
    private List<LkProducts> lkproducts;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<LkProducts> getLkproducts() {
        return lkproducts;
    }

    public void setLkproducts(List<LkProducts> lkproducts) {
        this.lkproducts = lkproducts;
    }

    /**
     * The response's status arrives as a string, so compare it with equals rather than as a
     * number; it is null when the key is missing.
     */
    @SerializedName("state")
    private String state;
    @SerializedName("message")
    private String message;

    public Object getInsurance() {
        return insurance;
    }

    public void setInsurance(Object insurance) {
        this.insurance = insurance;
    }

    public BidDetailBean getBidDetail() {
        return bidDetail;
    }

    /**
     * Replaces the reference only; the previously held bean is left as it was.
     */
    public void setBidDetail(BidDetailBean bidDetail) {
        this.bidDetail = bidDetail;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One product entry. Its only constructor reads a Parcel and is protected, so outside this
     * package and subclasses new entries come from CREATOR or from Gson, which, finding no
     * no-argument constructor, allocates the object without running any constructor and then sets
     * the fields.
     */
    public static class LkProducts implements Parcelable{

        private String cartegory;
        /**
         * A missing or null rate leaves 0.0, which cannot be told apart from a real zero.
         */
        private double rate;
        private int id;
        private String type;

        /**
         * Reads values in the same order writeToParcel wrote them: string, double, int, string. A
         * Parcel has no field names, so swapping or adding a read on only one side shifts every
         * later value and yields wrong data or an exception.
         */
        protected LkProducts(Parcel in) {
            cartegory = in.readString();
            rate = in.readDouble();
            id = in.readInt();
            type = in.readString();
        }

        public void setCartegory(String cartegory) {
            this.cartegory = cartegory;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCartegory() {
            return cartegory;
        }

        public double getRate() {
            return rate;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        /**
         * Write order must match the Parcel constructor exactly. flags is not used, since every
         * field is a plain value written in full.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cartegory);
            dest.writeDouble(rate);
            dest.writeInt(id);
            dest.writeString(type);
        }

        /**
         * 0 tells Android the parcel holds no file descriptors or other special objects.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks this up by reflection as the public static field named CREATOR when it
         * rebuilds an entry from a Parcel; renaming it or dropping static or public makes that
         * lookup fail.
         */
        public static final Parcelable.Creator<LkProducts> CREATOR = new Parcelable.Creator<LkProducts>() {
            @Override
            public LkProducts createFromParcel(Parcel in) {
                return new LkProducts(in);
            }

            @Override
            public LkProducts[] newArray(int size) {
                return new LkProducts[size];
            }
        };
    }


    public static class BidDetailBean {

        /**
         * Read as an int: a JSON value with a fractional part, such as 12.5, makes Gson throw
         * during parsing rather than round, and the whole response fails to parse.
         */
        @SerializedName("distance")
        private int distance;

        @SerializedName("fbzTax")
        private double fbzTax;
        @SerializedName("id")
        private String id;
        /**
         * Kept as the raw string from JSON; nothing here parses it into a date.
         */
        @SerializedName("createDate")
        private String createDate;
        @SerializedName("cyzId")
        private String cyzId;
        @SerializedName("fbzId")
        private String fbzId;
        @SerializedName("carType")
        private String carType;
        /**
         * Numeric state, paired with orderStateShow, which carries ready display text; this class
         * does not keep the two in step, so a setter changes only one of them.
         */
        @SerializedName("orderState")
        private int orderState;
        @SerializedName("payTotal")
        private double payTotal;
        /**
         * Untyped like the other Object fields, so a null value, a string and a number all arrive
         * as different types.
         */
        @SerializedName("loadTime")
        private Object loadTime;
        @SerializedName("fbzName")
        private String fbzName;
        @SerializedName("startAddress")
        private String startAddress;
        @SerializedName("arriveAddress")
        private String arriveAddress;
        /**
         * Stored as text; callers that need a number must parse it, and Double.parseDouble throws
         * on null or non-numeric text.
         */
        @SerializedName("startLatitude")
        private String startLatitude;
        @SerializedName("carLoad")
        private Object carLoad;
        /**
         * price, payTotal and fbzTax are separate doubles copied from JSON; nothing here computes
         * one from the others, and as binary floating-point values they may not hold decimal
         * amounts exactly.
         */
        @SerializedName("price")
        private double price;
        @SerializedName("bidId")
        private String bidId;
        @SerializedName("weight")
        private double weight;
        @SerializedName("payType")
        private Object payType;
        @SerializedName("img")
        private Object img;
        @SerializedName("img2")
        private Object img2;
        /**
         * Flag sent as a number, not a boolean; a JSON true or false here makes Gson fail to
         * parse, and a missing key reads as 0.
         */
        @SerializedName("isNeedInvoice")
        private int isNeedInvoice;
        @SerializedName("isNeedUnload")
        private Object isNeedUnload;
        @SerializedName("finishWeight")
        private double finishWeight;
        /**
         * Both counts are taken as sent; nothing here relates them to each other or to any list.
         */
        @SerializedName("confirmCyzCnt")
        private int confirmCyzCnt;
        @SerializedName("bidCyzCnt")
        private int bidCyzCnt;
        @SerializedName("reqType")
        private int reqType;
        /**
         * Separate from the outer class's Object insurance field: each reads the insurance key of
         * its own JSON object, and here it must be an integer.
         */
        @SerializedName("insurance")
        private int insurance;
        @SerializedName("cyzCarLoad")
        private double cyzCarLoad;
        @SerializedName("cyzCarLength")
        private double cyzCarLength;
        @SerializedName("cyzCarType")
        private String cyzCarType;
        @SerializedName("cyzLicense")
        private String cyzLicense;
        @SerializedName("cyzName")
        private String cyzName;
        @SerializedName("cyzState")
        private int cyzState;
        @SerializedName("bidTime")
        private String bidTime;
        @SerializedName("arriveLimit")
        private int arriveLimit;
        @SerializedName("deliverTime")
        private String deliverTime;
        @SerializedName("availableTime")
        private Object availableTime;
        /**
         * Contact numbers stay as strings, so leading zeros and symbols survive.
         */
        @SerializedName("deliverPhone")
        private String deliverPhone;
        @SerializedName("arrivePhone")
        private String arrivePhone;
        @SerializedName("goodsRemark")
        private Object goodsRemark;
        @SerializedName("carLength")
        private double carLength;
        @SerializedName("carVolume")
        private Object carVolume;
        @SerializedName("priceType")
        private int priceType;
        @SerializedName("publishScope")
        private int publishScope;
        @SerializedName("startProvince")
        private String startProvince;
        @SerializedName("cyzTel")
        private String cyzTel;
        @SerializedName("goodsName")
        private String goodsName;
        /**
         * bidWeight, weight and finishWeight are independent doubles; no check here keeps them in
         * any order or range.
         */
        @SerializedName("bidWeight")
        private double bidWeight;
        @SerializedName("arriveLatitude")
        private String arriveLatitude;
        @SerializedName("arriveProvince")
        private String arriveProvince;
        @SerializedName("deliverUsername")
        private String deliverUsername;
        @SerializedName("startAddressDetail")
        private String startAddressDetail;
        @SerializedName("arriveAddressDetail")
        private String arriveAddressDetail;
        @SerializedName("arriveUsername")
        private String arriveUsername;
        @SerializedName("orderStateShow")
        private String orderStateShow;
        /**
         * Untyped, so a score may arrive as a Double, a String or null depending on the JSON.
         */
        @SerializedName("cyzScore")
        private Object cyzScore;

        /**
         * Like every accessor below, this reads or writes one field with no validation, so a
         * setter accepts any value, including null for object fields.
         */
        public Object getCyzScore() {
            return cyzScore;
        }

        public void setCyzScore(Object cyzScore) {
            this.cyzScore = cyzScore;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public double getFbzTax() {
            return fbzTax;
        }

        public void setFbzTax(double fbzTax) {
            this.fbzTax = fbzTax;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public void setPayTotal(double payTotal) {
            this.payTotal = payTotal;
        }

        public Object getLoadTime() {
            return loadTime;
        }

        public void setLoadTime(Object loadTime) {
            this.loadTime = loadTime;
        }

        public String getFbzName() {
            return fbzName;
        }

        public void setFbzName(String fbzName) {
            this.fbzName = fbzName;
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

        public String getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(String startLatitude) {
            this.startLatitude = startLatitude;
        }

        public Object getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(Object carLoad) {
            this.carLoad = carLoad;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getBidId() {
            return bidId;
        }

        public void setBidId(String bidId) {
            this.bidId = bidId;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        public Object getImg() {
            return img;
        }

        public void setImg(Object img) {
            this.img = img;
        }

        public Object getImg2() {
            return img2;
        }

        public void setImg2(Object img2) {
            this.img2 = img2;
        }

        public int getIsNeedInvoice() {
            return isNeedInvoice;
        }

        public void setIsNeedInvoice(int isNeedInvoice) {
            this.isNeedInvoice = isNeedInvoice;
        }

        public Object getIsNeedUnload() {
            return isNeedUnload;
        }

        public void setIsNeedUnload(Object isNeedUnload) {
            this.isNeedUnload = isNeedUnload;
        }

        public double getFinishWeight() {
            return finishWeight;
        }

        public void setFinishWeight(double finishWeight) {
            this.finishWeight = finishWeight;
        }

        public int getConfirmCyzCnt() {
            return confirmCyzCnt;
        }

        public void setConfirmCyzCnt(int confirmCyzCnt) {
            this.confirmCyzCnt = confirmCyzCnt;
        }

        public int getBidCyzCnt() {
            return bidCyzCnt;
        }

        public void setBidCyzCnt(int bidCyzCnt) {
            this.bidCyzCnt = bidCyzCnt;
        }

        public int getReqType() {
            return reqType;
        }

        public void setReqType(int reqType) {
            this.reqType = reqType;
        }

        public int getInsurance() {
            return insurance;
        }

        public void setInsurance(int insurance) {
            this.insurance = insurance;
        }

        public double getCyzCarLoad() {
            return cyzCarLoad;
        }

        public void setCyzCarLoad(double cyzCarLoad) {
            this.cyzCarLoad = cyzCarLoad;
        }

        public double getCyzCarLength() {
            return cyzCarLength;
        }

        public void setCyzCarLength(double cyzCarLength) {
            this.cyzCarLength = cyzCarLength;
        }

        public String getCyzCarType() {
            return cyzCarType;
        }

        public void setCyzCarType(String cyzCarType) {
            this.cyzCarType = cyzCarType;
        }

        public String getCyzLicense() {
            return cyzLicense;
        }

        public void setCyzLicense(String cyzLicense) {
            this.cyzLicense = cyzLicense;
        }

        public String getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
        }

        public int getCyzState() {
            return cyzState;
        }

        public void setCyzState(int cyzState) {
            this.cyzState = cyzState;
        }

        public String getBidTime() {
            return bidTime;
        }

        public void setBidTime(String bidTime) {
            this.bidTime = bidTime;
        }

        public int getArriveLimit() {
            return arriveLimit;
        }

        public void setArriveLimit(int arriveLimit) {
            this.arriveLimit = arriveLimit;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public Object getAvailableTime() {
            return availableTime;
        }

        public void setAvailableTime(Object availableTime) {
            this.availableTime = availableTime;
        }

        public String getDeliverPhone() {
            return deliverPhone;
        }

        public void setDeliverPhone(String deliverPhone) {
            this.deliverPhone = deliverPhone;
        }

        public String getArrivePhone() {
            return arrivePhone;
        }

        public void setArrivePhone(String arrivePhone) {
            this.arrivePhone = arrivePhone;
        }

        public Object getGoodsRemark() {
            return goodsRemark;
        }

        public void setGoodsRemark(Object goodsRemark) {
            this.goodsRemark = goodsRemark;
        }

        public double getCarLength() {
            return carLength;
        }

        public void setCarLength(double carLength) {
            this.carLength = carLength;
        }

        public Object getCarVolume() {
            return carVolume;
        }

        public void setCarVolume(Object carVolume) {
            this.carVolume = carVolume;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public int getPublishScope() {
            return publishScope;
        }

        public void setPublishScope(int publishScope) {
            this.publishScope = publishScope;
        }

        public String getStartProvince() {
            return startProvince;
        }

        public void setStartProvince(String startProvince) {
            this.startProvince = startProvince;
        }

        public String getCyzTel() {
            return cyzTel;
        }

        public void setCyzTel(String cyzTel) {
            this.cyzTel = cyzTel;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getBidWeight() {
            return bidWeight;
        }

        public void setBidWeight(double bidWeight) {
            this.bidWeight = bidWeight;
        }

        public String getArriveLatitude() {
            return arriveLatitude;
        }

        public void setArriveLatitude(String arriveLatitude) {
            this.arriveLatitude = arriveLatitude;
        }

        public String getArriveProvince() {
            return arriveProvince;
        }

        public void setArriveProvince(String arriveProvince) {
            this.arriveProvince = arriveProvince;
        }

        public String getDeliverUsername() {
            return deliverUsername;
        }

        public void setDeliverUsername(String deliverUsername) {
            this.deliverUsername = deliverUsername;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public void setStartAddressDetail(String startAddressDetail) {
            this.startAddressDetail = startAddressDetail;
        }

        public String getArriveAddressDetail() {
            return arriveAddressDetail;
        }

        public void setArriveAddressDetail(String arriveAddressDetail) {
            this.arriveAddressDetail = arriveAddressDetail;
        }

        public String getArriveUsername() {
            return arriveUsername;
        }

        public void setArriveUsername(String arriveUsername) {
            this.arriveUsername = arriveUsername;
        }

        /**
         * Returns display text as received, independent of getOrderState.
         */
        public String getOrderStateShow() {
            return orderStateShow;
        }

        public void setOrderStateShow(String orderStateShow) {
            this.orderStateShow = orderStateShow;
        }
    }
}
