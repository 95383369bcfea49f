/*
 * Decodes a page of goods sources: data holds the rows, and each row carries one source's id,
 * route by address and district, poster name and photo, goods type, quantities, price with its
 * unit, wanted truck type and lengths, shown state, distance, creation time and comment. No state
 * field or isSuccess exists here, so success cannot be read from this object. Gson fills the
 * private fields by name, which lets id and getOrderState be set although they have no setters.
 */
package com.torroria.ylgj.model.restruct.source;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class SourceListResult {
    /**
     * Null when the answer lacks data; guard it before calling getRows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the key is missing and empty when the page has no rows; both need a check
         * before use.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            /**
             * Read-only from Java because only a getter exists, so only Gson's reflection sets it.
             */
            private String id;
            /**
             * The field name itself starts with get, so the bean getter becomes getGetOrderState;
             * renaming the field would stop the matching JSON key from filling it. As an int it is
             * 0 when the key is absent or null.
             */
            private int getOrderState;
            private String startAddress;
            private String startDistrict;
            private String arriveAddress;
            private String arriveDistrict;
            private String name;
            private String photoUrl;
            private String goodsType;
            /**
             * priceUnit goes with price; neither is parsed, so both keep the answer's exact text.
             */
            private String priceUnit;
            private String price;
            /**
             * The two quantity fields are independent strings, and either may be null when its key
             * is missing.
             */
            private String goodsNumTon;
            private String goodsNumCube;
            private String carType;
            /**
             * carLength and carLengthMax are two independent strings; nothing here checks how they
             * relate.
             */
            private String carLength;
            private String carLengthMax;
            private String stateShow;
            /**
             * Distance is text with no unit field beside it; turning it into a number is left to
             * whoever reads it.
             */
            private String distance;
            /**
             * Creation time stays the raw string of the answer; nothing here parses or formats it.
             */
            private String createTime;
            private String comment;

            public String getId() {
                return id;
            }

            public int getGetOrderState() {
                return getOrderState;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoodsNumTon() {
                return goodsNumTon;
            }

            public void setGoodsNumTon(String goodsNumTon) {
                this.goodsNumTon = goodsNumTon;
            }

            public String getGoodsNumCube() {
                return goodsNumCube;
            }

            public void setGoodsNumCube(String goodsNumCube) {
                this.goodsNumCube = goodsNumCube;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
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

            public String getStateShow() {
                return stateShow;
            }

            public void setStateShow(String stateShow) {
                this.stateShow = stateShow;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

        }

    }
}
