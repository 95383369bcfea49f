/*
 * Holds one page of collection records: a state, a message and a list of DataBean rows. It has
 * only getters and setters, so unset objects stay null. An unset int state reads 0, the same value
 * as success, so a response that was never filled in looks successful.
 */
package com.torroria.modulecollectioncharges.model;

import java.util.List;

/**
 * One page of collection records; state 0 is success.
 */
public class CollectRecordModel {

    private int state;
    private String message;
    /**
     * Null until set, which differs from an empty page, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One waybill whose freight is collected: the shipper, state, goods, the amounts as display text, when the shipper paid,
     * the collector and the carrier with the truck.
     */
    public static class DataBean {
        /**
         * The record id is kept as text.
         */
        private String id;
        private String fbzName;
        /**
         * The order state is text, unlike the int state of the page, so compare it as a string.
         */
        private String orderState;
        private String goodsName;
        /**
         * The three fields ending in Des are text as stored; nothing here parses them, so any
         * arithmetic needs a conversion first.
         */
        private String payTotalDes;
        private String premiumDes;
        private String bidLossPriceDes;
        /**
         * The pay time is a plain string with no date parsing.
         */
        private String fbzPayTime;
        private String recevierName;
        /**
         * The phone is text, so leading zeros and separators are kept as stored.
         */
        private String recevierTel;
        private String cyzName;
        /**
         * The truck licence is stored as text next to cyzName, with no formatting applied.
         */
        private String license;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFbzName() {
            return fbzName;
        }

        public void setFbzName(String fbzName) {
            this.fbzName = fbzName;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPayTotalDes() {
            return payTotalDes;
        }

        public void setPayTotalDes(String payTotalDes) {
            this.payTotalDes = payTotalDes;
        }

        public String getPremiumDes() {
            return premiumDes;
        }

        public void setPremiumDes(String premiumDes) {
            this.premiumDes = premiumDes;
        }

        public String getBidLossPriceDes() {
            return bidLossPriceDes;
        }

        public void setBidLossPriceDes(String bidLossPriceDes) {
            this.bidLossPriceDes = bidLossPriceDes;
        }

        public String getFbzPayTime() {
            return fbzPayTime;
        }

        public void setFbzPayTime(String fbzPayTime) {
            this.fbzPayTime = fbzPayTime;
        }

        public String getRecevierName() {
            return recevierName;
        }

        public void setRecevierName(String recevierName) {
            this.recevierName = recevierName;
        }

        public String getRecevierTel() {
            return recevierTel;
        }

        public void setRecevierTel(String recevierTel) {
            this.recevierTel = recevierTel;
        }

        public String getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }
    }

}
