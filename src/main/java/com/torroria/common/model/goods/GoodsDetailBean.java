/*
 * Holds a record with start and arrival addresses, goods, vehicle, price and status fields, inside
 * a wrapper that adds a state code, a message, a success flag and one DataBean payload. Nearly
 * every member is a plain field with a getter and setter; only three methods hold logic: isSuccess
 * decides success from the state string alone, and the ton and cube quantity getters turn an empty
 * value into "0". Nothing is validated, converted or parsed on set, so every other value comes
 * back exactly as stored. No call order is required: a getter read before its setter returns the
 * Java default, which is null for strings and false for the two primitive booleans.
 */
package com.torroria.common.model.goods;

import android.text.TextUtils;

/**
 * A new instance starts with data and every string null and success false, so a caller of
 * getData() has to handle null when no payload was set.
 */
public class GoodsDetailBean {

    /**
     * Set only through setData and returned as the same reference, so changes made through the
     * returned DataBean are seen by later getData calls.
     */
    private DataBean data;
    private boolean success;
    /**
     * Compared as text, so only the exact string "0" counts as success; see isSuccess.
     */
    private String state;
    private String message;

    // Success is derived from the state code, not from the success field.
    public boolean isSuccess() {
        // Calling equals on the literal keeps a null state from throwing and yields false.
        // Examples: "0" gives true, while null, "", "00", " 0" and "1" all give false, because the
        // comparison is exact and whitespace counts.
        if ("0".equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null until setData has been called with a non-null payload.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getState() {
        return state;
    }

    /**
     * isSuccess reads state on every call and caches nothing, so a new state here changes its
     * result at once.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared static, so it can be created without an enclosing GoodsDetailBean. Quantities,
     * prices, times and coordinates are all held as strings, and any parsing into numbers or dates
     * is left to the caller.
     */
    public static class DataBean {

        private String id;
        private String requirementNum;
        private String startAddress;
        private String startProvince;
        private String startDistrict;
        private String startAddressDetail;
        private String areaCode;
        /**
         * Start coordinates appear in three fields, startLatitude, startLon and startLat, each
         * with its own accessor pair; none is derived from another, so setting one leaves the
         * other two unchanged.
         */
        private String startLatitude;
        private String startLon;
        private String startLat;
        private String arriveAddress;
        private String arriveProvince;
        private String arriveDistrict;
        private String arriveAddressDetail;
        private String arriveCode;
        /**
         * Same three-way split as the start side: arriveLatitude, arriveLon and arriveLat are
         * independent fields with independent accessors.
         */
        private String arriveLatitude;
        private String arriveLon;
        private String arriveLat;
        private String deliverUsername;
        private String deliverPhone;
        private String arriveUsername;
        private String arrivePhone;
        /**
         * Kept as one string; no splitting into separate ids happens in this class.
         */
        private String receiverIds;
        private String goodsPackageType;
        private String goodsType;
        private String goodsName;
        private String goodsRemark;
        private String goodsNumMinTon;
        private String goodsNumTon;
        private String goodsNumMinCube;

        /**
         * Unlike getGoodsNumTon, this getter has no "0" default: a stored null or empty string is
         * returned as it is.
         */
        public String getGoodsNumMinTon() {
            return goodsNumMinTon;
        }

        public void setGoodsNumMinTon(String goodsNumMinTon) {
            this.goodsNumMinTon = goodsNumMinTon;
        }

        /**
         * Same as goodsNumMinTon: no empty-to-"0" default, so null comes back as null.
         */
        public String getGoodsNumMinCube() {
            return goodsNumMinCube;
        }

        public void setGoodsNumMinCube(String goodsNumMinCube) {
            this.goodsNumMinCube = goodsNumMinCube;
        }

        /**
         * Declared after the accessors above, but with no initializer its position changes
         * nothing; it starts null and getGoodsNumCube applies the "0" default when reading it.
         */
        private String goodsNumCube;
        private String carUsedType;
        private String carType;
        /**
         * carLength and carLengthMax are independent strings; nothing in this class relates or
         * orders the two values.
         */
        private String carLength;
        private String carLengthMax;
        private String serviceAndDemand;
        private String loadingTime;
        private String deliveryTime;
        private String goodsValue;
        private String insurance;
        private String priceUnit;
        private String price;
        private String priceType;
        private String remark;
        private String needInvoice;
        private String publishScope;
        private String fbzId;
        private String fbzName;
        private String fbzTel;
        /**
         * Several values come in a plain and a Show or Shown form (fbzState, requirementState,
         * priceUnit, priceType, isBid); each pair is two unrelated fields, and neither is ever
         * filled from the other, so changing one leaves its partner as it was.
         */
        private String fbzState;
        private String fbzStateShow;
        private String requirementState;
        private String requirementStateShow;
        private String finishNum;
        private String createTime;
        private String modifyTime;
        /**
         * Like isBid, isOftenReq, needInvoice and insurance, this is a String rather than a
         * boolean, so its getter returns whatever text was stored, including null.
         */
        private String isDtOrder;
        private String cyzId;
        private String cancelReason;
        private String cancelUseid;
        private String cancelTime;
        private String img;
        private String img2;
        private String dist;
        private String priceUnitShow;
        private String priceTypeShown;
        /**
         * Primitive, so it reads false until set and can never be null.
         */
        private boolean lossState;
        /**
         * The field is named isCode but its accessors are isCode() and setCode(), so under
         * JavaBeans naming the property is called code.
         */
        private boolean isCode;
        private String delayDay;
        private String isBid;
        private String isBidShow;
        private String agreeSignAgreement;
        private String percent;
        private String isOftenReq;
        private String commentNum;
        private String freightNum;
        private String score;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getFreightNum() {
            return freightNum;
        }

        public void setFreightNum(String freightNum) {
            this.freightNum = freightNum;
        }

        public boolean isCode() {
            return isCode;
        }

        public void setCode(boolean code) {
            isCode = code;
        }

        /**
         * vehicleLength is separate from carLength and carLengthMax; no method here derives one
         * from another.
         */
        private String vehicleLength;
        /**
         * The interval fields are separate from loadingTime and deliveryTime; each getter returns
         * only its own field.
         */
        private String deliveryTimeInterval;
        private String loadingTimeInterval;
        private String trafficContractImageUrl;
        private String guarantee;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRequirementNum() {
            return requirementNum;
        }

        public void setRequirementNum(String requirementNum) {
            this.requirementNum = requirementNum;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getStartProvince() {
            return startProvince;
        }

        public void setStartProvince(String startProvince) {
            this.startProvince = startProvince;
        }

        public String getStartDistrict() {
            return startDistrict;
        }

        public void setStartDistrict(String startDistrict) {
            this.startDistrict = startDistrict;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public void setStartAddressDetail(String startAddressDetail) {
            this.startAddressDetail = startAddressDetail;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(String startLatitude) {
            this.startLatitude = startLatitude;
        }

        public String getStartLon() {
            return startLon;
        }

        public void setStartLon(String startLon) {
            this.startLon = startLon;
        }

        public String getStartLat() {
            return startLat;
        }

        public void setStartLat(String startLat) {
            this.startLat = startLat;
        }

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

        public String getArriveDistrict() {
            return arriveDistrict;
        }

        public void setArriveDistrict(String arriveDistrict) {
            this.arriveDistrict = arriveDistrict;
        }

        public String getArriveAddressDetail() {
            return arriveAddressDetail;
        }

        public void setArriveAddressDetail(String arriveAddressDetail) {
            this.arriveAddressDetail = arriveAddressDetail;
        }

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

        public String getArriveLon() {
            return arriveLon;
        }

        public void setArriveLon(String arriveLon) {
            this.arriveLon = arriveLon;
        }

        public String getArriveLat() {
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

        public String getArrivePhone() {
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
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsName() {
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
         * TextUtils.isEmpty is true for null and for a zero-length string, so both read as "0". A
         * stored "12.5" comes back as "12.5", while " " or any non-numeric text is returned
         * unchanged because only emptiness is checked. The setter stores the raw value, so the
         * field itself can still hold null.
         */
        public String getGoodsNumTon() {
            return TextUtils.isEmpty(goodsNumTon) ? "0" : goodsNumTon;
        }

        public void setGoodsNumTon(String goodsNumTon) {
            this.goodsNumTon = goodsNumTon;
        }

        /**
         * Same default as getGoodsNumTon: null or "" reads as "0"; anything else, whitespace
         * included, is returned as stored.
         */
        public String getGoodsNumCube() {
            return TextUtils.isEmpty(goodsNumCube) ? "0" : goodsNumCube;
        }

        public void setGoodsNumCube(String goodsNumCube) {
            this.goodsNumCube = goodsNumCube;
        }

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

        public String getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(String guarantee) {
            this.guarantee = guarantee;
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

        public String getPriceType() {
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

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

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
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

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
         * The insurancePrice field used here is declared a few lines below; Java allows that, and
         * like the rest it starts as null.
         */
        public String getInsurancePrice() {
            return insurancePrice;
        }

        public void setInsurancePrice(String insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public String getInsurance() {
            return insurance;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }

        private String insurancePrice;

        public String getDist() {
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

        public boolean isLossState() {
            return lossState;
        }

        public void setLossState(boolean lossState) {
            this.lossState = lossState;
        }

        public String getGoodsValue() {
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
            return loadingTime;
        }

        public void setLoadingTime(String loadingTime) {
            this.loadingTime = loadingTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getIsDtOrder() {
            return isDtOrder;
        }

        public void setIsDtOrder(String isDtOrder) {
            this.isDtOrder = isDtOrder;
        }

        /**
         * delayTime is separate from delayDay; the two have independent accessors and neither is
         * computed from the other.
         */
        public String getDelayTime() {
            return delayTime;
        }

        public void setDelayTime(String delayTime) {
            this.delayTime = delayTime;
        }

        private String delayTime;

        /**
         * cancelReason, cancelUseid and cancelTime are stored independently; setting one does not
         * clear or fill the other two.
         */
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

        public String getAgreeSignAgreement() {
            return agreeSignAgreement;
        }

        public void setAgreeSignAgreement(String agreeSignAgreement) {
            this.agreeSignAgreement = agreeSignAgreement;
        }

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

        /**
         * This pair is spelled with Shown, not the Show suffix of the other display pairs, so code
         * that looks accessors up by name has to use this spelling.
         */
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

        /**
         * DataBean defines no equals, hashCode or toString, so two beans holding the same values
         * are unequal under equals and print in the default Object form.
         */
        public String getFbzStateShow() {
            return fbzStateShow;
        }

        public void setFbzStateShow(String fbzStateShow) {
            this.fbzStateShow = fbzStateShow;
        }
    }
}
