/*
 * Holds one order's detail response and derives the amounts shown for bulk orders.
 * getDZGoodsActualPayTotal calls getDZGoodsShouldPayTotal and getDeductMoneyTotal. Both read
 * bidDetail for the price, pricing basis and loss allowance, and orderInfo for the counts and the
 * loss; if either part is null, each returns 0. BidDetailBean also turns its raw codes and numbers
 * into display text, borrowing the number formatting from DesFormat. Nothing is cached, so every
 * getter recomputes from the current fields, and setting new parts changes the next result.
 */
package com.torroria.shiporder.model;

import java.util.List;

/**
 * Desc: 运单详情（ylh-api/order/fbz/bidDetail）：bidDetail 运单本身，orderInfo 大宗运单的装卸数量，
 * lkproducts 可投保的货运险产品（下标 0 综合险，1 基本险），signSealImgUrl 签章协议图片。
 */
public class OrderDetailModel {

    private BidDetailBean bidDetail;
    /**
     * When this is null, the DZ amount methods below return 0 instead of reading counts.
     */
    private DZOrderCyzTransInfoModel orderInfo;
    /**
     * The element type is shared with WayBillDZOrderListModel, so a change to LkproductsBean there
     * changes how this list is parsed.
     */
    private List<WayBillDZOrderListModel.LkproductsBean> lkproducts;
    private String signSealImgUrl;
    /**
     * Primitive doubles: a missing value parses as 0, so 0 cannot be told apart from an absent
     * value.
     */
    private double insurance_money;
    private double cyzInsurance_money;

    public BidDetailBean getBidDetail() {
        return bidDetail;
    }

    public void setBidDetail(BidDetailBean bidDetail) {
        this.bidDetail = bidDetail;
    }

    public DZOrderCyzTransInfoModel getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(DZOrderCyzTransInfoModel orderInfo) {
        this.orderInfo = orderInfo;
    }

    public List<WayBillDZOrderListModel.LkproductsBean> getLkproducts() {
        return lkproducts;
    }

    public void setLkproducts(List<WayBillDZOrderListModel.LkproductsBean> lkproducts) {
        this.lkproducts = lkproducts;
    }

    public String getSignSealImgUrl() {
        return signSealImgUrl;
    }

    public void setSignSealImgUrl(String signSealImgUrl) {
        this.signSealImgUrl = signSealImgUrl;
    }

    public double getInsurance_money() {
        return insurance_money;
    }

    public void setInsurance_money(double insurance_money) {
        this.insurance_money = insurance_money;
    }

    public double getCyzInsurance_money() {
        return cyzInsurance_money;
    }

    public void setCyzInsurance_money(double cyzInsurance_money) {
        this.cyzInsurance_money = cyzInsurance_money;
    }

    /**
     * 大宗运单应付运费：按原发结算（payTotalType "1"）用原发数量，否则用实收数量，乘以单价（元/吨）。
     * 缺少数据时为 0。
     */
    public double getDZGoodsShouldPayTotal() {
        // Both parts are required. Returning 0 keeps the payable and actual totals from throwing
        // on a partial response.
        if (bidDetail == null || orderInfo == null) return 0;
        // Example: payTotalType "1", origin count 30 and price 120 give 30 × 120 = 3600. Any other
        // payTotalType, including null, uses the truth count instead.
        double count = "1".equals(bidDetail.getPayTotalType()) ? orderInfo.getOriginCount() : orderInfo.getTruthCount();
        // price is a primitive in bidDetail, so a missing price makes the payable amount 0.
        return count * bidDetail.getPrice();
    }

    /**
     * 大宗运单亏吨扣款：超出合理途耗的亏吨（吨）乘以货物价值（元/吨），没有超出时为 0。
     */
    public double getDeductMoneyTotal() {
        // Same guard as the payable amount, so a partial response deducts nothing.
        if (bidDetail == null || orderInfo == null) return 0;
        // Example: lossCount 200 kg per vehicle gives an allowance of 0.2 t. A loss of 0.5 t then
        // leaves over = 0.3.
        double over = orderInfo.getLossCountOfT() - bidDetail.getLossCountT();
        // A loss of zero or less, or a loss within the allowance, deducts nothing.
        if (orderInfo.getLossCountOfT() <= 0 || over <= 0) return 0;
        Double goodsValue = bidDetail.getGoodsValue();
        // Continuing the example, goodsValue 1000 gives 0.3 × 1000 = 300. A null goodsValue
        // deducts 0.
        return over * (goodsValue == null ? 0 : goodsValue);
    }

    /**
     * 大宗运单实付运费 = 应付 - 扣款。
     */
    public double getDZGoodsActualPayTotal() {
        // With the examples above, 3600 − 300 = 3300. Nothing clamps the result, so a deduction
        // larger than the payable amount gives a negative value.
        return getDZGoodsShouldPayTotal() - getDeductMoneyTotal();
    }

    /**
     * 运单本身。orderState：0 发布中，1 已接单，2 运输中，3 运输完成，4 已支付，5 已结款，6 已关闭，
     * 7 待支付，8 待取消；大宗运单：0 待确认，1 已承运，2 已送达，3 已签收，4 已付款。
     * settleType："1" 定期结算（预付部分），"2" 后付；settlePayState："0" 未付，"1" 已付预付款，"2" 已付清。
     */
    public static class BidDetailBean {

        private String id;
        private String bidId;
        /**
         * dzType is text here. isDZGoods reads it through DesFormat.isDZ.
         */
        private String dzType;
        private String fbzId;
        private String fbzName;
        private String cyzId;
        private String cyzName;
        private String cyzTel;
        private String cyzLicense;
        private String cyzCarType;
        private double cyzCarLength;
        private double cyzCarLoad;
        private double cyzScore;
        /**
         * The same number reads differently for bulk and other orders. Use getDZOrderStatusDes
         * when isDZGoods is true and getOrderStatusDes otherwise.
         */
        private int orderState;
        private int fbzComment;
        private String settleType;
        private String settlePayState;
        /**
         * payTotalType drives both getDZGoodsShouldPayTotal and getDZGoodsSettleTypeDes. "1"
         * selects the origin count; any other value selects the truth count.
         */
        private String payTotalType;
        /**
         * percent is kept as text, and nothing in this class parses it.
         */
        private String percent;
        /**
         * total, payTotal, postage and fbzTax are primitives read as given, and no method here
         * adds them up.
         */
        private double total;
        private double payTotal;
        private double postage;
        private double fbzTax;
        private double price;
        private String priceUnit;
        /**
         * goodsValue and lossCount are boxed, so an absent value stays null. getDeductMoneyTotal
         * and getLossCountT treat null as 0.
         */
        private Double goodsValue;
        private Double lossCount;
        private String goodsName;
        /**
         * getBitWeightDes appends goodsWeightUnit as-is, or leaves it off when it is null.
         */
        private String goodsWeightUnit;
        /**
         * weight is the fallback that getBitWeightDes shows when bidWeight is 0 or less.
         */
        private double weight;
        private double bidWeight;
        private String carType;
        /**
         * The lengths arrive as text and are parsed by DesFormat.carLength. Blank or unparsable
         * text counts as no bound on that side.
         */
        private String carLength;
        private String carLengthMax;
        /**
         * getDistanceDes formats dist, and shows "--" when it is 0 or less.
         */
        private double dist;
        private String startProvince;
        private String startAddress;
        private String startAddressDetail;
        private String arriveProvince;
        private String arriveAddress;
        private String arriveAddressDetail;
        private String deliverTime;
        /**
         * getDelayDataDes shows delayDate, or "--" when it is null or empty.
         */
        private String delayDate;
        private String createDate;
        private String bidTime;
        private String loadingTime;
        private String arriveTime;
        private String signTime;
        private String fbzPayTime;
        private String receiptCode;
        /**
         * receiverName and receiverTel decide isDaiShouOrder, and either one being non-blank is
         * enough.
         */
        private String receiverName;
        private String receiverTel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBidId() {
            return bidId;
        }

        public void setBidId(String bidId) {
            this.bidId = bidId;
        }

        public String getDzType() {
            return dzType;
        }

        public void setDzType(String dzType) {
            this.dzType = dzType;
        }

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        public String getFbzName() {
            return fbzName;
        }

        public void setFbzName(String fbzName) {
            this.fbzName = fbzName;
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

        public double getCyzScore() {
            return cyzScore;
        }

        public void setCyzScore(double cyzScore) {
            this.cyzScore = cyzScore;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public int getFbzComment() {
            return fbzComment;
        }

        public void setFbzComment(int fbzComment) {
            this.fbzComment = fbzComment;
        }

        public String getSettleType() {
            return settleType;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        public String getSettlePayState() {
            return settlePayState;
        }

        public void setSettlePayState(String settlePayState) {
            this.settlePayState = settlePayState;
        }

        public String getPayTotalType() {
            return payTotalType;
        }

        public void setPayTotalType(String payTotalType) {
            this.payTotalType = payTotalType;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public void setPayTotal(double payTotal) {
            this.payTotal = payTotal;
        }

        public double getPostage() {
            return postage;
        }

        public void setPostage(double postage) {
            this.postage = postage;
        }

        public double getFbzTax() {
            return fbzTax;
        }

        public void setFbzTax(double fbzTax) {
            this.fbzTax = fbzTax;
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

        public Double getGoodsValue() {
            return goodsValue;
        }

        public void setGoodsValue(Double goodsValue) {
            this.goodsValue = goodsValue;
        }

        public Double getLossCount() {
            return lossCount;
        }

        public void setLossCount(Double lossCount) {
            this.lossCount = lossCount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsWeightUnit() {
            return goodsWeightUnit;
        }

        public void setGoodsWeightUnit(String goodsWeightUnit) {
            this.goodsWeightUnit = goodsWeightUnit;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getBidWeight() {
            return bidWeight;
        }

        public void setBidWeight(double bidWeight) {
            this.bidWeight = bidWeight;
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

        public double getDist() {
            return dist;
        }

        public void setDist(double dist) {
            this.dist = dist;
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

        public String getArriveAddress() {
            return arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        public String getArriveAddressDetail() {
            return arriveAddressDetail;
        }

        public void setArriveAddressDetail(String arriveAddressDetail) {
            this.arriveAddressDetail = arriveAddressDetail;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public String getDelayDate() {
            return delayDate;
        }

        public void setDelayDate(String delayDate) {
            this.delayDate = delayDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getBidTime() {
            return bidTime;
        }

        public void setBidTime(String bidTime) {
            this.bidTime = bidTime;
        }

        public String getLoadingTime() {
            return loadingTime;
        }

        public void setLoadingTime(String loadingTime) {
            this.loadingTime = loadingTime;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getFbzPayTime() {
            return fbzPayTime;
        }

        public void setFbzPayTime(String fbzPayTime) {
            this.fbzPayTime = fbzPayTime;
        }

        public String getReceiptCode() {
            return receiptCode;
        }

        public void setReceiptCode(String receiptCode) {
            this.receiptCode = receiptCode;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverTel() {
            return receiverTel;
        }

        public void setReceiverTel(String receiverTel) {
            this.receiverTel = receiverTel;
        }

        public boolean isDZGoods() {
            // Example: dzType "2" or "2.0" marks a bulk order, while null does not.
            return DesFormat.isDZ(dzType);
        }

        /**
         * 运费由代收人代收的运单（有代收人）。
         */
        public boolean isDaiShouOrder() {
            // && binds tighter than ||, so this reads as (name non-blank) or (tel non-blank). A
            // value made only of spaces does not count.
            return receiverName != null && !receiverName.trim().isEmpty()
                    || receiverTel != null && !receiverTel.trim().isEmpty();
        }

        /**
         * 司机评分取整，用于星级显示。
         */
        public int getCyzScoreInt() {
            // Math.round rounds halves up, so 4.5 gives 5 and 4.49 gives 4.
            return (int) Math.round(cyzScore);
        }

        /**
         * 合理途耗，lossCount 为 千克/车，这里换成吨。
         */
        public double getLossCountT() {
            // Example: 200 kg gives 0.2 t. Null gives 0, which makes any positive loss count
            // toward the deduction.
            return lossCount == null ? 0 : lossCount / 1000.0;
        }

        public String getOrderStatusDes() {
            // Unknown states, including negatives and values above 8, give an empty string rather
            // than an error.
            switch (orderState) {
                case 0: return "发布中";
                case 1: return "已接单";
                case 2: return "运输中";
                case 3: return "运输完成";
                case 4: return "已支付";
                case 5: return "已结款";
                case 6: return "已关闭";
                case 7: return "待支付";
                case 8: return "待取消";
                default: return "";
            }
        }

        public String getDZOrderStatusDes() {
            // Bulk orders use only states 0 to 4, and any other value gives an empty string.
            switch (orderState) {
                case 0: return "待确认";
                case 1: return "已承运";
                case 2: return "已送达";
                case 3: return "已签收";
                case 4: return "已付款";
                default: return "";
            }
        }

        public String getDZGoodsSettleTypeDes() {
            // Anything other than "1", including null, falls to the truth-count text, which
            // matches the choice made in getDZGoodsShouldPayTotal.
            return DesFormat.dzSettleType(payTotalType);
        }

        public String getGoodsNameDes() {
            // Null becomes an empty string, so this getter never returns null.
            return goodsName == null ? "" : goodsName;
        }

        /**
         * 承运数量，如 "30吨"。
         */
        public String getBitWeightDes() {
            // Example: bidWeight 0, weight 30 and unit 吨 give "30吨". bidWeight 12.5 gives "12.5吨"
            // whatever weight holds.
            return DesFormat.plain(bidWeight > 0 ? bidWeight : weight) + (goodsWeightUnit == null ? "" : goodsWeightUnit);
        }

        public String getCarLengthDes() {
            // Example: "9.6" and "13" give "9.6-13米". Both blank gives 车长不限.
            return DesFormat.carLength(carLength, carLengthMax);
        }

        public String getDistanceDes() {
            // Example: 356.789 rounds to "356.79公里", and 0 gives "--".
            return DesFormat.distance(dist);
        }

        /**
         * 结算日期（定期结算的付款期限）。
         */
        public String getDelayDataDes() {
            // Only null and the empty string fall back to "--". A string of spaces is shown as it
            // is.
            return delayDate == null || delayDate.isEmpty() ? "--" : delayDate;
        }
    }
}
