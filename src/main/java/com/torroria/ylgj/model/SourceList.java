/*
 * Holds a total count and a rows list of Source entries, both filled by Gson through their
 * @SerializedName keys. The constants give names to codes, so callers can compare getPriceType()
 * with PRICE_TYPE_FIXED_PRICE or getIsVIP() with VIP instead of using bare numbers. ROUND_WAY
 * alone is text, so it is compared with equals. Source keeps numbers as int or double and loosely
 * typed values as Object, and its isRead flag starts false. Printing the list calls toString on
 * each Source.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SourceList {

    /**
     * 货物类型：0,重货；
     */
    public static final int GOODS_TYPE_HEAVY = 0;
    /**
     * 计价类型：0,一口价；
     */
    public static final int PRICE_TYPE_FIXED_PRICE = 0;
    /**
     * 计价类型：1,面议；
     */
    public static final int PRICE_TYPE_DISCUSS_PERSONALLY = 1;
    /**
     * 计价类型：2,单价；
     */
    public static final int PRICE_TYPE_UNIT_PRICE = 2;
    /**
     * 1,是VIP
     */
    public static final int VIP = 1;
    /**
     * 1,往返货源
     */
    public static final String ROUND_WAY = "1";

    /**
     * The JSON key here is literally mTotal, prefix included, while the list comes from rows. A
     * missing key leaves the int at 0, which getTotal cannot tell apart from a real count of zero.
     */
    @SerializedName("mTotal")
    private int mTotal;
    /**
     * Null when rows is absent from the JSON, so getSources can return null rather than an empty
     * list. It hands back the stored list itself, not a copy.
     */
    @SerializedName("rows")
    private List<Source> mSources;

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        this.mTotal = total;
    }

    public List<Source> getSources() {
        return mSources;
    }

    public void setSources(List<Source> sources) {
        this.mSources = sources;
    }

    /**
     * The list's toString calls Source.toString for each element, so a full list gives one very
     * long string, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "SourceList{" +
                "mTotal=" + mTotal +
                ", mSources=" + mSources +
                '}';
    }

    public static class Source {

        /**
         * Left out of toString and never set from a differently named key. It changes only through
         * setRead, and a freshly parsed Source starts at false unless the JSON itself has an
         * isRead key.
         */
        private boolean isRead = false;
        private double fbzScore;// 发布者评分
        /**
         * An int rather than a boolean, so callers test isFollow == 1. A missing key leaves 0,
         * which reads the same as not followed.
         */
        private int isFollow;// 是否关注发布者 0：未关注，1：已关注
        /**
         * The JSON key is fbzState, in line with the fbz prefix of fbzScore and fbzId, while the
         * Java name is publisherState. Keep the annotation if the field is renamed.
         */
        @SerializedName("fbzState")
        private String publisherState;// 发布者状态
        private String registerTime;// 发布者注册时间
        /**
         * Object fields take whatever JSON type arrives. Under Gson a number becomes a Double, a
         * string a String, an object a LinkedTreeMap and an array an ArrayList, while JSON null
         * stays null. Callers must check with instanceof before casting.
         */
        private Object distance;
        private Object datas;
        private String types;
        private String stats;
        private String id;
        private int state;
        private Object loadTime;
        private double carLength;
        private String goodsName;// 订单标题
        private String fbzId;
        private int reqType;
        private double weight;
        private double price;
        /**
         * Read price together with this code, whose values are the PRICE_TYPE constants in
         * SourceList. A missing priceType key leaves 0, which equals PRICE_TYPE_FIXED_PRICE, so an
         * absent type reads as a fixed price.
         */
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
        private int isNeedInvoice;
        private String deliverUsername;// 装车人姓名
        private String arriveUsername;// 卸车人姓名
        private String deliverTime;// 提货时间
        private int arriveLimit;
        private int publishScope;
        private Object availableTime;
        private Object goodsRemark;// 货物备注
        /**
         * isNeedInvoice is an int, while this flag is an Object. The first is tested with ==, and
         * this one only after checking its runtime type.
         */
        private Object isNeedUnload;
        private int confirmCyzCnt;
        private String startAddress;
        private String arriveAddress;
        private String deliverPhone;
        private String arrivePhone;
        private double finishWeight;
        /**
         * Kept as text, so Double.parseDouble is needed before any arithmetic. A null value makes
         * that call throw NullPointerException, and an empty one throws NumberFormatException.
         */
        private String startLatitude;// 装车地纬度
        private String arriveLatitude;// 卸车地纬度
        /**
         * Both carLength and carLengthMax read 0.0 when their keys are missing, so a 0.0 maximum
         * may mean no value rather than a real limit.
         */
        private double carLengthMax;// 车长最大值
        /**
         * Compare with SourceList.VIP, which is 1. A missing key leaves 0, which reads as not VIP.
         */
        private int isVIP;// 是否VIP用户：0:否,1,是

        public double getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(double carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        /**
         * Boolean accessor named isRead rather than getIsRead, paired with setRead. These two
         * methods are the only ones that touch the flag.
         */
        public boolean isRead() {
            return isRead;
        }

        /**
         * Changes only this instance. Another Source parsed for the same id keeps its own flag.
         */
        public void setRead(boolean read) {
            isRead = read;
        }

        public double getFbzScore() {
            return fbzScore;
        }

        public void setFbzScore(double fbzScore) {
            this.fbzScore = fbzScore;
        }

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
         * Returns whatever Gson produced: a JSON 12 arrives as the Double 12.0, not an Integer, so
         * casting the result straight to Integer throws ClassCastException.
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Compare against PRICE_TYPE_FIXED_PRICE (0), PRICE_TYPE_DISCUSS_PERSONALLY (1) or
         * PRICE_TYPE_UNIT_PRICE (2). Any other number passes through unchecked.
         */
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

        /**
         * Lists every field except isRead. String values are wrapped in single quotes and Object
         * fields use their own toString. A null Object prints as null without quotes, while a null
         * String prints as 'null' inside quotes.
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
