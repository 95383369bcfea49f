/*
 * Carries one goods publishing request as a plain mutable bean: callers fill the private fields
 * through setters and read them back through getters, and the bean checks nothing on the way.
 * Nearly every value is held as a String, including prices, weights, coordinates, times and flags,
 * so any number parsing or range check happens in the code that consumes them. The one derived
 * member, getSettleTypeDes, turns priceType into a settlement label. No field is guarded by a
 * lock, so an instance shared across threads needs outside synchronization while it is being
 * changed.
 */
package com.torroria.publish.model.publish;

public class GoodsPushReq {

    /**
     * Stays null until setId is called; nothing in this class generates or checks an id.
     */
    private String id;
    private String fbzId; //发布者Id
    private String cyzId; //承运者Id
    private String goodsValue; //货物价值 (单位（元))
    private String goodsNumTon; //货物数量 (按重量){吨}
    private String goodsNumCube; //货物数量 (按方量){方}
    private String priceUnit; //计价单位
    private String price; //物流价格 (单位(元))
    /**
     * priceType is the only field that getSettleTypeDes reads, and that method parses it as a
     * whole number.
     */
    private String priceType; //结算方式 (0: 先付费; 1: 预付费; 其他: 后付费)
    private String remark; //备注 (选填)
    /**
     * The start coordinates have no default and stay null until set, unlike the arrive pair below.
     */
    private String startLat; //发货纬度
    private String startLon; //发货经度
    private String startProvince; //发货省
    private String startAddressDetail; //发货市
    private String startAddress; //发货区
    private String startDistrict; //发货详细地址
    /**
     * Unlike every other location field, the arrive coordinates start as the text "0" instead of
     * null, so a request whose receiving point is never set still returns "0" from getArriveLat
     * and getArriveLon. Calling setArriveLat(null) or setArriveLon(null) replaces that default
     * with null.
     */
    private String arriveLat = "0"; //收货纬度
    private String arriveLon = "0"; //收货经度
    private String arriveProvince; //收货省
    private String arriveAddressDetail; //收货市
    private String arriveAddress; //收货区
    private String arriveDistrict; //收货详细地址
    private String arrivePhone; //收货电话
    private String arriveUsername; //收货人
    private String deliverPhone; //发货电话
    private String deliverUsername; //发货人
    /**
     * dist is free text; nothing here derives it from the start and arrive coordinates, so it
     * stays whatever the caller set.
     */
    private String dist; //距离
    private String carLength; //车长要求
    private String carLengthMax; //车长要求 (-1 代表以上)
    private String carType;
    private String insurance; //是否保险 (不保险传0; 保险传id)
    private String insurancePrice;
    private String guarantee;
    private String goodsType; //货物类型
    private String fbzInvoiceId; //发货人发票主体
    private String invoicePrice; //发货人补货金额
    /**
     * fixedPrice, classType and priceDimension are ints, so an unset value reads as 0 rather than
     * null, and a caller cannot tell "never set" apart from an explicit 0.
     */
    private int fixedPrice;
    /**
     * The minimum amounts sit beside goodsNumCube and goodsNumTon, but nothing here compares them,
     * so a minimum larger than the amount is stored as given.
     */
    private String goodsNumMinCube;
    private String goodsNumMinTon;
    private String isReplyBill;
    private String vehicleLength;
    private String oilRate;
    private int classType;
    private String goodsPackageType;
    /**
     * Each loading and delivery time has its own interval field. The bean keeps all four
     * independent and checks neither their format nor that delivery comes after loading.
     */
    private String loadingTime;
    private String loadingTimeInterval;
    private String deliveryTime;
    private String deliveryTimeInterval;
    private String delayTime;
    private String isDtOrder; //是否分单 (选填)
    private String isOftenReq;
    private String percent;
    private String publishScope;
    /**
     * Defaults to false. Its accessors are isCode and setCode, so a tool that reads JavaBeans
     * properties sees a property named code, while a tool that reads fields directly sees isCode.
     * Renaming either side changes the key such a tool uses.
     */
    private boolean isCode;
    private int priceDimension;
//    代表是否包含技术服务费
    private String feeAgent;
    //代表是否签协议
    private String agreeSignAgreement;

    private String optUserId;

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

    public String getGoodsNumMinCube() {
        return goodsNumMinCube;
    }

    public void setGoodsNumMinCube(String goodsNumMinCube) {
        this.goodsNumMinCube = goodsNumMinCube;
    }

    public String getGoodsNumMinTon() {
        return goodsNumMinTon;
    }

    public void setGoodsNumMinTon(String goodsNumMinTon) {
        this.goodsNumMinTon = goodsNumMinTon;
    }

    public int getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(int fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public String getIsReplyBill() {
        return isReplyBill;
    }

    public void setIsReplyBill(String isReplyBill) {
        this.isReplyBill = isReplyBill;
    }

    public boolean isCode() {
        return isCode;
    }

    /**
     * isCode and setCode are the only accessor pair whose names drop the field's is prefix; the
     * setter writes the field straight through with no other effect.
     */
    public void setCode(boolean code) {
        isCode = code;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getOptUserId() {
        return optUserId;
    }

    public void setOptUserId(String optUserId) {
        this.optUserId = optUserId;
    }

    public String getFeeAgent() {
        return feeAgent;
    }

    public void setFeeAgent(String feeAgent) {
        this.feeAgent = feeAgent;
    }

    public String getAgreeSignAgreement() {
        return agreeSignAgreement;
    }

    public void setAgreeSignAgreement(String agreeSignAgreement) {
        this.agreeSignAgreement = agreeSignAgreement;
    }

    public int getPriceDimension() {
        return priceDimension;
    }

    public void setPriceDimension(int priceDimension) {
        this.priceDimension = priceDimension;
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

    public String getArriveDistrict() {
        return arriveDistrict;
    }

    public void setArriveDistrict(String arriveDistrict) {
        this.arriveDistrict = arriveDistrict;
    }

    public String getArriveLat() {
        return arriveLat;
    }

    public void setArriveLat(String arriveLat) {
        this.arriveLat = arriveLat;
    }

    public String getArriveLon() {
        return arriveLon;
    }

    public void setArriveLon(String arriveLon) {
        this.arriveLon = arriveLon;
    }

    public String getArrivePhone() {
        return arrivePhone;
    }

    public void setArrivePhone(String arrivePhone) {
        this.arrivePhone = arrivePhone;
    }

    public String getArriveProvince() {
        return arriveProvince;
    }

    public void setArriveProvince(String arriveProvince) {
        this.arriveProvince = arriveProvince;
    }

    public String getArriveUsername() {
        return arriveUsername;
    }

    public void setArriveUsername(String arriveUsername) {
        this.arriveUsername = arriveUsername;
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

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCyzId() {
        return cyzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public String getDeliverPhone() {
        return deliverPhone;
    }

    public void setDeliverPhone(String deliverPhone) {
        this.deliverPhone = deliverPhone;
    }

    public String getDeliverUsername() {
        return deliverUsername;
    }

    public void setDeliverUsername(String deliverUsername) {
        this.deliverUsername = deliverUsername;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsValue() {
        return goodsValue;
    }

    public void setGoodsValue(String goodsValue) {
        this.goodsValue = goodsValue;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public int getClassType() {

        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public String getIsDtOrder() {
        return isDtOrder;
    }

    public void setIsDtOrder(String isDtOrder) {
        this.isDtOrder = isDtOrder;
    }

    public String getIsOftenReq() {
        return isOftenReq;
    }

    public void setIsOftenReq(String isOftenReq) {
        this.isOftenReq = isOftenReq;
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

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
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

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPublishScope() {
        return publishScope;
    }

    public void setPublishScope(String publishScope) {
        this.publishScope = publishScope;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getStartDistrict() {
        return startDistrict;
    }

    public void setStartDistrict(String startDistrict) {
        this.startDistrict = startDistrict;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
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

    public String getGoodsPackageType() {
        return goodsPackageType;
    }

    public void setGoodsPackageType(String goodsPackageType) {
        this.goodsPackageType = goodsPackageType;
    }

    /**
     * A null priceType is treated as 0, so null and "0" both give 先付费, "1" gives 预付费, and any
     * other whole number, such as "2" or "-1", falls through to 后付费.
     */
    public String getSettleTypeDes() {
        // Integer.parseInt accepts only an optional sign followed by decimal digits. A value such
        // as " 1", "1.0" or "a" therefore throws NumberFormatException out of this getter instead
        // of choosing a label.
        int type = priceType == null ? 0 : Integer.parseInt(priceType);
        if (type == 0) {
            return "先付费";
        } else if (type == 1) {
            return "预付费";
        } else {
            return "后付费";
        }
    }


}
