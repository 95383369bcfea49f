/*
 * Holds one goods source and the bids placed on it, as parsed from a single response.
 * dzAllOrderIsSettled walks bidList to decide whether every bid that became an order has reached
 * state 4, skipping bids still at 0. ReqBeanX formats its own fields through DesFormat and wraps a
 * nested ReqBean that lists extra fee items. BidListBean carries each bid's cyz details, amounts
 * and state. Most numeric fields are primitives, so absent values read as 0.
 */
package com.torroria.shiporder.model;

import java.util.List;

/**
 * Desc: 货源详情及其报价（ylh-api/requirement/fbz/reqAndBid）：req 货源，bidList 司机报价/接单。
 */
public class SourceDetailModel {

    /**
     * No method here reads req, so callers must null-check it before use.
     */
    private ReqBeanX req;
    private List<BidListBean> bidList;

    public ReqBeanX getReq() {
        return req;
    }

    public void setReq(ReqBeanX req) {
        this.req = req;
    }

    public List<BidListBean> getBidList() {
        return bidList;
    }

    public void setBidList(List<BidListBean> bidList) {
        this.bidList = bidList;
    }

    /**
     * 大宗货源的所有运单是否都已结算（有运单且每一单都已付款）。
     */
    public boolean dzAllOrderIsSettled() {
        // An absent or empty bid list counts as not settled.
        if (bidList == null || bidList.isEmpty()) return false;
        // Tracks whether at least one bid has left state 0. Without it, a list holding only
        // unchosen bids would return true.
        boolean hasOrder = false;
        for (BidListBean bid : bidList) {
            // A null entry fails the whole check instead of being skipped.
            if (bid == null) return false;
            // Bids still at 0 were never chosen, so they neither block the result nor count toward
            // it.
            if (bid.getOrderState() == 0) continue;
            // Any chosen bid that is not yet at 4 means an unpaid order remains. Example: states
            // [0, 4, 4] give true, [0, 4, 2] give false, and [0, 0] give false.
            if (bid.getOrderState() != 4) return false;
            hasOrder = true;
        }
        return hasOrder;
    }

    /**
     * 货源。dzType 为 "2" 时是大宗货源，此时 weight 是发车数量（车），lossCount 为合理途耗（千克/车），
     * goodsValue 为货物价值（元/吨）。
     */
    public static class ReqBeanX {

        private String id;
        private String fbzId;
        /**
         * dzType is text. isDZGoods reads it through DesFormat.isDZ, which also accepts "2.0".
         */
        private String dzType;
        private String goodsName;
        /**
         * This is a primitive here, unlike the boxed goodsValue in OrderDetailModel.BidDetailBean,
         * so a missing value is 0 rather than null.
         */
        private double goodsValue;
        /**
         * payTotalType feeds getDZGoodsSettleTypeDes. "1" gives the origin text; anything else,
         * including null, gives the truth text.
         */
        private String payTotalType;
        private String deliverTime;
        private String startProvince;
        private String startAddress;
        private String startDistrict;
        private String arriveProvince;
        private String arriveAddress;
        private String arriveDistrict;
        private double dist;
        private double price;
        /**
         * priceUnit selects the unit in getPriceDes, and an unlisted code falls back to 元/吨.
         */
        private String priceUnit;
        /**
         * lossCount is a primitive, so getLossCountT and getLossCountDes show 0 when the response
         * omits it.
         */
        private double lossCount;
        private double weight;
        private String carType;
        /**
         * The lengths arrive as text and are parsed by DesFormat.carLength. Blank or unparsable
         * text counts as no bound on that side.
         */
        private String carLength;
        private String carLengthMax;
        private String arriveUsername;
        private String arrivePhone;
        private String deliverUsername;
        private String deliverPhone;
        private double guarantee;
        /**
         * This nested holder carries the extra fee items. It stays null when the response omits
         * it, so check it before calling getFreightBeans.
         */
        private ReqBean req;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        public String getDzType() {
            return dzType;
        }

        public void setDzType(String dzType) {
            this.dzType = dzType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getGoodsValue() {
            return goodsValue;
        }

        public void setGoodsValue(double goodsValue) {
            this.goodsValue = goodsValue;
        }

        public String getPayTotalType() {
            return payTotalType;
        }

        public void setPayTotalType(String payTotalType) {
            this.payTotalType = payTotalType;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public String getStartProvince() {
            return startProvince;
        }

        public void setStartProvince(String startProvince) {
            this.startProvince = startProvince;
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

        public String getArriveProvince() {
            return arriveProvince;
        }

        public void setArriveProvince(String arriveProvince) {
            this.arriveProvince = arriveProvince;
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

        public double getDist() {
            return dist;
        }

        public void setDist(double dist) {
            this.dist = dist;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public double getLossCount() {
            return lossCount;
        }

        public void setLossCount(double lossCount) {
            this.lossCount = lossCount;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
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

        public String getArriveUsername() {
            return arriveUsername;
        }

        public void setArriveUsername(String arriveUsername) {
            this.arriveUsername = arriveUsername;
        }

        public String getArrivePhone() {
            return arrivePhone;
        }

        public void setArrivePhone(String arrivePhone) {
            this.arrivePhone = arrivePhone;
        }

        public String getDeliverUsername() {
            return deliverUsername;
        }

        public void setDeliverUsername(String deliverUsername) {
            this.deliverUsername = deliverUsername;
        }

        public String getDeliverPhone() {
            return deliverPhone;
        }

        public void setDeliverPhone(String deliverPhone) {
            this.deliverPhone = deliverPhone;
        }

        public double getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(double guarantee) {
            this.guarantee = guarantee;
        }

        public ReqBean getReq() {
            return req;
        }

        public void setReq(ReqBean req) {
            this.req = req;
        }

        public boolean isDZGoods() {
            // Example: "2" and "2.0" both mark bulk goods, while null does not.
            return DesFormat.isDZ(dzType);
        }

        /**
         * Returns the same value as getStartProvince under a snake_case accessor name, and has no
         * matching setter.
         */
        public String getStart_province() {
            return startProvince;
        }

        /**
         * Mirrors getArriveProvince in the same way, with no setter.
         */
        public String getArrive_province() {
            return arriveProvince;
        }

        public String getDZGoodsSettleTypeDes() {
            return DesFormat.dzSettleType(payTotalType);
        }

        public String getDistanceDes() {
            // Example: 0 gives "--", and 120.5 gives "120.5公里".
            return DesFormat.distance(dist);
        }

        public String getPriceDes() {
            // Example: 85 with "1" gives "85元/吨". Code "4" or a price of 0 gives 电议 whatever the
            // other value is.
            return DesFormat.price(price, priceUnit);
        }

        public String getLossCountDes() {
            // Example: 200 gives "200 千克/车", with a space before the unit, unlike the other
            // formatters.
            return DesFormat.plain(lossCount) + " 千克/车";
        }

        /**
         * 合理途耗换成吨。
         */
        public double getLossCountT() {
            // Example: 200 gives 0.2. No null check is needed because lossCount is primitive.
            return lossCount / 1000.0;
        }

        public String getCarLengthDes() {
            // Example: if only "9.6" is set, the result is "9.6米". Equal bounds also give a single
            // length.
            return DesFormat.carLength(carLength, carLengthMax);
        }

        /**
         * 货源的附加费用项（运费之外分开支付的部分）。
         */
        public static class ReqBean {

            /**
             * Stays null when the response sends no fee items.
             */
            private List<FreightBeansBean> freightBeans;

            public List<FreightBeansBean> getFreightBeans() {
                return freightBeans;
            }

            public void setFreightBeans(List<FreightBeansBean> freightBeans) {
                this.freightBeans = freightBeans;
            }

            public static class FreightBeansBean {

                private String name;
                /**
                 * amount is a primitive, so a missing amount reads as 0.
                 */
                private double amount;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getAmount() {
                    return amount;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }
            }
        }
    }

    /**
     * 一条司机报价。orderState 为 0 时还没被选中承运。
     */
    public static class BidListBean {

        private String id;
        private String cyzId;
        private String cyzName;
        private String cyzTel;
        private String cyzLicense;
        private String cyzCarType;
        private double cyzCarLength;
        private double cyzCarLoad;
        /**
         * score is kept unrounded here, while OrderDetailModel.BidDetailBean rounds its own score
         * for stars.
         */
        private double score;
        private String goodsWeightUnit;
        private double bidWeight;
        private double total;
        private String settleType;
        /**
         * dzAllOrderIsSettled reads orderState: 0 is skipped, 4 counts as paid, and any other
         * value fails the check.
         */
        private int orderState;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        public String getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
        }

        public String getCyzTel() {
            return cyzTel;
        }

        public void setCyzTel(String cyzTel) {
            this.cyzTel = cyzTel;
        }

        public String getCyzLicense() {
            return cyzLicense;
        }

        public void setCyzLicense(String cyzLicense) {
            this.cyzLicense = cyzLicense;
        }

        public String getCyzCarType() {
            return cyzCarType;
        }

        public void setCyzCarType(String cyzCarType) {
            this.cyzCarType = cyzCarType;
        }

        public double getCyzCarLength() {
            return cyzCarLength;
        }

        public void setCyzCarLength(double cyzCarLength) {
            this.cyzCarLength = cyzCarLength;
        }

        public double getCyzCarLoad() {
            return cyzCarLoad;
        }

        public void setCyzCarLoad(double cyzCarLoad) {
            this.cyzCarLoad = cyzCarLoad;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getGoodsWeightUnit() {
            return goodsWeightUnit;
        }

        public void setGoodsWeightUnit(String goodsWeightUnit) {
            this.goodsWeightUnit = goodsWeightUnit;
        }

        public double getBidWeight() {
            return bidWeight;
        }

        public void setBidWeight(double bidWeight) {
            this.bidWeight = bidWeight;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String getSettleType() {
            return settleType;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * 评分，用于星级显示。
         */
        public double getScoreDes() {
            // Returns the raw double with no rounding or scaling, unlike getCyzScoreInt in
            // OrderDetailModel.BidDetailBean.
            return score;
        }
    }
}
