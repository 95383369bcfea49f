/*
 * Result of a freight order list query: a state code with a message, and under data a total plus
 * rows of RowsBean. Each row can carry a list of OfcListBean work-order entries. Almost every
 * value is kept as text, amounts, counts and times included, so numeric use needs parsing.
 * RowsBean getters handle missing text in three ways: no default, a returned substitute, or a
 * substitute written back into the field. That choice decides whether a read can change the row
 * and whether null reaches the caller.
 */
package com.torroria.shiporder.model;

import android.text.TextUtils;

import java.util.List;

public class FreightResultBean {

    /**
     * data : {"total":"11","rows":[{"status":1,"freightNum":"22","vlength":"","goodsName":"1搜索","goodsType":"1搜索","total":"1,1搜索",
     * "carType":"1搜索","goodsNumCube":"","goodsNum":"1搜索","goodsNumTon":"0T","createTime":1558412252000,"startAddress":"北京北京市东城区1搜索",
     * "arriveAddress":"北京北京市东城区1搜索","truthUrl":"http://api.example/upload/images/sample.jpg",
     * "carLength":"","carLoad":"1搜索","loadingTime":"三天","fbzName":"1搜索","cyzPrice":"1000","price":"1","priceUnit":"TON/CUBE"}]}
     * message : 成功
     * state : 0
     * success : true
     */

    private DataBean data;
    private String message;
    /**
     * Kept as text; isSuccess compares it with the string 0, the value shown in the sample block.
     */
    private String state;
    private boolean success;

    public boolean isSuccess() {
        // The result depends on state alone. "0" gives true, while null, "1", " 0" or "00" give
        // false, since equals on the literal rejects null and needs an exact match.
        boolean success = false;
        if ("0".equals(state)) {
            success = true;
        }
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored payload as it is; null until data is set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Page payload: the row list plus a total kept as text, such as "11". Using total as a number
     * needs parsing, and rows is null until filled.
     */
    public static class DataBean {
        /**
         * total : 11
         * rows : [{"status":1,"freightNum":"22","vlength":"","goodsName":"1搜索","goodsType":"1搜索","total":"1,1搜索","carType":"1搜索",
         * "goodsNumCube":"","goodsNum":"1搜索","goodsNumTon":"0T","createTime":1558412252000,"startAddress":"北京北京市东城区1搜索","arriveAddress":
         * "北京北京市东城区1搜索","truthUrl":"http://api.example/upload/images/sample.jpg",
         * "carLength":"","carLoad":"1搜索","loadingTime":"三天","fbzName":"1搜索","cyzPrice":"1000","price":"1","priceUnit":"TON/CUBE"}]
         */

        private String total;
        /**
         * Rows arrive in whatever order they are set; nothing here sorts or deduplicates them.
         */
        private List<RowsBean> rows;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * DataBean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One entry in a row's ofcList. All seventeen fields are Strings, amounts such as 6.00 and
         * 10.90 included, along with checkTime, createTime and updateTime. Sums or comparisons
         * therefore need parsing first. Each getter returns the raw field with no default, so the
         * result is null when unset.
         */
        public static class OfcListBean {

            /**
             * changeAmount : 6.00
             * changeDescribe : 创建工单生产的订单，很怪
             * changeImgUrl : https://img.example/source/sample.jpg
             * checkState : 1
             * checkTime : 1212332213001
             * createTime : 1212332213001
             * cyzId : 123455
             * fbzId : 123456
             * fbzName : 13000000000
             * fbzTel : 13000000000
             * id : 1
             * orderAmount : 100.6
             * orderId : 22
             * priceType : CUBE
             * refundAmount : 10.90
             * refundType : 1
             * updateTime : 1212332213001
             */

            private String changeAmount;
            private String changeDescribe;
            private String changeImgUrl;
            /**
             * A text code such as "1", so it must be compared as a string, not as an int.
             */
            private String checkState;
            private String checkTime;
            private String createTime;
            private String cyzId;
            private String fbzId;
            private String fbzName;
            private String fbzTel;
            private String id;
            private String orderAmount;
            private String orderId;
            /**
             * Sample value CUBE; nothing here limits it to a fixed set of units.
             */
            private String priceType;
            private String refundAmount;
            private String refundType;
            private String updateTime;

            /**
             * Raw text such as "6.00"; unlike several RowsBean getters, it substitutes nothing for
             * null.
             */
            public String getChangeAmount() {
                return changeAmount;
            }

            public void setChangeAmount(String changeAmount) {
                this.changeAmount = changeAmount;
            }

            public String getChangeDescribe() {
                return changeDescribe;
            }

            public void setChangeDescribe(String changeDescribe) {
                this.changeDescribe = changeDescribe;
            }

            public String getChangeImgUrl() {
                return changeImgUrl;
            }

            public void setChangeImgUrl(String changeImgUrl) {
                this.changeImgUrl = changeImgUrl;
            }

            public String getCheckState() {
                return checkState;
            }

            public void setCheckState(String checkState) {
                this.checkState = checkState;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCyzId() {
                return cyzId;
            }

            public void setCyzId(String cyzId) {
                this.cyzId = cyzId;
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

            public String getFbzTel() {
                return fbzTel;
            }

            public void setFbzTel(String fbzTel) {
                this.fbzTel = fbzTel;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPriceType() {
                return priceType;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            /**
             * Comparing amounts as strings orders them by characters, so "10.90" sorts before
             * "6.00"; numeric order needs parsing.
             */
            public String getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public String getRefundType() {
                return refundType;
            }

            public void setRefundType(String refundType) {
                this.refundType = refundType;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * One freight order row. Most getters return the field raw, so object fields may come back
         * null. getVehicleLength, getInsurance, getCreateTime, getFbzTel and getReqCarType return
         * "", and getInsurancePrice and getPayTotal return "0", without changing the field. The
         * arrive and start address, district and province getters, plus getGoodsType, store ""
         * into the field before returning it.
         */
        public static class RowsBean {
            /**
             * getTotal returns this raw, so an unset value comes back null, unlike payTotal, which
             * defaults to "0".
             */
            private String total; // 总运费
            private String vlength; // 车长区间
            private String goodsNumCube; // 货物体积
            /**
             * Returned raw by getHeadPortrait, with no empty-string default.
             */
            private String headPortrait;
            /**
             * getPremiumState returns this raw, so null can come back as well as 1 and 0 when
             * nothing was set.
             */
            private String premiumState; // 购买保险状态 1，已购买 0，未购买
            /**
             * getOfcList returns this same list object, so changes made through it show in the
             * row; null when none was set.
             */
            private List<OfcListBean> ofcList;// 异常工单列表
            private String insurance;
            private String insurancePrice;
            private String carLengthMax;
            /**
             * Held as a double and 0.0 when unset; the class neither bounds nor rescales it.
             */
            private double percent;
            private String vehicleLength; //车长
            private String startAddress;//出发省份
            private String payTotal;//对司机总运费
            /**
             * A double like percent, while the other money fields are strings, so it reads 0.0
             * rather than null when no value is set.
             */
            private double oilFee;//加油费
            /**
             * A String despite the yes/no meaning, returned raw, so it must be compared as text.
             */
            private String isPayDriver;//是否已付款
            private String newPcd;//新地址地址
            private String lossPriceTotal;//绝对运费
            /**
             * Returned raw by its getter and null when unset; among the freight totals, only
             * payTotal gets a "0" default.
             */
            private String payTotalSettle;//结算总运费
            private String cyzSettleTotal; // 承运人可结算运费
            private String gpsState;
            /**
             * Stored as given; this class does not itself multiply tonnage by unit price.
             */
            private String actualFreight; // 绝对运费 （计费吨位 * 运费单价）
            private String truthUrl; // 买车保险 链接
            /**
             * False on every new row. setSelect is the only writer, and because the getter takes
             * the field's own name, the pair reads isSelect and setSelect.
             */
            private boolean isSelect; // 本地判断 复选框（误清勿删，后果自负 :-）!）

            public String getActualFreight() {
                return actualFreight;
            }

            public void setActualFreight(String actualFreight) {
                this.actualFreight = actualFreight;
            }

            public double getOilFee() {
                return oilFee;
            }

            public void setOilFee(double oilFee) {
                this.oilFee = oilFee;
            }

            public String getIsPayDriver() {
                return isPayDriver;
            }

            public void setIsPayDriver(String isPayDriver) {
                this.isPayDriver = isPayDriver;
            }

            public String getNewPcd() {
                return newPcd;
            }

            public void setNewPcd(String newPcd) {
                this.newPcd = newPcd;
            }

            public String getLossPriceTotal() {
                return lossPriceTotal;
            }

            public void setLossPriceTotal(String lossPriceTotal) {
                this.lossPriceTotal = lossPriceTotal;
            }

            public String getPayTotalSettle() {
                return payTotalSettle;
            }

            public void setPayTotalSettle(String payTotalSettle) {
                this.payTotalSettle = payTotalSettle;
            }

            public String getCyzSettleTotal() {
                return cyzSettleTotal;
            }

            public void setCyzSettleTotal(String cyzSettleTotal) {
                this.cyzSettleTotal = cyzSettleTotal;
            }

            public String getGpsState() {
                return gpsState;
            }

            public void setGpsState(String gpsState) {
                this.gpsState = gpsState;
            }

            /**
             * null or "" gives "" while the field keeps its value; a blank " " passes through,
             * since TextUtils.isEmpty checks only null and length 0.
             */
            public String getVehicleLength() {
                if (TextUtils.isEmpty(vehicleLength))
                    return "";
                return vehicleLength;
            }

            public void setVehicleLength(String vehicleLength) {
                this.vehicleLength = vehicleLength;
            }

            public String getTruthUrl() {
                return truthUrl;
            }

            public void setTruthUrl(String truthUrl) {
                this.truthUrl = truthUrl;
            }

            /**
             * status : 1
             * freightNum : 22
             * vlength :
             * goodsName : 1搜索
             * goodsType : 1搜索
             * total : 1,1搜索
             * carType : 1搜索
             * goodsNumCube :
             * goodsNum : 1搜索
             * goodsNumTon : 0T
             * createTime : 1558412252000
             * startAddress : 北京北京市东城区1搜索
             * arriveAddress : 北京北京市东城区1搜索
             * truthUrl : http://api.example/upload/images/sample.jpg
             * carLength :
             * carLoad : 1搜索
             * loadingTime : 三天
             * fbzName : 1搜索
             * cyzPrice : 1000
             * price : 1
             * priceUnit : TON/CUBE
             */

            public String getPremiumState() {
                return premiumState;
            }

            public void setPremiumState(String premiumState) {
                this.premiumState = premiumState;
            }

            public List<OfcListBean> getOfcList() {
                return ofcList;
            }

            public void setOfcList(List<OfcListBean> ofcList) {
                this.ofcList = ofcList;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * Same pattern as getVehicleLength: "" for null or empty, with the field untouched.
             */
            public String getInsurance() {
                if (TextUtils.isEmpty(insurance))
                    return "";
                return insurance;
            }

            public void setInsurance(String insurance) {
                this.insurance = insurance;
            }

            /**
             * Substitutes "0" rather than "", so the result can go straight to a number parser:
             * null → "0", "" → "0", "12.5" → "12.5".
             */
            public String getInsurancePrice() {
                if (TextUtils.isEmpty(insurancePrice))
                    return "0";
                return insurancePrice;
            }

            public void setInsurancePrice(String insurancePrice) {
                this.insurancePrice = insurancePrice;
            }

            public double getPercent() {
                return percent;
            }

            public void setPercent(double percent) {
                this.percent = percent;
            }

            /**
             * The second block of row fields. The getters below read them, and the address,
             * district, province and goods-type getters also overwrite them.
             */
            private String arriveAddress;
            private String arriveDistrict;
            private String arriveProvince;
            private String carLength;
            private String carLoad;
            private String carType;

            private String createTime;
            private String cyzId;
            private String cyzName;
            private String cyzPrice;
            private String cyzTel;


            private String fbzName;
            private String fbzTel;

            private String freightNum;
            private String freightState;
            private String goodsName;
            private String goodsNum;
            /**
             * Carries its unit inside the text, "0T" in the sample, so it is not a bare number.
             */
            private String goodsNumTon;
            private String goodsType;
            private String license;
            /**
             * Free text; the sample holds a phrase here, not a time value.
             */
            private String loadingTime;
            private String price;
            private String priceType;
            private String priceUnit;
            private String reqCarType;
            private String settlePayState;
            private String startDistrict;
            private String startProvince;

            /**
             * Writes "" into the field when it is null or empty, so a read changes the row. After
             * one read, arriveAddress holds "" instead of null, and setArriveAddress(null) undoes
             * that only until the next read.
             */
            public String getArriveAddress() {
                if (TextUtils.isEmpty(arriveAddress))
                    arriveAddress = "";
                return arriveAddress;
            }

            public void setArriveAddress(String arriveAddress) {
                this.arriveAddress = arriveAddress;
            }

            /**
             * Same write-back as getArriveAddress; after a read, arriveDistrict is never null.
             */
            public String getArriveDistrict() {
                if (TextUtils.isEmpty(arriveDistrict))
                    arriveDistrict = "";
                return arriveDistrict;
            }

            public void setArriveDistrict(String arriveDistrict) {
                this.arriveDistrict = arriveDistrict;
            }

            /**
             * Same write-back as getArriveAddress; after a read, arriveProvince is never null.
             */
            public String getArriveProvince() {
                if (TextUtils.isEmpty(arriveProvince))
                    arriveProvince = "";
                return arriveProvince;
            }

            public void setArriveProvince(String arriveProvince) {
                this.arriveProvince = arriveProvince;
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

            public String getCarLoad() {
                return carLoad;
            }

            public void setCarLoad(String carLoad) {
                this.carLoad = carLoad;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            /**
             * Held as text, e.g. "1558412252000" in the sample. Returns "" for null or empty
             * without writing it back, so the field itself can still be null.
             */
            public String getCreateTime() {
                if (TextUtils.isEmpty(createTime)) {
                    return "";
                }
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            /**
             * Raw text, "1000" in the sample; no default, so null when unset.
             */
            public String getCyzPrice() {
                return cyzPrice;
            }

            public void setCyzPrice(String cyzPrice) {
                this.cyzPrice = cyzPrice;
            }

            public String getCyzTel() {
                return cyzTel;
            }

            public void setCyzTel(String cyzTel) {
                this.cyzTel = cyzTel;
            }

            public String getFbzName() {
                return fbzName;
            }

            public void setFbzName(String fbzName) {
                this.fbzName = fbzName;
            }

            /**
             * Returns "" for null or empty but, unlike the address getters, leaves the field as it
             * was.
             */
            public String getFbzTel() {
                if (TextUtils.isEmpty(fbzTel)) {
                    return "";
                }
                return fbzTel;
            }

            public void setFbzTel(String fbzTel) {
                this.fbzTel = fbzTel;
            }

            public String getFreightNum() {
                return freightNum;
            }

            public void setFreightNum(String freightNum) {
                this.freightNum = freightNum;
            }

            public String getFreightState() {
                return freightState;
            }

            public void setFreightState(String freightState) {
                this.freightState = freightState;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * Raw text; the sample shows a word here, so it is not always numeric.
             */
            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsNumCube() {
                return goodsNumCube;
            }

            public void setGoodsNumCube(String goodsNumCube) {
                this.goodsNumCube = goodsNumCube;
            }

            public String getGoodsNumTon() {
                return goodsNumTon;
            }

            public void setGoodsNumTon(String goodsNumTon) {
                this.goodsNumTon = goodsNumTon;
            }

            /**
             * Writes "" back like getArriveAddress, so goodsType is non-null after the first read.
             */
            public String getGoodsType() {
                if (TextUtils.isEmpty(goodsType))
                    goodsType = "";
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getLoadingTime() {
                return loadingTime;
            }

            public void setLoadingTime(String loadingTime) {
                this.loadingTime = loadingTime;
            }

            /**
             * Returns "0" for null or empty without touching the field, so payTotal itself may
             * still be null.
             */
            public String getPayTotal() {
                if (TextUtils.isEmpty(payTotal)) {
                    return "0";
                }
                return payTotal;
            }

            public void setPayTotal(String payTotal) {
                this.payTotal = payTotal;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPriceType() {
                return priceType;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            /**
             * Raw text; the sample shows both units in one value, TON/CUBE.
             */
            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            /**
             * Returns "" for null or empty and leaves the field unchanged.
             */
            public String getReqCarType() {
                if (TextUtils.isEmpty(reqCarType))
                    return "";
                return reqCarType;
            }

            public void setReqCarType(String reqCarType) {
                this.reqCarType = reqCarType;
            }

            public String getSettlePayState() {
                return settlePayState;
            }

            public void setSettlePayState(String settlePayState) {
                this.settlePayState = settlePayState;
            }

            /**
             * Writes "" back into startAddress on null or empty, the same as the arrive-side
             * getters.
             */
            public String getStartAddress() {
                if (TextUtils.isEmpty(startAddress))
                    startAddress = "";
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            /**
             * Same write-back as getStartAddress.
             */
            public String getStartDistrict() {
                if (TextUtils.isEmpty(startDistrict))
                    startDistrict = "";
                return startDistrict;
            }

            public void setStartDistrict(String startDistrict) {
                this.startDistrict = startDistrict;
            }

            /**
             * Same write-back as getStartAddress.
             */
            public String getStartProvince() {
                if (TextUtils.isEmpty(startProvince))
                    startProvince = "";
                return startProvince;
            }

            public void setStartProvince(String startProvince) {
                this.startProvince = startProvince;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            /**
             * Raw value. The sample holds "" here, which comes back as "", while null comes back
             * as null.
             */
            public String getVlength() {
                return vlength;
            }

            public void setVlength(String vlength) {
                this.vlength = vlength;
            }
        }
    }

}
