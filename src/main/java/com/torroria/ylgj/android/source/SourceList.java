/*
 * Models one page of freight source listings read from JSON with Gson: a total count and a list of
 * Source records taken from the keys mTotal and rows. Source is a plain mutable record. Gson fills
 * its fields by field name, except publisherState, which is read from fbzState. Its only derived
 * logic is a default for the settlement type and a label lookup built on that default. The static
 * constants define named code values; no code in this file reads them. toString on both classes
 * joins field values into text for logging.
 */
package com.torroria.ylgj.android.source;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Both fields keep their defaults, 0 and null, when the JSON leaves out their keys, so callers
 * must check getSources for null.
 */
public class SourceList {
    /**
     * A String code, unlike the int constants below, so comparisons against it need equals rather
     * than ==.
     */
    public static final String ROUND_WAY = "1";
    /**
     * The groups share values: GOODS_TYPE_HEAVY and PRICE_TYPE_FIXED_PRICE are both 0, and
     * GOODS_TYPE_PARTY, PRICE_TYPE_DISCUSS_PERSONALLY and VIP are all 1. A number only means
     * something together with the field it came from.
     */
    public static final int GOODS_TYPE_HEAVY = 0,
            GOODS_TYPE_PARTY = 1,
            PRICE_TYPE_FIXED_PRICE = 0, PRICE_TYPE_DISCUSS_PERSONALLY = 1,
            PRICE_TYPE_UNIT_PRICE = 2, VIP = 1;

    /**
     * The annotation fixes the JSON key, so renaming the Java field does not change what is read.
     */
    @SerializedName("mTotal")
    private int mTotal;//数据总数
    /**
     * Records come in under rows; the annotation keeps that key even though the field is named
     * mSources.
     */
    @SerializedName("rows")
    private List<Source> mSources;//货源列表

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        mTotal = total;
    }

    /**
     * Returns the same list object the field holds, so changes made through it show up in this
     * instance; null when rows was absent.
     */
    public List<Source> getSources() {
        return mSources;
    }

    public void setSources(List<Source> sources) {
        mSources = sources;
    }

    /**
     * Each Source in the list is printed through its own toString, so the output grows with the
     * page size.
     */
    @Override
    public String toString() {
        return "SourceList{" +
                "mTotal=" + mTotal +
                ", mSources=" + mSources +
                '}';
    }

    /**
     * Source has only the implicit no-argument constructor, so Gson creates instances through it
     * and field initializers such as isRead = false run. JSON keys with no matching field are
     * ignored. Keys that are missing leave primitive fields at 0 or false and reference fields at
     * null.
     */
    public static class Source {

        private double fbzScore;
        private int isFollow;
        /**
         * Read from the JSON key fbzState, while the getter and setter use the name
         * publisherState.
         */
        @SerializedName("fbzState")
        private String publisherState;
        private String registerTime;
        /**
         * Fields declared as Object take whatever JSON shape arrives. Under Gson's default
         * handling a number becomes Double, a string becomes String, an object becomes a map and
         * an array becomes a list, so callers must check the runtime type before casting.
         */
        private Object distance;
        private Object datas;
        private String types;
        private String stats;
        private String id;
        private int state;
        private Object loadTime;
        private double carLength;
        private double carLengthMax;
        private String goodsName;
        private String fbzId;
        private int reqType;
        private double weight;
        private double price;
        private int priceType;
        private Object carLoad;
        private String createDate;
        private Object carVolume;
        private Object payType;
        private Object img;
        private Object img2;
        private int bidCyzCnt;
        private String carType;
        private String arriveAddressDetail;
        private String startProvince;
        private String startDistrict;
        private String startAddressDetail;
        private String arriveProvince;
        private String arriveDistrict;
        /**
         * isNeedInvoice is an int while isNeedUnload further down is an Object, so the first
         * always has a value (0 when absent) and the second may be null or any JSON shape.
         */
        private int isNeedInvoice;
        private String deliverUsername;
        private String arriveUsername;
        private String deliverTime;
        private int arriveLimit;
        private int publishScope;
        private Object availableTime;
        private Object goodsRemark;
        private Object isNeedUnload;
        private int confirmCyzCnt;
        private String startAddress;
        private String arriveAddress;
        private String deliverPhone;
        private String arrivePhone;
        private double finishWeight;
        private String startLatitude;
        private String arriveLatitude;
        private int isVIP;
        private String photoUrl;
        private String businessName;
        private String name;
        private String tel;
        /**
         * Starts as false, so a record counts as unread until setRead is called or the JSON
         * supplies a true isRead value.
         */
        private boolean isRead = false;

        private double waitingCount;

        public double getWaitingCount() {
            return waitingCount;
        }

        public void setWaitingCount(double waitingCount) {
            this.waitingCount = waitingCount;
        }

        /**
         * Declared among the accessors rather than with the other fields, but Gson reads it by
         * name like all the rest.
         */
        private int dzType;

        public int getDzType() {
            return dzType;
        }

        public void setDzType(int dzType) {
            this.dzType = dzType;
        }

        /**
         * Because the field name itself starts with get, its bean getter is getGetOrderState,
         * while the JSON key stays getOrderState.
         */
        private int getOrderState;

        public int getGetOrderState() {
            return getOrderState;
        }

        public void setGetOrderState(int getOrderState) {
            this.getOrderState = getOrderState;
        }

        private String settleType;

        /**
         * Turns null into "-1", whether it comes from a missing JSON key or an explicit
         * setSettleType(null). So this getter never returns null, and getSttleTypeDes relies on
         * that.
         */
        public String getSettleType() {
            return settleType == null? "-1" : settleType;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        /**
         * Maps the settlement code to a display label. "-1", which also covers a null field, gives
         * 先付费. "1" and "2" both end with 定期结算, because case "1" runs on into case "2". Any other
         * code returns null. For example, settleType "2" gives 定期结算, settleType null gives 先付费 and
         * settleType "0" gives null, so callers must handle a null label.
         */
        public String getSttleTypeDes() {
            String des = null;
            // Switching on getSettleType rather than the raw field keeps null out of the String
            // switch, which would throw NullPointerException on it.
            switch (getSettleType()) {
                case "-1":
                    des = "先付费";
                    break;
                case "1":
                    des = "定期结算";
                case "2":
                    des = "定期结算";
            }
            return des;
        }

        /**
         * carLengthMax sits beside carLength as a second double; both default to 0.0 when the JSON
         * leaves them out.
         */
        public double getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(double carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            isRead = read;
        }

        public double getFbzScore() {
            return fbzScore;
        }

        public void setFbzScore(double fbzScore) {
            this.fbzScore = fbzScore;
        }

        /**
         * Held as an int rather than a boolean, so the JSON must carry a number here; a JSON true
         * or false fails to parse into this field.
         */
        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getPublisherState() {
            return publisherState;
        }

        public void setPublisherState(String publisherState) {
            this.publisherState = publisherState;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        /**
         * Returns the Object as deserialized, so it may be a Double, a String, a map or null
         * depending on the JSON.
         */
        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public Object getDatas() {
            return datas;
        }

        public void setDatas(Object datas) {
            this.datas = datas;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getStats() {
            return stats;
        }

        public void setStats(String stats) {
            this.stats = stats;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getLoadTime() {
            return loadTime;
        }

        public void setLoadTime(Object loadTime) {
            this.loadTime = loadTime;
        }

        public double getCarLength() {
            return carLength;
        }

        public void setCarLength(double carLength) {
            this.carLength = carLength;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        public int getReqType() {
            return reqType;
        }

        public void setReqType(int reqType) {
            this.reqType = reqType;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        /**
         * A primitive double, so a missing price reads as 0.0 and cannot be told apart from an
         * explicit zero.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public Object getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(Object carLoad) {
            this.carLoad = carLoad;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Object getCarVolume() {
            return carVolume;
        }

        public void setCarVolume(Object carVolume) {
            this.carVolume = carVolume;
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

        public int getBidCyzCnt() {
            return bidCyzCnt;
        }

        public void setBidCyzCnt(int bidCyzCnt) {
            this.bidCyzCnt = bidCyzCnt;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getArriveAddressDetail() {
            return arriveAddressDetail;
        }

        public void setArriveAddressDetail(String arriveAddressDetail) {
            this.arriveAddressDetail = arriveAddressDetail;
        }

        public String getStartProvince() {
            return startProvince;
        }

        public void setStartProvince(String startProvince) {
            this.startProvince = startProvince;
        }

        public String getStartDistrict() {
            return startDistrict;
        }

        public void setStartDistrict(String startDistrict) {
            this.startDistrict = startDistrict;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public void setStartAddressDetail(String startAddressDetail) {
            this.startAddressDetail = startAddressDetail;
        }

        public String getArriveProvince() {
            return arriveProvince;
        }

        public void setArriveProvince(String arriveProvince) {
            this.arriveProvince = arriveProvince;
        }

        public String getArriveDistrict() {
            return arriveDistrict;
        }

        public void setArriveDistrict(String arriveDistrict) {
            this.arriveDistrict = arriveDistrict;
        }

        public int getIsNeedInvoice() {
            return isNeedInvoice;
        }

        public void setIsNeedInvoice(int isNeedInvoice) {
            this.isNeedInvoice = isNeedInvoice;
        }

        public String getDeliverUsername() {
            return deliverUsername;
        }

        public void setDeliverUsername(String deliverUsername) {
            this.deliverUsername = deliverUsername;
        }

        public String getArriveUsername() {
            return arriveUsername;
        }

        public void setArriveUsername(String arriveUsername) {
            this.arriveUsername = arriveUsername;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public int getArriveLimit() {
            return arriveLimit;
        }

        public void setArriveLimit(int arriveLimit) {
            this.arriveLimit = arriveLimit;
        }

        public int getPublishScope() {
            return publishScope;
        }

        public void setPublishScope(int publishScope) {
            this.publishScope = publishScope;
        }

        public Object getAvailableTime() {
            return availableTime;
        }

        public void setAvailableTime(Object availableTime) {
            this.availableTime = availableTime;
        }

        public Object getGoodsRemark() {
            return goodsRemark;
        }

        public void setGoodsRemark(Object goodsRemark) {
            this.goodsRemark = goodsRemark;
        }

        public Object getIsNeedUnload() {
            return isNeedUnload;
        }

        public void setIsNeedUnload(Object isNeedUnload) {
            this.isNeedUnload = isNeedUnload;
        }

        public int getConfirmCyzCnt() {
            return confirmCyzCnt;
        }

        public void setConfirmCyzCnt(int confirmCyzCnt) {
            this.confirmCyzCnt = confirmCyzCnt;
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

        public double getFinishWeight() {
            return finishWeight;
        }

        public void setFinishWeight(double finishWeight) {
            this.finishWeight = finishWeight;
        }

        public String getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(String startLatitude) {
            this.startLatitude = startLatitude;
        }

        public String getArriveLatitude() {
            return arriveLatitude;
        }

        public void setArriveLatitude(String arriveLatitude) {
            this.arriveLatitude = arriveLatitude;
        }

        public int getIsVIP() {
            return isVIP;
        }

        public void setIsVIP(int isVIP) {
            this.isVIP = isVIP;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        /**
         * Strings are wrapped in single quotes and other values are printed bare, so a null
         * goodsName shows as goodsName='null' and a null loadTime as loadTime=null. The output
         * stops at isVIP, so carLengthMax, photoUrl, businessName, name, tel, isRead,
         * waitingCount, dzType, getOrderState and settleType never appear in it.
         */
        @Override
        public String toString() {
            return "Source{" +
                    "fbzScore=" + fbzScore +
                    ", isFollow=" + isFollow +
                    ", publisherState='" + publisherState + '\'' +
                    ", registerTime='" + registerTime + '\'' +
                    ", distance=" + distance +
                    ", datas=" + datas +
                    ", types='" + types + '\'' +
                    ", stats='" + stats + '\'' +
                    ", id='" + id + '\'' +
                    ", state=" + state +
                    ", loadTime=" + loadTime +
                    ", carLength=" + carLength +
                    ", goodsName='" + goodsName + '\'' +
                    ", fbzId='" + fbzId + '\'' +
                    ", reqType=" + reqType +
                    ", weight=" + weight +
                    ", price=" + price +
                    ", priceType=" + priceType +
                    ", carLoad=" + carLoad +
                    ", createDate='" + createDate + '\'' +
                    ", carVolume=" + carVolume +
                    ", payType=" + payType +
                    ", img=" + img +
                    ", img2=" + img2 +
                    ", bidCyzCnt=" + bidCyzCnt +
                    ", carType='" + carType + '\'' +
                    ", arriveAddressDetail='" + arriveAddressDetail + '\'' +
                    ", startProvince='" + startProvince + '\'' +
                    ", startDistrict='" + startDistrict + '\'' +
                    ", startAddressDetail='" + startAddressDetail + '\'' +
                    ", arriveProvince='" + arriveProvince + '\'' +
                    ", arriveDistrict='" + arriveDistrict + '\'' +
                    ", isNeedInvoice=" + isNeedInvoice +
                    ", deliverUsername='" + deliverUsername + '\'' +
                    ", arriveUsername='" + arriveUsername + '\'' +
                    ", deliverTime='" + deliverTime + '\'' +
                    ", arriveLimit=" + arriveLimit +
                    ", publishScope=" + publishScope +
                    ", availableTime=" + availableTime +
                    ", goodsRemark=" + goodsRemark +
                    ", isNeedUnload=" + isNeedUnload +
                    ", confirmCyzCnt=" + confirmCyzCnt +
                    ", startAddress='" + startAddress + '\'' +
                    ", arriveAddress='" + arriveAddress + '\'' +
                    ", deliverPhone='" + deliverPhone + '\'' +
                    ", arrivePhone='" + arrivePhone + '\'' +
                    ", finishWeight=" + finishWeight +
                    ", startLatitude='" + startLatitude + '\'' +
                    ", arriveLatitude='" + arriveLatitude + '\'' +
                    ", isVIP=" + isVIP +
                    '}';
        }
    }
}
