/*
 * Holds one page of search results decoded by Gson: a list under the key rows, with each entry a
 * RowsBean of text values. Gson fills the fields directly by name, so the getters and setters
 * serve only callers. Renaming a field changes the JSON key it binds to.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class SourceListSearchResult {
    /**
     * Null when the answer has no rows key, while an empty JSON array gives an empty list, so code
     * that iterates must handle both cases.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One row of the answer. Every field is a String, even the counts, price, weight and lengths.
     * Gson stores a JSON number for such a key as its text, so 12.5 becomes "12.5" and arithmetic
     * needs parsing first. A key the server leaves out stays null.
     */
    public static class RowsBean {
        private String id;
        private String carType;
        private String goodsName;
        private String startAddress;
        private String startDistrict;
        private String arriveAddress;
        private String arriveDistrict;
        private String reqType;
        private String priceType;
        private String price;
        private String createDate;
        private String weight;
        private String carLength;
        private String carLengthMax;
        /**
         * browseCount and bidCount are text like the other fields, so a missing key gives null
         * rather than zero.
         */
        private String browseCount;
        private String bidCount;
        /**
         * The JSON key is exactly deliverTime2, digit included, because Gson matches the field
         * name character for character.
         */
        private String deliverTime2;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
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

        public String getStartDistrict() {
            return startDistrict;
        }

        public void setStartDistrict(String startDistrict) {
            this.startDistrict = startDistrict;
        }

        public String getArriveAddress() {
            return arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        public String getArriveDistrict() {
            return arriveDistrict;
        }

        public void setArriveDistrict(String arriveDistrict) {
            this.arriveDistrict = arriveDistrict;
        }

        public String getReqType() {
            return reqType;
        }

        public void setReqType(String reqType) {
            this.reqType = reqType;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getCarLength() {
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }

        public String getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(String carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        public String getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(String browseCount) {
            this.browseCount = browseCount;
        }

        public String getBidCount() {
            return bidCount;
        }

        public void setBidCount(String bidCount) {
            this.bidCount = bidCount;
        }

        public String getDeliverTime2() {
            return deliverTime2;
        }

        public void setDeliverTime2(String deliverTime2) {
            this.deliverTime2 = deliverTime2;
        }

    }
}
