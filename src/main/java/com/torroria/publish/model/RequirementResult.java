/*
 * Holds one requirement record as a plain bean: an integer state, a message and one nested data
 * object, each exposed through a getter and a setter. Success is not stored but worked out from
 * the state code. The nested bean carries the requirement's route, parties, goods, vehicle, price,
 * invoice and status values, and every one of its fields except four is a String. Many of its
 * getters replace a null or empty value with a fallback. Some only return the fallback, while
 * others also write it into the field, so calling a getter can change what the field holds.
 */
package com.torroria.publish.model;

import android.text.TextUtils;

/**
 * Pairs a numeric state and a message with one nested data record, and offers isSuccess as its
 * only derived answer.
 */
public class RequirementResult {
    private boolean success;
    /**
     * Status code of the response, which isSuccess compares with 0. Being an int, it is 0 until
     * setState is called, never null.
     */
    private int state;
    private String message;
    private DataBean data;

    /**
     * Answers from state alone, so state 0 gives true and any other code, such as 1 or -1, gives
     * false. Because state starts at 0, a result whose state was never assigned also reports
     * success.
     */
    public boolean isSuccess() {
        return state == 0;
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one requirement, with its getters in three groups. Plain getters may return
     * null. Return-only getters give a fallback but leave the field unchanged. Storing getters
     * write the fallback into the field before returning it, after which the field itself is no
     * longer null or empty.
     */
    public static class DataBean {
        /**
         * "id": "需求表",
         * "dist": "距离",
         * "requirementNum": "需求单号",
         * "startAddress": "起运地",
         * "startProvince": "起运点省",
         * "startDistrict": "区",
         * "areaCode": "地区码",
         * "arriveAddress": "目的地",
         * "arriveProvince": "目的地省",
         * "arriveDistrict": "区",
         * "deliverPhone": "发货人电话",
         * "arriveUsername": "收货人姓名",
         * "arrivePhone": "收货人电话",
         * "goodsName": "货物名称",
         * "goodsNumTon": "货物数量-吨",
         * "finishNum": "已经完成运输量",
         * "carType": "车辆类型",
         * "guarantee": "运费担保",
         * "priceUnit": "价格单位",
         * "price": "价格",
         * "remark": "描述",
         * "publishScope": "发布范围",
         * "fbzId": "发布者id",
         * "requirementState": "需求状态",
         * "createTime": "发布时间",
         * "modifyTime": "最近修改时间",
         * "cyzId": "车运者id",
         * "img": "货物照片",
         * "invoicePrice": "发票金额",
         * "goodsValue": "货物价值"
         */
        private boolean isCode;
        private String id;
        private String requirementNum;
        private String startAddress;
        private String startProvince;
        private String startDistrict;
        private String startAddressDetail;
        /**
         * Read through getStartLatitude, which has no fallback. This differs from startLat on the
         * next line, whose getter substitutes "0.0" and stores it.
         */
        private String startLatitude;
        private String startLat;
        private String areaCode;
        private String arriveAddress;
        private String arriveProvince;
        private String arriveDistrict;
        private String arriveAddressDetail;
        private String deliverUsername;
        private String deliverPhone;
        private String arriveUsername;
        private String arrivePhone;
        private String arriveCode;
        private String arriveLatitude;
        private String goodsPackageType;
        private String goodsType;
        private String goodsName;
        private String goodsRemark;
        private String goodsNumTon;
        private String goodsNumCube;
        private String finishNum;
        private String carUsedType;
        private String carType;
        private String carLength;
        private String carLengthMax;
        private String loadingTimeInterval;
        private String deliveryTimeInterval;
        private String guarantee;
        private String priceUnit;
        private String price;
        private String priceType;
        private String remark;
        private String publishScope;
        private String fbzId;
        private String requirementState;
        private String createTime;
        private String cyzId;
        private String img;
        private String img2;
        private String insurancePrice;
        private String insurance;
        private String dist;
        private String percent;
        private String isOftenReq;
        private String lossState;
        private String goodsValue;
        private String trafficContractImageUrl;
        private String receiverIds;
        private String loadingTime;
        private String isDtOrder;
        private String delayTime;
        private String cancelReason;
        private String cancelUseid;
        private String cancelTime;
        private String modifyTime;
        private String needInvoice;
        private String serviceAndDemand;
        private String goodsNumMinCube;// 最小需求-立方；
        private String goodsNumMinTon;// 最小需求-吨；
        private String invoicePrice;// 运费发票金额
        private String fbzInvoiceId;// 运费开票主体id
        private String fbzInvoiceName;// 运费开票主体name
        private String oilRate;// 油优惠
        private String delayDay;// 根据卖货要求,延迟到哪一天保存
        private String agreeSignAgreement;// 1为同意电子签约,0为不同意电子签约
        private String priceUnitShow;
        private String requirementStateShow;
        private String priceTypeShown;
        private String isBid;
        private String isBidShow;
        /**
         * This int and the other two below it start at 0 and cannot be null, so 0 is what callers
         * see when no value was set.
         */
        private int priceDimension;// 判断是运费单价
        private int classType;// 区分集装箱和散货
        private int fixedPrice;// 判断是运费总价
        private String isReplyBill;// 当时运费发票的时候
        private String fbzName;       // 卖货人姓名
        private String fbzTel;        // 卖货人电话
        private String fbzState;         // 卖货人状态
        private String fbzStateShow;     // 卖货人状态
        private String commentNum;      // 订单评论数量
        private String freightNum;      // 运单评论数量
        private String score;      // 服务评分星级
        private String vehicleLength;      // 车辆长度要求
        private String feeAgent;
        private String feeAgentName;
        private String feeAgentTel;
        private String feeAgentUrl;

        /**
         * Plain accessor, so a null field comes back as null. The invoice id, invoice price and
         * invoice name accessors just below behave the same way.
         */
        public String getOilRate() {
            return oilRate;
        }

        public void setOilRate(String oilRate) {
            this.oilRate = oilRate;
        }

        public String getFbzInvoiceId() {
            return fbzInvoiceId;
        }

        public void setFbzInvoiceId(String fbzInvoiceId) {
            this.fbzInvoiceId = fbzInvoiceId;
        }

        public String getInvoicePrice() {
            return invoicePrice;
        }

        public void setInvoicePrice(String invoicePrice) {
            this.invoicePrice = invoicePrice;
        }

        public String getFbzInvoiceName() {
            return fbzInvoiceName;
        }

        public void setFbzInvoiceName(String fbzInvoiceName) {
            this.fbzInvoiceName = fbzInvoiceName;
        }

        /**
         * Returns "0.00" when the field is null or empty but leaves the field as it is, so every
         * later call on an unset value takes the fallback path again.
         */
        public String getGoodsNumMinTon() {
            if (TextUtils.isEmpty(goodsNumMinTon)) {
                return "0.00";
            }
            return goodsNumMinTon;
        }

        public void setGoodsNumMinTon(String goodsNumMinTon) {
            this.goodsNumMinTon = goodsNumMinTon;
        }

        /**
         * Uses the same return-only "0.00" fallback as getGoodsNumMinTon, with the field left
         * unchanged.
         */
        public String getGoodsNumMinCube() {
            if (TextUtils.isEmpty(goodsNumMinCube)) {
                return "0.00";
            }
            return goodsNumMinCube;
        }

        public void setGoodsNumMinCube(String goodsNumMinCube) {
            this.goodsNumMinCube = goodsNumMinCube;
        }

        public int getFixedPrice() {
            return fixedPrice;
        }

        public void setFixedPrice(int fixedPrice) {
            this.fixedPrice = fixedPrice;
        }

        public int getPriceDimension() {
            return priceDimension;
        }

        public void setPriceDimension(int priceDimension) {
            this.priceDimension = priceDimension;
        }

        public String getIsReplyBill() {
            return isReplyBill;
        }

        public void setIsReplyBill(String isReplyBill) {
            this.isReplyBill = isReplyBill;
        }

        /**
         * Reads the boolean flag, which is false until setCode assigns it.
         */
        public boolean isCode() {
            return isCode;
        }

        public void setCode(boolean code) {
            isCode = code;
        }

        public String getVehicleLength() {
            return vehicleLength;
        }

        public void setVehicleLength(String vehicleLength) {
            this.vehicleLength = vehicleLength;
        }

        public String getLoadingTimeInterval() {
            return loadingTimeInterval;
        }

        public void setLoadingTimeInterval(String loadingTimeInterval) {
            this.loadingTimeInterval = loadingTimeInterval;
        }

        public String getDeliveryTimeInterval() {
            return deliveryTimeInterval;
        }

        public void setDeliveryTimeInterval(String deliveryTimeInterval) {
            this.deliveryTimeInterval = deliveryTimeInterval;
        }

        public String getFeeAgent() {
            return feeAgent;
        }

        public void setFeeAgent(String feeAgent) {
            this.feeAgent = feeAgent;
        }

        public String getFeeAgentName() {
            return feeAgentName;
        }

        public void setFeeAgentName(String feeAgentName) {
            this.feeAgentName = feeAgentName;
        }

        public String getFeeAgentTel() {
            return feeAgentTel;
        }

        public void setFeeAgentTel(String feeAgentTel) {
            this.feeAgentTel = feeAgentTel;
        }

        public String getFeeAgentUrl() {
            return feeAgentUrl;
        }

        public void setFeeAgentUrl(String feeAgentUrl) {
            this.feeAgentUrl = feeAgentUrl;
        }

        /**
         * Turns a null or empty id into "" and writes that back, so after the first call the field
         * holds "" rather than null, and a missing id and an empty one read the same. The getters
         * for requirementNum, startAddress, startProvince, startDistrict, startAddressDetail and
         * areaCode follow this same store-then-return rule.
         */
        public String getId() {
            if (TextUtils.isEmpty(id)) {
                id = "";
            }
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRequirementNum() {
            if (TextUtils.isEmpty(requirementNum)) {
                requirementNum = "";
            }
            return requirementNum;
        }

        public void setRequirementNum(String requirementNum) {
            this.requirementNum = requirementNum;
        }

        public String getStartAddress() {
            if (TextUtils.isEmpty(startAddress)) {
                startAddress = "";
            }
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getStartProvince() {
            if (TextUtils.isEmpty(startProvince)) {
                startProvince = "";
            }
            return startProvince;
        }

        public void setStartProvince(String startProvince) {
            this.startProvince = startProvince;
        }

        public String getStartDistrict() {
            if (TextUtils.isEmpty(startDistrict)) {
                startDistrict = "";
            }
            return startDistrict;
        }

        public void setStartDistrict(String startDistrict) {
            this.startDistrict = startDistrict;
        }

        public String getStartAddressDetail() {
            if (TextUtils.isEmpty(startAddressDetail)) {
                startAddressDetail = "";
            }
            return startAddressDetail;
        }

        public void setStartAddressDetail(String startAddressDetail) {
            this.startAddressDetail = startAddressDetail;
        }

        public String getAreaCode() {
            if (TextUtils.isEmpty(areaCode)) {
                areaCode = "";
            }
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        /**
         * Returns the raw field, so callers can get null here, unlike getStartLat, which never
         * returns null or empty.
         */
        public String getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(String startLatitude) {
            this.startLatitude = startLatitude;
        }

        /**
         * Declared among the accessors rather than with the other fields. Java field order does
         * not change initial values, so it starts null like the rest.
         */
        private String startLon;

        /**
         * Returns "0.0" for a null or empty longitude but does not store it, whereas getStartLat
         * stores its "0.0". With either getter, a null or empty value never reaches the caller.
         */
        public String getStartLon() {
            if (TextUtils.isEmpty(startLon)) {
                return "0.0";
            }
            return startLon;
        }

        public void setStartLon(String startLon) {
            this.startLon = startLon;
        }

        /**
         * Writes "0.0" into startLat when it is null or empty, then returns it. After that, any
         * read of the field, directly or through this getter, sees "0.0" until a setter replaces
         * it.
         */
        public String getStartLat() {
            if (TextUtils.isEmpty(startLat)) {
                startLat = "0.0";
            }
            return startLat;
        }

        public void setStartLat(String startLat) {
            this.startLat = startLat;
        }

        /**
         * Unlike the start-side address getters, this getter and getArriveProvince return the
         * field unchanged and can return null.
         */
        public String getArriveAddress() {
            return arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        public String getArriveProvince() {
            return arriveProvince;
        }

        public void setArriveProvince(String arriveProvince) {
            this.arriveProvince = arriveProvince;
        }

        /**
         * Returns "" for null or empty without storing it. getArriveAddressDetail,
         * getDeliverPhone, getArriveUsername, getArrivePhone, getGoodsType and getGoodsName use
         * the same return-only fallback.
         */
        public String getArriveDistrict() {
            if (TextUtils.isEmpty(arriveDistrict)) {
                return "";
            }
            return arriveDistrict;
        }

        public void setArriveDistrict(String arriveDistrict) {
            this.arriveDistrict = arriveDistrict;
        }

        public String getArriveAddressDetail() {
            if (TextUtils.isEmpty(arriveAddressDetail)) {
                return "";
            }
            return arriveAddressDetail;
        }

        public void setArriveAddressDetail(String arriveAddressDetail) {
            this.arriveAddressDetail = arriveAddressDetail;
        }

        /**
         * Plain accessor with no fallback. getArriveLatitude below it likewise returns null when
         * unset.
         */
        public String getArriveCode() {
            return arriveCode;
        }

        public void setArriveCode(String arriveCode) {
            this.arriveCode = arriveCode;
        }

        public String getArriveLatitude() {
            return arriveLatitude;
        }

        public void setArriveLatitude(String arriveLatitude) {
            this.arriveLatitude = arriveLatitude;
        }

        /**
         * Arrival coordinates held as text. Both of their getters store "0.0" when the value is
         * null or empty, like startLat and unlike startLon.
         */
        private String arriveLon;
        private String arriveLat;

        /**
         * For example, after setArriveLon(null) this call sets the field to "0.0" and returns it.
         * A later setArriveLon("") makes the next call store "0.0" again.
         */
        public String getArriveLon() {
            if (TextUtils.isEmpty(arriveLon)) {
                arriveLon = "0.0";
            }
            return arriveLon;
        }

        public void setArriveLon(String arriveLon) {
            this.arriveLon = arriveLon;
        }

        /**
         * Follows the same store-and-return "0.0" rule as getArriveLon.
         */
        public String getArriveLat() {
            if (TextUtils.isEmpty(arriveLat)) {
                arriveLat = "0.0";
            }
            return arriveLat;
        }

        public void setArriveLat(String arriveLat) {
            this.arriveLat = arriveLat;
        }

        public String getDeliverUsername() {
            return deliverUsername;
        }

        public void setDeliverUsername(String deliverUsername) {
            this.deliverUsername = deliverUsername;
        }

        public String getDeliverPhone() {
            if (TextUtils.isEmpty(deliverPhone)) {
                return "";
            }
            return deliverPhone;
        }

        public void setDeliverPhone(String deliverPhone) {
            this.deliverPhone = deliverPhone;
        }

        public String getArriveUsername() {
            if (TextUtils.isEmpty(arriveUsername)) {
                return "";
            }
            return arriveUsername;
        }

        public void setArriveUsername(String arriveUsername) {
            this.arriveUsername = arriveUsername;
        }

        public String getArrivePhone() {
            if (TextUtils.isEmpty(arrivePhone)) {
                return "";
            }
            return arrivePhone;
        }

        public void setArrivePhone(String arrivePhone) {
            this.arrivePhone = arrivePhone;
        }

        public String getGoodsPackageType() {
            return goodsPackageType;
        }

        public void setGoodsPackageType(String goodsPackageType) {
            this.goodsPackageType = goodsPackageType;
        }

        public String getGoodsType() {
            if (TextUtils.isEmpty(goodsType)) {
                return "";
            }
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsName() {
            if (TextUtils.isEmpty(goodsName)) {
                return "";
            }
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsRemark() {
            return goodsRemark;
        }

        public void setGoodsRemark(String goodsRemark) {
            this.goodsRemark = goodsRemark;
        }

        /**
         * Uses a return-only "0.00" fallback, like the minimum-quantity getters, whereas
         * getGoodsNumCube stores its "0.00". The tonnage field therefore stays null or empty while
         * the cube field gets overwritten.
         */
        public String getGoodsNumTon() {
            if (TextUtils.isEmpty(goodsNumTon)) {
                return "0.00";
            }
            return goodsNumTon;
        }

        public void setGoodsNumTon(String goodsNumTon) {
            this.goodsNumTon = goodsNumTon;
        }

        /**
         * Stores "0.00" into goodsNumCube when it is null or empty, then returns it. A second call
         * finds the stored value and skips the branch.
         */
        public String getGoodsNumCube() {
            if (TextUtils.isEmpty(goodsNumCube)) {
                goodsNumCube = "0.00";
            }
            return goodsNumCube;
        }

        public void setGoodsNumCube(String goodsNumCube) {
            this.goodsNumCube = goodsNumCube;
        }

        /**
         * Plain accessor with no fallback, so an unset transported amount is returned as null
         * rather than "0.00".
         */
        public String getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(String finishNum) {
            this.finishNum = finishNum;
        }

        public String getCarUsedType() {
            return carUsedType;
        }

        public void setCarUsedType(String carUsedType) {
            this.carUsedType = carUsedType;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        /**
         * Uses a return-only "" fallback. getCarLengthMax, getPriceUnit, getPrice, getPriceType,
         * getCyzId, getDist, getGoodsValue, getDelayTime and getAgreeSignAgreement behave the same
         * way.
         */
        public String getCarLength() {
            if (TextUtils.isEmpty(carLength)) {
                return "";
            }
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }

        public String getCarLengthMax() {
            if (TextUtils.isEmpty(carLengthMax)) {
                return "";
            }
            return carLengthMax;
        }

        public void setCarLengthMax(String carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        public String getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(String guarantee) {
            this.guarantee = guarantee;
        }

        public String getPriceUnit() {
            if (TextUtils.isEmpty(priceUnit)) {
                return "";
            }
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        /**
         * The price is kept as text, and an absent price comes back as "", not "0". Any caller
         * that parses it as a number must handle the empty string, because Double.parseDouble("")
         * throws NumberFormatException.
         */
        public String getPrice() {
            if (TextUtils.isEmpty(price)) {
                return "";
            }
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceType() {
            if (TextUtils.isEmpty(priceType)) {
                return "";
            }
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPublishScope() {
            return publishScope;
        }

        public void setPublishScope(String publishScope) {
            this.publishScope = publishScope;
        }

        /**
         * Plain accessor, so null is possible. getRequirementState and getCreateTime below it also
         * return their fields unchanged.
         */
        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        /**
         * Raw state code with no fallback. A display text for it is carried separately in
         * requirementStateShow, and nothing here keeps the two consistent.
         */
        public String getRequirementState() {
            return requirementState;
        }

        public void setRequirementState(String requirementState) {
            this.requirementState = requirementState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCyzId() {
            if (TextUtils.isEmpty(cyzId)) {
                return "";
            }
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        /**
         * Both image accessors return the stored strings unchanged and may return null.
         */
        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg2() {
            return img2;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        /**
         * Stores "" into insurancePrice when it is null or empty. getInsurance, getLoadingTime,
         * getIsDtOrder, getCommentNum and getFreightNum also write their "" back.
         */
        public String getInsurancePrice() {
            if (TextUtils.isEmpty(insurancePrice)) {
                insurancePrice = "";
            }
            return insurancePrice;
        }

        public void setInsurancePrice(String insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public String getInsurance() {
            if (TextUtils.isEmpty(insurance)) {
                insurance = "";
            }
            return insurance;
        }

        public int getClassType() {
            return classType;
        }

        public void setClassType(int classType) {
            this.classType = classType;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }

        /**
         * Distance is text as well, and a missing distance reads as "", which a numeric parse or
         * sort must allow for.
         */
        public String getDist() {
            if (TextUtils.isEmpty(dist)) {
                return "";
            }
            return dist;
        }

        public void setDist(String dist) {
            this.dist = dist;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getIsOftenReq() {
            return isOftenReq;
        }

        public void setIsOftenReq(String isOftenReq) {
            this.isOftenReq = isOftenReq;
        }

        public String getLossState() {
            return lossState;
        }

        public void setLossState(String lossState) {
            this.lossState = lossState;
        }

        public String getGoodsValue() {
            if (TextUtils.isEmpty(goodsValue)) {
                return "";
            }
            return goodsValue;
        }

        public void setGoodsValue(String goodsValue) {
            this.goodsValue = goodsValue;
        }

        public String getTrafficContractImageUrl() {
            return trafficContractImageUrl;
        }

        public void setTrafficContractImageUrl(String trafficContractImageUrl) {
            this.trafficContractImageUrl = trafficContractImageUrl;
        }

        public String getReceiverIds() {
            return receiverIds;
        }

        public void setReceiverIds(String receiverIds) {
            this.receiverIds = receiverIds;
        }

        public String getLoadingTime() {
            if (TextUtils.isEmpty(loadingTime)) {
                loadingTime = "";
            }
            return loadingTime;
        }

        public void setLoadingTime(String loadingTime) {
            this.loadingTime = loadingTime;
        }

        public String getIsDtOrder() {
            if (TextUtils.isEmpty(isDtOrder)) {
                isDtOrder = "";
            }
            return isDtOrder;
        }

        public void setIsDtOrder(String isDtOrder) {
            this.isDtOrder = isDtOrder;
        }

        public String getDelayTime() {
            if (TextUtils.isEmpty(delayTime)) {
                return "";
            }
            return delayTime;
        }

        public void setDelayTime(String delayTime) {
            this.delayTime = delayTime;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getCancelUseid() {
            return cancelUseid;
        }

        public void setCancelUseid(String cancelUseid) {
            this.cancelUseid = cancelUseid;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getNeedInvoice() {
            return needInvoice;
        }

        public void setNeedInvoice(String needInvoice) {
            this.needInvoice = needInvoice;
        }

        public String getServiceAndDemand() {
            return serviceAndDemand;
        }

        public void setServiceAndDemand(String serviceAndDemand) {
            this.serviceAndDemand = serviceAndDemand;
        }

        public String getDelayDay() {
            return delayDay;
        }

        public void setDelayDay(String delayDay) {
            this.delayDay = delayDay;
        }

        /**
         * The field comment gives 1 and 0 as values. An unset value returns "", which matches
         * neither, so a check such as equals("1") is false and equals("0") is also false.
         */
        public String getAgreeSignAgreement() {
            if(TextUtils.isEmpty(agreeSignAgreement)){
                return "";
            }
            return agreeSignAgreement;
        }

        public void setAgreeSignAgreement(String agreeSignAgreement) {
            this.agreeSignAgreement = agreeSignAgreement;
        }

        /**
         * The show fields, including requirementStateShow and priceTypeShown, are independent
         * strings with no fallback. Setting a code does not update its matching show text.
         */
        public String getPriceUnitShow() {
            return priceUnitShow;
        }

        public void setPriceUnitShow(String priceUnitShow) {
            this.priceUnitShow = priceUnitShow;
        }

        public String getRequirementStateShow() {
            return requirementStateShow;
        }

        public void setRequirementStateShow(String requirementStateShow) {
            this.requirementStateShow = requirementStateShow;
        }

        public String getPriceTypeShown() {
            return priceTypeShown;
        }

        public void setPriceTypeShown(String priceTypeShown) {
            this.priceTypeShown = priceTypeShown;
        }

        public String getIsBid() {
            return isBid;
        }

        public void setIsBid(String isBid) {
            this.isBid = isBid;
        }

        public String getIsBidShow() {
            return isBidShow;
        }

        public void setIsBidShow(String isBidShow) {
            this.isBidShow = isBidShow;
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

        public String getFbzState() {
            return fbzState;
        }

        public void setFbzState(String fbzState) {
            this.fbzState = fbzState;
        }

        public String getFbzStateShow() {
            return fbzStateShow;
        }

        public void setFbzStateShow(String fbzStateShow) {
            this.fbzStateShow = fbzStateShow;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Stores "" for a null or empty count instead of "0", so a count shown directly appears
         * blank when it is absent.
         */
        public String getCommentNum() {
            if (TextUtils.isEmpty(commentNum)) {
                commentNum = "";
            }
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        /**
         * Uses the same store-"" rule as getCommentNum. After the first call, the field is ""
         * rather than null.
         */
        public String getFreightNum() {
            if (TextUtils.isEmpty(freightNum)) {
                freightNum = "";
            }
            return freightNum;
        }

        public void setFreightNum(String freightNum) {
            this.freightNum = freightNum;
        }
    }
}
