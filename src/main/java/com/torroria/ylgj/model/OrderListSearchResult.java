/*
 * Holds a search result of orders as Gson reads it: a total count, a state and message string, and
 * a list of BidsBean entries with route, goods, vehicle, invoice and money fields. Each JSON field
 * is bound through @SerializedName; the one unannotated field, isSelected, is still matched by
 * Gson to a key of the same name. Fields and accessors are interleaved, which has no effect, since
 * Gson and Java ignore declaration order. Every accessor simply reads or writes one field without
 * checks.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListSearchResult {

    /**
     * Taken as sent; nothing here ties it to the size of bids, so it may differ from the number of
     * entries in this list.
     */
    @SerializedName("total")
    private int total;
    /**
     * A string status, unlike the int state in OrderGPSResult; a missing key leaves null.
     */
    @SerializedName("state")
    private String state;
    @SerializedName("message")
    private String message;
    /**
     * Stays null, not empty, when the key is absent, so check for null before iterating.
     */
    @SerializedName("bids")
    private List<BidsBean> bids;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself; changes through it, such as toggling selection, apply to
     * this object.
     */
    public List<BidsBean> getBids() {
        return bids;
    }

    public void setBids(List<BidsBean> bids) {
        this.bids = bids;
    }

    /**
     * One order in the result. Primitive fields read as 0, 0.0 or false when their key is missing
     * or null, so a zero amount and an absent one look alike.
     */
    public static class BidsBean {

        @SerializedName("orderState")
        private int orderState;
        @SerializedName("startAndArriveAddr")
        private String startAndArriveAddr;
        @SerializedName("orderStateShow")
        private String orderStateShow;
        @SerializedName("priceType")
        private int priceType;
        @SerializedName("unit")
        private String unit;
        /**
         * accept, taxRate and guarantee are plain doubles as sent; nothing here computes or bounds
         * them.
         */
        @SerializedName("accept")
        private double accept;
        @SerializedName("taxRate")
        private double taxRate;
        @SerializedName("guarantee")
        private double guarantee;
        /**
         * Numeric flag; a JSON boolean here makes parsing fail.
         */
        @SerializedName("needInvoice")
        private int needInvoice;
        /**
         * Free text, separate from the numeric orderState and its display string.
         */
        @SerializedName("freightState")
        private String freightState;
        /**
         * Both times are read as JSON integers into long; a fractional or non-numeric value makes
         * parsing fail, and a missing key gives 0.
         */
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("deliverTime")
        private long deliverTime;
        @SerializedName("arriveProvince")
        private String arriveProvince;
        @SerializedName("arriveCity")
        private String arriveCity;
        @SerializedName("arriveDistrict")
        private String arriveDistrict;
        @SerializedName("deliverProvince")
        private String deliverProvince;
        @SerializedName("deliverCity")
        private String deliverCity;
        @SerializedName("deliverDistrict")
        private String deliverDistrict;
        @SerializedName("goodsName")
        private String goodsName;
        @SerializedName("carLicense")
        private String carLicense;
        @SerializedName("carType")
        private String carType;
        @SerializedName("carLen")
        private double carLen;
        @SerializedName("freightInfo")
        private String freightInfo;

        /**
         * Accessor placed before its field; Java allows this and Gson binds invoiceType by its
         * annotation regardless of position.
         */
        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        @SerializedName("invoiceType")
        private int invoiceType;

        /**
         * Selection state kept on the entry itself, so it lasts only as long as this object; a
         * fresh parse resets it to false unless the JSON carries an isSelected key.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        private boolean isSelected;

        public String getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
        }

        public String getCyzPhone() {
            return cyzPhone;
        }

        public void setCyzPhone(String cyzPhone) {
            this.cyzPhone = cyzPhone;
        }

        /**
         * Name and phone stay as strings, so leading zeros and symbols in a phone number are kept.
         */
        @SerializedName("cyzName")
        private String cyzName;
        @SerializedName("cyzPhone")
        private String cyzPhone;

        public String getCanSupplementInvoice() {
            return canSupplementInvoice;
        }

        public void setCanSupplementInvoice(String canSupplementInvoice) {
            this.canSupplementInvoice = canSupplementInvoice;
        }

        /**
         * A string, not a boolean: compare its text, since a JSON true would arrive as the string
         * true and a missing key as null.
         */
        @SerializedName("canSupplementInvoice")
        private String canSupplementInvoice;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Kept as text, so leading zeros survive.
         */
        @SerializedName("orderNo")
        private String orderNo;

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        @SerializedName("cyzId")
        private String cyzId;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public double getCarLen() {
            return carLen;
        }

        public void setCarLen(double carLen) {
            this.carLen = carLen;
        }

        public double getBiddingCash() {
            return biddingCash;
        }

        public void setBiddingCash(double biddingCash) {
            this.biddingCash = biddingCash;
        }

        public double getBiddingFee() {
            return biddingFee;
        }

        public void setBiddingFee(double biddingFee) {
            this.biddingFee = biddingFee;
        }

        public double getTotalPayingCash() {
            return totalPayingCash;
        }

        public void setTotalPayingCash(double totalPayingCash) {
            this.totalPayingCash = totalPayingCash;
        }

        /**
         * biddingCash, biddingFee and totalPayingCash are independent values from JSON; nothing
         * here derives one from another, so show each as received.
         */
        @SerializedName("biddingCash")
        private double biddingCash;
        @SerializedName("biddingFee")
        private double biddingFee;
        @SerializedName("totalPayingCash")
        private double totalPayingCash;


        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getAccept() {
            return accept;
        }

        public void setAccept(double accept) {
            this.accept = accept;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        public double getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(double guarantee) {
            this.guarantee = guarantee;
        }

        public int getNeedInvoice() {
            return needInvoice;
        }

        public void setNeedInvoice(int needInvoice) {
            this.needInvoice = needInvoice;
        }

        public String getFreightState() {
            return freightState;
        }

        public void setFreightState(String freightState) {
            this.freightState = freightState;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(long deliverTime) {
            this.deliverTime = deliverTime;
        }

        public String getArriveProvince() {
            return arriveProvince;
        }

        public void setArriveProvince(String arriveProvince) {
            this.arriveProvince = arriveProvince;
        }

        public String getArriveCity() {
            return arriveCity;
        }

        public void setArriveCity(String arriveCity) {
            this.arriveCity = arriveCity;
        }

        public String getArriveDistrict() {
            return arriveDistrict;
        }

        public void setArriveDistrict(String arriveDistrict) {
            this.arriveDistrict = arriveDistrict;
        }

        public String getDeliverProvince() {
            return deliverProvince;
        }

        public void setDeliverProvince(String deliverProvince) {
            this.deliverProvince = deliverProvince;
        }

        public String getDeliverCity() {
            return deliverCity;
        }

        public void setDeliverCity(String deliverCity) {
            this.deliverCity = deliverCity;
        }

        public String getDeliverDistrict() {
            return deliverDistrict;
        }

        public void setDeliverDistrict(String deliverDistrict) {
            this.deliverDistrict = deliverDistrict;
        }

        public String getFreightInfo() {
            return freightInfo;
        }

        public void setFreightInfo(String freightInfo) {
            this.freightInfo = freightInfo;
        }

        public double getTotalAddTax() {
            return totalAddTax;
        }

        public void setTotalAddTax(double totalAddTax) {
            this.totalAddTax = totalAddTax;
        }

        /**
         * Read like the other amounts, and defaults to 0.0 when absent.
         */
        @SerializedName("totalAddTax")
        private double totalAddTax;

        /**
         * Returns the combined route text as sent; the separate province, city and district fields
         * are not used to build it.
         */
        public String getStartAndArriveAddr() {
            return startAndArriveAddr;
        }

        public void setStartAndArriveAddr(String startAndArriveAddr) {
            this.startAndArriveAddr = startAndArriveAddr;
        }

        /**
         * Display text from JSON, not derived from getOrderState; the two can be set apart through
         * their setters.
         */
        public String getOrderStateShow() {
            return orderStateShow;
        }

        public void setOrderStateShow(String orderStateShow) {
            this.orderStateShow = orderStateShow;
        }
    }
}
