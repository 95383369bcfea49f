/*
 * Holds one parsed response of an order-list request: a status code, a list of product rate
 * entries and a list of order entries, each order carrying an optional member record and a nested
 * order-info model. isSuccess decides whether the response counts as successful by comparing the
 * code text with "200". Nearly every member is a plain accessor over a field whose name doubles as
 * its JSON key. The few derived getters turn reqType into a unit string, parse the string fields
 * totalLossPrice and orderPriceShow into numbers with 0 as the fallback, and test payTotalType
 * against "1". No instance state is shared between the top-level model and the nested beans beyond
 * the references the lists hold.
 */
package com.torroria.shiporder.model;

import com.google.gson.annotations.SerializedName;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.util.NumberUtil;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response wrapper whose success test is overridden from ApiModel, so callers asking isSuccess get
 * the code check below rather than the base rule.
 */
public class WayBillDZOrderListModel extends ApiModel {

    /**
     * Kept as text, so only the exact three-character string "200" passes isSuccess; "0200" or "
     * 200" do not.
     */
    private String code;
    /**
     * May be null when the response omits the key; the getter hands back the stored list itself,
     * so changes through it affect this model.
     */
    private List<LkproductsBean> lkproducts;
    /**
     * Same null and sharing rules as lkproducts; each element is one order shown by DzbidListBean.
     */
    private List<DzbidListBean> dzbidList;

    @Override
    public boolean isSuccess() {
        // Calling equals on the literal keeps a null code from throwing; a missing code simply
        // reads as failure.
        return "200".equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<LkproductsBean> getLkproducts() {
        return lkproducts;
    }

    public void setLkproducts(List<LkproductsBean> lkproducts) {
        this.lkproducts = lkproducts;
    }

    public List<DzbidListBean> getDzbidList() {
        return dzbidList;
    }

    public void setDzbidList(List<DzbidListBean> dzbidList) {
        this.dzbidList = dzbidList;
    }

    /**
     * Flat holder for one product entry; nothing in this file derives anything from its fields.
     */
    public static class LkproductsBean {

        private int id;
        private String cartegory;
        private String type;
        /**
         * Stored as a double, so fractional rates keep their decimals; an absent value stays 0.0.
         */
        private double rate;
        private String productId;
        /**
         * Kept as a raw int; no getter here maps it to a boolean, so callers compare the number
         * themselves.
         */
        private int isUse;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCartegory() {
            return cartegory;
        }

        public void setCartegory(String cartegory) {
            this.cartegory = cartegory;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }
    }

    /**
     * One order row; besides plain accessors it adds a weight-unit rule, two numeric parses of
     * string fields with 0 fallbacks, a settle-type test and a Lombok-generated selection flag.
     */
    public static class DzbidListBean {

        private String id;
        private int orderState;
        private String startAddressShowAll;
        private String startAddressShowShort;
        private String arriveAddressShowAll;
        private String arriveAddressShowShort;
        /**
         * Fields typed Object take whatever JSON shape arrives, so readers must check the runtime
         * type before casting.
         */
        private Object reqCarLoad;
        private double reqCarLength;
        private String reqCarType;
        private double reqWeight;
        private int reqType;
        private String requirementId;
        private int priceType;
        private String priceShow;
        private String goodsName;
        private String arrivePhone;
        private String orderStateShow;
        private String createTime;
        private String deliverTime;
        private double total;
        /**
         * Held as text but exposed as a double through getTotalLossPrice and setTotalLossPrice, so
         * no accessor returns the raw string.
         */
        private String totalLossPrice;
        private Object remark;
        private Object payId;
        private Object receiptCode;
        private Object payTotal;
        private int settleType;
        /**
         * Compared as text by isDZGoodsSettleTypeByOrgin; only "1" selects that branch.
         */
        private String payTotalType;
        private String dealer_id;
        private String cyzName;
        private String cyzId;
        private String cyzCarType;
        private double cyzCarLoad;
        private double cyzCarLength;
        private Object bidWeight;
        private Object bidTime;
        private String cyzTel;
        private int cyzComment;
        private int fbzComment;
        private float score;
        private Object delayDate;
        private double carLengthMax;
        /**
         * Also held as text; getDZOrderPriceShowDes reads it as a number while getOrderPriceShow
         * returns it unchanged.
         */
        private String orderPriceShow;
        private String deliverUsername;
        private String deliverPhone;
        private String arriveUsername;
        private double arriveLimit;
        private Object freightBeans;
        private int tradeNum;
        private int followNum;
        private Object percent;
        private String canSupplementInvoice;
        /**
         * Optional nested record; absent in the response means null here, so callers must
         * null-check before reading its fields.
         */
        private MemberBean member;
        /**
         * Nested model from this package, stored and returned by reference with no copy.
         */
        private DZOrderCyzTransInfoModel orderInfo;

        public int getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public Object getFreightBeans() {
            return freightBeans;
        }

        public void setFreightBeans(Object freightBeans) {
            this.freightBeans = freightBeans;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getRequirementId() {
            return requirementId;
        }

        public void setRequirementId(String requirementId) {
            this.requirementId = requirementId;
        }

        public Object getPayTotal() {
            return payTotal;
        }

        public void setPayTotal(Object payTotal) {
            this.payTotal = payTotal;
        }

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        public Object getBidTime() {
            return bidTime;
        }

        public void setBidTime(Object bidTime) {
            this.bidTime = bidTime;
        }

        public Object getBidWeight() {
            return bidWeight;
        }

        public void setBidWeight(Object bidWeight) {
            this.bidWeight = bidWeight;
        }

        public String getCyzTel() {
            return cyzTel;
        }

        public void setCyzTel(String cyzTel) {
            this.cyzTel = cyzTel;
        }

        public String getDealer_id() {
            return dealer_id;
        }

        public void setDealer_id(String dealer_id) {
            this.dealer_id = dealer_id;
        }

        public int getSettleType() {
            return settleType;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getArrivePhone() {
            return arrivePhone;
        }

        public void setArrivePhone(String arrivePhone) {
            this.arrivePhone = arrivePhone;
        }

        public int getReqType() {
            return reqType;
        }

        public void setReqType(int reqType) {
            this.reqType = reqType;
        }

        /**
         * Returns "方" only when reqType is exactly 1; every other value, including the default 0
         * from a missing field, yields "吨".
         */
        public String getWeightUnit() {
            if (this.reqType != 1) {
                return "吨";
            } else {
                return "方";
            }
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getPayId() {
            return payId;
        }

        public void setPayId(Object payId) {
            this.payId = payId;
        }

        public Object getReceiptCode() {
            return receiptCode;
        }

        public void setReceiptCode(Object receiptCode) {
            this.receiptCode = receiptCode;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public String getOrderStateShow() {
            return orderStateShow;
        }

        public void setOrderStateShow(String orderStateShow) {
            this.orderStateShow = orderStateShow;
        }

        /**
         * Reads the field declared further down; field order does not matter to instance methods
         * in Java.
         */
        public String getCyzLicense() {
            return cyzLicense;
        }

        public void setCyzLicense(String cyzLicense) {
            this.cyzLicense = cyzLicense;
        }

        /**
         * Declared between accessors rather than with the other fields, but it is mapped and
         * defaulted like any other field.
         */
        private String cyzLicense;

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

        public String getStartAddressShowAll() {
            return startAddressShowAll;
        }

        public void setStartAddressShowAll(String startAddressShowAll) {
            this.startAddressShowAll = startAddressShowAll;
        }

        public String getArriveAddressShowAll() {
            return arriveAddressShowAll;
        }

        public void setArriveAddressShowAll(String arriveAddressShowAll) {
            this.arriveAddressShowAll = arriveAddressShowAll;
        }

        public String getStartAddressShowShort() {
            return startAddressShowShort;
        }

        public void setStartAddressShowShort(String startAddressShowShort) {
            this.startAddressShowShort = startAddressShowShort;
        }

        public String getArriveAddressShowShort() {
            return arriveAddressShowShort;
        }

        public void setArriveAddressShowShort(String arriveAddressShowShort) {
            this.arriveAddressShowShort = arriveAddressShowShort;
        }

        public String getPriceShow() {
            return priceShow;
        }

        public void setPriceShow(String priceShow) {
            this.priceShow = priceShow;
        }

        public String getOrderPriceShow() {
            return orderPriceShow;
        }

        public void setOrderPriceShow(String orderPriceShow) {
            this.orderPriceShow = orderPriceShow;
        }

        public Object getReqCarLoad() {
            return reqCarLoad;
        }

        public void setReqCarLoad(Object reqCarLoad) {
            this.reqCarLoad = reqCarLoad;
        }

        public double getReqCarLength() {
            return reqCarLength;
        }

        public void setReqCarLength(double reqCarLength) {
            this.reqCarLength = reqCarLength;
        }

        public String getReqCarType() {
            return reqCarType;
        }

        public void setReqCarType(String reqCarType) {
            this.reqCarType = reqCarType;
        }

        public double getReqWeight() {
            return reqWeight;
        }

        public void setReqWeight(double reqWeight) {
            this.reqWeight = reqWeight;
        }

        public String getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
        }

        public int getCyzComment() {
            return cyzComment;
        }

        public void setCyzComment(int cyzComment) {
            this.cyzComment = cyzComment;
        }

        public int getFbzComment() {
            return fbzComment;
        }

        public void setFbzComment(int fbzComment) {
            this.fbzComment = fbzComment;
        }

        public Object getDelayDate() {
            return delayDate;
        }

        public void setDelayDate(Object delayDate) {
            this.delayDate = delayDate;
        }

        public double getArriveLimit() {
            return arriveLimit;
        }

        public void setArriveLimit(double arriveLimit) {
            this.arriveLimit = arriveLimit;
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

        public String getArriveUsername() {
            return arriveUsername;
        }

        public void setArriveUsername(String arriveUsername) {
            this.arriveUsername = arriveUsername;
        }

        public double getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(double carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        public Object getPercent() {
            return percent;
        }

        public void setPercent(Object percent) {
            this.percent = percent;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String getPayTotalType() {
            return payTotalType;
        }

        public void setPayTotalType(String payTotalType) {
            this.payTotalType = payTotalType;
        }

        public String getCanSupplementInvoice() {
            return canSupplementInvoice;
        }

        public void setCanSupplementInvoice(String canSupplementInvoice) {
            this.canSupplementInvoice = canSupplementInvoice;
        }

        public DZOrderCyzTransInfoModel getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(DZOrderCyzTransInfoModel orderInfo) {
            this.orderInfo = orderInfo;
        }

        /**
         * Lombok strips the is prefix for this boolean, so the generated pair is isSelected() and
         * setSelected(boolean); it defaults to false.
         */
        @Getter
        @Setter
        private boolean isSelected;

        /**
         * When NumberUtil.isNumber accepts the text it is parsed with Double.parseDouble, for
         * example "12.5" gives 12.5; any text isNumber rejects gives 0 instead of throwing.
         */
        public double getTotalLossPrice() {
            return NumberUtil.isNumber(totalLossPrice) ?
                    Double.parseDouble(totalLossPrice) : 0;
        }

        /**
         * The number is turned back into text by string concatenation, so 3 becomes "3.0" and
         * 10000000 becomes "1.0E7", and the getter then parses that text again.
         */
        public void setTotalLossPrice(double totalLossPrice) {
            this.totalLossPrice = totalLossPrice + "";
        }

        /**
         * 大宗 物资 是否是 不含税金额 结算方式
         *
         * @return true 不含税
         */
        public boolean isDZGoodsSettleTypeByOrgin() {
            // Exact text match, so a null payTotalType returns false rather than throwing.
            return "1".equals(this.payTotalType);
        }

        /**
         * 获取大宗的 货源总额
         */
        public double getDZOrderPriceShowDes(){
            // Prefixing "" turns a null field into the text "null" before isNumber sees it, while
            // the parse uses the raw field; "1500" gives 1500.0, and anything isNumber rejects
            // gives 0.
            return NumberUtil.isNumber("" + orderPriceShow) ?
                    Double.parseDouble(orderPriceShow) : 0;
        }

        /**
         * Plain record for the order's member data, nested inside the order bean and filled only
         * through its setters or deserialization.
         */
        public static class MemberBean {

            private int id;
            private String memberNo;
            private String userId;
            private String userRank;
            private String note;
            /**
             * Kept as a long beside a separate string form; the two are set independently and
             * nothing here keeps them in step.
             */
            private long openDate;
            private String openDateStr;
            private long expireDate;
            private String expireDateStr;
            /**
             * The JSON key "state" is bound to this field, so the accessors are getStateX and
             * setStateX while the response text still says state.
             */
            @SerializedName("state")
            private int stateX;
            /**
             * Long value with no string counterpart here; any formatting happens outside this
             * class.
             */
            private long updateTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMemberNo() {
                return memberNo;
            }

            public void setMemberNo(String memberNo) {
                this.memberNo = memberNo;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserRank() {
                return userRank;
            }

            public void setUserRank(String userRank) {
                this.userRank = userRank;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public long getOpenDate() {
                return openDate;
            }

            public void setOpenDate(long openDate) {
                this.openDate = openDate;
            }

            public String getOpenDateStr() {
                return openDateStr;
            }

            public void setOpenDateStr(String openDateStr) {
                this.openDateStr = openDateStr;
            }

            public long getExpireDate() {
                return expireDate;
            }

            public void setExpireDate(long expireDate) {
                this.expireDate = expireDate;
            }

            public String getExpireDateStr() {
                return expireDateStr;
            }

            public void setExpireDateStr(String expireDateStr) {
                this.expireDateStr = expireDateStr;
            }

            public int getStateX() {
                return stateX;
            }

            public void setStateX(int stateX) {
                this.stateX = stateX;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
