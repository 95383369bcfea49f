/*
 * Models an order-list reply that Gson fills from JSON: a total, a text state, a message and
 * BidsBean records under the key bids. Each BidsBean is a flat record of order, vehicle, money,
 * tax, invoice, time and place values, exposed only through getters and setters that compute
 * nothing. Keys missing from the JSON leave numbers at 0, booleans false and references null.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewOrderListItemResult {

    /**
     * Nothing here keeps total equal to the size of bids; both are stored exactly as received.
     */
    @SerializedName("total")
    private int total;
    /**
     * A String, so a JSON number such as 1 is stored as the text "1".
     */
    @SerializedName("state")
    private String state;
    @SerializedName("message")
    private String message;
    /**
     * Null when the key is absent, so check it before iterating. getBids returns this same list
     * object, not a copy.
     */
    @SerializedName("bids")
    private List<BidsBean> bids;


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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BidsBean> getBids() {
        return bids;
    }

    public void setBids(List<BidsBean> bids) {
        this.bids = bids;
    }

    /**
     * One entry of bids, with each field filled from its own JSON key.
     */
    public static class BidsBean {

        @SerializedName("orderNo")
        private String orderNo;
        @SerializedName("cyzId")
        private String cyzId;
        @SerializedName("cyzName")
        private String cyzName;
        @SerializedName("goodsName")
        private String goodsName;
        @SerializedName("carLicense")
        private String carLicense;
        @SerializedName("carType")
        private String carType;
        @SerializedName("carLen")
        private double carLen;
        /**
         * biddingCash, biddingFee and totalPayingCash are doubles, and nothing here adds them up.
         * Double arithmetic is inexact, for example 0.1 + 0.2 gives 0.30000000000000004, so round
         * any sum before showing it.
         */
        @SerializedName("biddingCash")
        private double biddingCash;
        @SerializedName("biddingFee")
        private double biddingFee;
        @SerializedName("totalPayingCash")
        private double totalPayingCash;
        /**
         * orderState is an int and orderStateShow is a separate String; no mapping between them
         * exists here.
         */
        @SerializedName("orderState")
        private int orderState;
        /**
         * priceType and unit are independent fields; nothing checks that they agree.
         */
        @SerializedName("priceType")
        private int priceType;
        @SerializedName("unit")
        private String unit;
        @SerializedName("accept")
        private double accept;
        /**
         * taxRate and totalAddTax are stored separately; neither is computed from the other or
         * from any amount.
         */
        @SerializedName("taxRate")
        private double taxRate;
        @SerializedName("guarantee")
        private double guarantee;
        /**
         * Mixed types: compare needInvoice and invoiceType as numbers, but canSupplementInvoice as
         * text.
         */
        @SerializedName("needInvoice")
        private int needInvoice;
        @SerializedName("freightState")
        private String freightState;
        /**
         * createTime and deliverTime are longs that read as 0 when absent. delayDate and passDate
         * are kept as unparsed Strings.
         */
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("deliverTime")
        private long deliverTime;
        /**
         * The province, city and district fields are stored apart from startAndArriveAddr, which
         * is a single String that is not built from them here.
         */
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
        @SerializedName("freightInfo")
        private String freightInfo;
        @SerializedName("totalAddTax")
        private double totalAddTax;
        @SerializedName("startAndArriveAddr")
        private String startAndArriveAddr;
        @SerializedName("orderStateShow")
        private String orderStateShow;
        @SerializedName("delayDate")
        private String delayDate;
        @SerializedName("passDate")
        private String passDate;
        @SerializedName("canSupplementInvoice")
        private String canSupplementInvoice;
        @SerializedName("settleType")
        private String settleType;
        @SerializedName("cyzPhone")
        private String cyzPhone;

        @SerializedName("invoiceType")
        private int invoiceType;
        /**
         * Because this field is annotated, Gson reads it from the key isSelected and writes it
         * back under that key when the object is serialized. It is false when the key is absent.
         */
        @SerializedName("isSelected")
        private boolean isSelected;

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The parameter is named selected, so no this prefix is needed to reach the field.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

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

        public String getSettleType() {
            return settleType;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        public String getCanSupplementInvoice() {
            return canSupplementInvoice;
        }

        public void setCanSupplementInvoice(String canSupplementInvoice) {
            this.canSupplementInvoice = canSupplementInvoice;
        }

        public String getDelayDate() {
            return delayDate;
        }

        public void setDelayDate(String delayDate) {
            this.delayDate = delayDate;
        }

        public String getPassDate() {
            return passDate;
        }

        public void setPassDate(String passDate) {
            this.passDate = passDate;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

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

        public String getStartAndArriveAddr() {
            return startAndArriveAddr;
        }

        public void setStartAndArriveAddr(String startAndArriveAddr) {
            this.startAndArriveAddr = startAndArriveAddr;
        }

        public String getOrderStateShow() {
            return orderStateShow;
        }

        public void setOrderStateShow(String orderStateShow) {
            this.orderStateShow = orderStateShow;
        }
    }
}
