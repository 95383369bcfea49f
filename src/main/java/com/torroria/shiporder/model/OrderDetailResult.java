/*
 * Holds one order-detail result as a tree of mutable beans: an outer object with a state code, a
 * message and a DataBean. The DataBean in turn holds the requirement, order-freight, Cyz, Fbz and
 * car beans, flat order fields, and two lists of record beans. Nearly every member is a
 * getter/setter pair over a private field, so values go in through setters and come out through
 * getters with no validation, copying or syncing between fields. Three accessors compute
 * something: isSuccess reads state, RequirementBean.getCarType turns a null or empty car type into
 * an empty string, and OrderFreightBean.getPremium hides the exact text "0.00". No call order is
 * needed; unset object fields stay null and unset numeric fields stay 0 or false.
 */
package com.torroria.shiporder.model;

import android.text.TextUtils;

import java.util.List;

/**
 * Outer result object: a textual state code, a message and one DataBean payload. Success is judged
 * from the state text alone, so callers should check isSuccess before trusting data.
 */
public class OrderDetailResult {

    /**
     * Package-private flag written only by setSuccess. isSuccess never reads it, so the value
     * reported through isSuccess depends only on state, whatever is stored here.
     */
    boolean success;
    /**
     * Result code kept as text. Only the exact string "0" makes isSuccess return true; null, "00",
     * " 0" or any other value is read as not successful.
     */
    private String  state;
    /**
     * Message text that travels with the state code; nothing in this class reads or changes it, so
     * it is exactly what setMessage last stored, or null.
     */
    private String  message;
    /**
     * Payload of the result. It stays null until setData is called, so code that chains
     * getData().getRequirement() and similar calls must check for null first.
     */
    private DataBean data;

    /**
     * Gets its answer from state only, not from the success field. For example, state "0" gives
     * true, while state "1", state null or a never-set state gives false.
     */
    public boolean isSuccess() {
        // The literal is the receiver of equals so that a null state yields false instead of
        // throwing a NullPointerException.
        if ("0".equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Stores the flag but does not affect isSuccess; to make isSuccess return true, state has to
     * be set to "0" through setState.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the raw state text, which may be null; isSuccess is the only member here that
     * interprets it.
     */
    public String getState() {
        return state;
    }

    /**
     * Setting "0" here is what flips isSuccess to true; any other text, including null, flips it
     * to false on the next call.
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored message unchanged, null if it was never set.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored payload reference itself, so changes made through the returned DataBean
     * are seen by every holder of this result.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference; the previous DataBean is not merged or copied into the new
     * one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of one order detail. It nests five beans for the requirement, the order freight, and
     * the Cyz, Fbz and car records, adds flat copies of some order values, and carries two lists.
     * Every nested object and list can be null on its own.
     */
    public static class DataBean {

        /**
         * Nested beans; each stays null until its setter runs, and none is created on demand by
         * its getter.
         */
        private RequirementBean                               requirement;
        private OrderFreightBean                              orderFreight;
        private CyzInfoBean                                   cyzInfo;
        private CarInfoBean                                   carInfo;
        private FbzInfoBean                                   fbzInfo;
        /**
         * Three separate seal image URL strings; no getter falls back from one to another, so an
         * empty cyz or fbz URL does not pick up sealImgUrl.
         */
        private String                                        cyzSealImgUrl;
        private String                                        fbzSealImgUrl;
        private String                                        sealImgUrl;
        /**
         * Whole-number flag held as int, so it reads 0 when never set; the meaning of each value
         * is not defined in this class.
         */
        private int                                           isPayDriver;
        /**
         * Two independent invoice name strings, one labelled by requirement and one by freight;
         * neither is derived from the other or from the nested beans.
         */
        private String                                        fbzInvoiceNameByRequirement;
        private String                                        fbzInvoiceNameByFreight;
        /**
         * Entries are EditFreightBean records. The list is null until set, and the getter hands
         * back the stored reference, so adding or removing through it changes this bean's list.
         */
        private List<EditFreightBean>                         ofcList;
        /**
         * The oil values use three different types: oilChannel is int (default 0),
         * oilDistributionFee is double (default 0.0), and oilDistributionRatio is text that
         * callers must parse before any arithmetic.
         */
        private int                                           oilChannel;
        private double                                        oilDistributionFee;
        private String                                        oilDistributionRatio;

        /**
         * Reads actualFreight, which is declared further down; Java fields are visible throughout
         * the class regardless of where they are declared.
         */
        public String getActualFreight() {
            return actualFreight;
        }

        public void setActualFreight(String actualFreight) {
            this.actualFreight = actualFreight;
        }

        /**
         * Freight amount kept as text, so it may be null, empty or non-numeric; parse and check it
         * before doing arithmetic.
         */
        private String actualFreight;

        /**
         * Returns 0 when the channel was never set, which cannot be told apart from an explicit 0.
         */
        public int getOilChannel() {
            return oilChannel;
        }

        public void setOilChannel(int oilChannel) {
            this.oilChannel = oilChannel;
        }

        /**
         * Returns 0.0 when never set; being a double, sums of fees may carry binary rounding
         * error, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        public double getOilDistributionFee() {
            return oilDistributionFee;
        }

        public void setOilDistributionFee(double oilDistributionFee) {
            this.oilDistributionFee = oilDistributionFee;
        }

        /**
         * Returns the ratio text as stored, with no parsing or range check.
         */
        public String getOilDistributionRatio() {
            return oilDistributionRatio;
        }

        public void setOilDistributionRatio(String oilDistributionRatio) {
            this.oilDistributionRatio = oilDistributionRatio;
        }

        /**
         * Returns the int flag; 0 is both the default and a possible explicit value.
         */
        public int getIsPayDriver() {
            return isPayDriver;
        }

        public void setIsPayDriver(int isPayDriver) {
            this.isPayDriver = isPayDriver;
        }

        /**
         * Returns the by-requirement invoice name, independent of fbzInvoiceNameByFreight.
         */
        public String getFbzInvoiceNameByRequirement() {
            return fbzInvoiceNameByRequirement;
        }

        public void setFbzInvoiceNameByRequirement(String fbzInvoiceNameByRequirement) {
            this.fbzInvoiceNameByRequirement = fbzInvoiceNameByRequirement;
        }

        /**
         * Returns the by-freight invoice name, independent of fbzInvoiceNameByRequirement.
         */
        public String getFbzInvoiceNameByFreight() {
            return fbzInvoiceNameByFreight;
        }

        public void setFbzInvoiceNameByFreight(String fbzInvoiceNameByFreight) {
            this.fbzInvoiceNameByFreight = fbzInvoiceNameByFreight;
        }

        /**
         * Flat order fields that share names with fields in RequirementBean (deliverUsername,
         * deliverPhone, arriveUsername, arrivePhone). They are separate fields with no syncing, so
         * the two copies can hold different values.
         */
        private String productNum;
        private String deliverUsername;
        private String deliverPhone;
        private String arriveUsername;
        private String arrivePhone;
        private String productSpecification;
        private String productTemperatureLayer;//温区
        private String typeOfShipment;//货运方式
        private String shippingMode;//运输方式
        /**
         * Loading and unloading addresses held as single strings, separate from the start and
         * arrive address parts in RequirementBean.
         */
        private String loadingAddress;
        private String unloadingAddress;
        /**
         * Settlement total as text; it is a distinct field from OrderFreightBean.payTotal and is
         * not computed from it.
         */
        private String payTotalSettle;
        /**
         * Flag held as a String rather than a boolean, so callers must compare text values; null
         * means it was never set.
         */
        private String isApplyInvoice;
        /**
         * Receipt code at this level; OrderFreightBean has its own receiptCode field, and the two
         * are not linked.
         */
        private String receiptCode;
        /**
         * Entries are AbnormalBean records (time, remark, URL); the list is null until set.
         */
        private List<AbnormalBean> abnormalRecords;

        /**
         * Returns the product number text as stored.
         */
        public String getProductNum() {
            return productNum;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        /**
         * Returns this level's copy of the deliver name, not RequirementBean's.
         */
        public String getDeliverUsername() {
            return deliverUsername;
        }

        public void setDeliverUsername(String deliverUsername) {
            this.deliverUsername = deliverUsername;
        }

        /**
         * Returns this level's copy of the deliver phone, not RequirementBean's.
         */
        public String getDeliverPhone() {
            return deliverPhone;
        }

        public void setDeliverPhone(String deliverPhone) {
            this.deliverPhone = deliverPhone;
        }

        /**
         * Returns this level's copy of the arrive name, not RequirementBean's.
         */
        public String getArriveUsername() {
            return arriveUsername;
        }

        public void setArriveUsername(String arriveUsername) {
            this.arriveUsername = arriveUsername;
        }

        /**
         * Returns this level's copy of the arrive phone, not RequirementBean's.
         */
        public String getArrivePhone() {
            return arrivePhone;
        }

        public void setArrivePhone(String arrivePhone) {
            this.arrivePhone = arrivePhone;
        }

        /**
         * Returns the specification text unchanged.
         */
        public String getProductSpecification() {
            return productSpecification;
        }

        public void setProductSpecification(String productSpecification) {
            this.productSpecification = productSpecification;
        }

        /**
         * Returns the temperature-zone text unchanged; no list of allowed values is enforced here.
         */
        public String getProductTemperatureLayer() {
            return productTemperatureLayer;
        }

        public void setProductTemperatureLayer(String productTemperatureLayer) {
            this.productTemperatureLayer = productTemperatureLayer;
        }

        /**
         * Returns the shipment-type text unchanged.
         */
        public String getTypeOfShipment() {
            return typeOfShipment;
        }

        public void setTypeOfShipment(String typeOfShipment) {
            this.typeOfShipment = typeOfShipment;
        }

        /**
         * Returns the shipping-mode text unchanged.
         */
        public String getShippingMode() {
            return shippingMode;
        }

        public void setShippingMode(String shippingMode) {
            this.shippingMode = shippingMode;
        }

        /**
         * Returns the loading address string as a whole; it is not built from RequirementBean's
         * start fields.
         */
        public String getLoadingAddress() {
            return loadingAddress;
        }

        public void setLoadingAddress(String loadingAddress) {
            this.loadingAddress = loadingAddress;
        }

        /**
         * Returns the unloading address string as a whole; it is not built from RequirementBean's
         * arrive fields.
         */
        public String getUnloadingAddress() {
            return unloadingAddress;
        }

        public void setUnloadingAddress(String unloadingAddress) {
            this.unloadingAddress = unloadingAddress;
        }

        /**
         * Returns the settlement total text unparsed.
         */
        public String getPayTotalSettle() {
            return payTotalSettle;
        }

        public void setPayTotalSettle(String payTotalSettle) {
            this.payTotalSettle = payTotalSettle;
        }

        /**
         * Returns the invoice flag text; compare it as a string.
         */
        public String getIsApplyInvoice() {
            return isApplyInvoice;
        }

        public void setIsApplyInvoice(String isApplyInvoice) {
            this.isApplyInvoice = isApplyInvoice;
        }

        /**
         * Returns this level's receipt code only.
         */
        public String getReceiptCode() {
            return receiptCode;
        }

        public void setReceiptCode(String receiptCode) {
            this.receiptCode = receiptCode;
        }

        /**
         * Returns the stored list reference, or null; callers iterating it should null-check
         * first.
         */
        public List<AbnormalBean> getAbnormalRecords() {
            return abnormalRecords;
        }

        /**
         * Stores the given list reference as is, so later changes to the caller's list show up
         * here.
         */
        public void setAbnormalRecords(List<AbnormalBean> abnormalRecords) {
            this.abnormalRecords = abnormalRecords;
        }

        /**
         * Returns the stored list reference, or null when no entries were set.
         */
        public List<EditFreightBean> getOfcList() {
            return ofcList;
        }

        /**
         * Stores the given list reference without copying it.
         */
        public void setOfcList(List<EditFreightBean> ofcList) {
            this.ofcList = ofcList;
        }

        /**
         * Returns the nested requirement bean, or null if it was never set.
         */
        public RequirementBean getRequirement() {
            return requirement;
        }

        public void setRequirement(RequirementBean requirement) {
            this.requirement = requirement;
        }

        /**
         * Returns the nested order-freight bean, or null if it was never set.
         */
        public OrderFreightBean getOrderFreight() {
            return orderFreight;
        }

        public void setOrderFreight(OrderFreightBean orderFreight) {
            this.orderFreight = orderFreight;
        }

        /**
         * Returns the nested CyzInfoBean, or null if it was never set.
         */
        public CyzInfoBean getCyzInfo() {
            return cyzInfo;
        }

        public void setCyzInfo(CyzInfoBean cyzInfo) {
            this.cyzInfo = cyzInfo;
        }

        /**
         * Returns the nested CarInfoBean, or null if it was never set.
         */
        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        /**
         * Returns the nested FbzInfoBean, or null if it was never set.
         */
        public FbzInfoBean getFbzInfo() {
            return fbzInfo;
        }

        public void setFbzInfo(FbzInfoBean fbzInfo) {
            this.fbzInfo = fbzInfo;
        }

        /**
         * Returns only the cyz seal URL; no fallback to sealImgUrl.
         */
        public String getCyzSealImgUrl() {
            return cyzSealImgUrl;
        }

        public void setCyzSealImgUrl(String cyzSealImgUrl) {
            this.cyzSealImgUrl = cyzSealImgUrl;
        }

        /**
         * Returns only the fbz seal URL; no fallback to sealImgUrl.
         */
        public String getFbzSealImgUrl() {
            return fbzSealImgUrl;
        }

        public void setFbzSealImgUrl(String fbzSealImgUrl) {
            this.fbzSealImgUrl = fbzSealImgUrl;
        }

        /**
         * Returns the general seal URL, independent of the cyz and fbz ones.
         */
        public String getSealImgUrl() {
            return sealImgUrl;
        }

        public void setSealImgUrl(String sealImgUrl) {
            this.sealImgUrl = sealImgUrl;
        }

        /**
         * Requirement record: route, goods, car, price, contact and lifecycle values, almost all
         * held as text. Only getCarType transforms its value; everything else is returned exactly
         * as stored.
         */
        public static class RequirementBean {

            /**
             * Held in one string even though the name is plural; splitting it is left to callers,
             * and no separator is defined here.
             */
            private String  receiverIds;
            /**
             * The start location is spread over several fields (address, province, district,
             * detail, area code and coordinates), which are stored separately and never combined
             * by this class.
             */
            private String  startAddress;
            private String  carType;
            /**
             * Flag held as text; compare values as strings.
             */
            private String  isDtOrder;
            private String  startDistrict;
            private String  startAddressDetail;
            private String  goodsRemark;
            private String  guarantee;
            private String  arriveAddress;
            private String  deliverPhone;
            /**
             * Two sets of start coordinates exist: startLatitude, and the pair startLat/startLon.
             * They are separate fields, so filling one does not fill the other.
             */
            private String  startLatitude;
            private String  id;
            private String  deliverUsername;
            /**
             * Goods quantities in two separate text fields, one per unit named; neither is derived
             * from the other.
             */
            private String  goodsNumTon;
            private String  isOftenReq;
            private String  goodsPackageType;
            private String  goodsNumCube;
            private String  remark;
            private String  trafficContractImageUrl;
            private String  cyzId;
            private String  arriveAddressDetail;
            private String  areaCode;
            /**
             * Held as text, so "true", "1" or any other form arrives exactly as sent.
             */
            private String  needInvoice;
            private String  requirementNum;
            /**
             * Timestamps (modify, create, cancel) are strings; no format or parsing is imposed
             * here.
             */
            private String  modifyTime;
            private String  arriveDistrict;
            private String  arriveUsername;
            private String  goodsType;
            private String  requirementState;
            private String  cancelTime;
            /**
             * Price, unit and type are three separate text fields; combining them into a displayed
             * price is left to callers.
             */
            private String  priceUnit;
            private String  finishNum;
            private String  arrivePhone;
            private String  fbzId;
            private String  arriveProvince;
            private String  createTime;
            private String  startLat;
            /**
             * Price as text, so it may carry decimals, be empty or be null; parse before
             * arithmetic.
             */
            private String  price;
            private String  img2;
            private String  img;
            private String  insurance;
            private String  goodsValue;
            private String  percent;
            private String  cancelUseid;
            /**
             * The only boolean field in this bean; it defaults to false when never set.
             */
            private boolean lossState;
            private String  serviceAndDemand;
            private String  insurancePrice;
            private String  dist;
            private String  goodsName;
            /**
             * Minimum and maximum car length are separate strings; nothing checks that carLength
             * is not greater than carLengthMax.
             */
            private String  carLength;
            private String  publishScope;
            private String  startProvince;
            private String  priceType;
            private String  carUsedType;
            private String  carLengthMax;
            private String  startLon;
            private String  delayDay;
            /**
             * Agreement flag as text; OrderFreightBean has a field with the same name that is kept
             * separately.
             */
            private String  agreeSignAgreement;

            /**
             * Reads unloadingTime, declared just below; the declaration position does not limit
             * access.
             */
            public String getUnloadingTime() {
                return unloadingTime;
            }

            public void setUnloadingTime(String unloadingTime) {
                this.unloadingTime = unloadingTime;
            }

            /**
             * Unloading time text, separate from OrderFreightBean.unloadingTime.
             */
            private String unloadingTime;
            /**
             * Price dimension as an int, so it defaults to 0 when never set, and 0 cannot be told
             * apart from an explicit 0.
             */
            private int    priceDimension;

            public int getPriceDimension() {
                return priceDimension;
            }

            public void setPriceDimension(int priceDimension) {
                this.priceDimension = priceDimension;
            }

            /**
             * Returns the int fixedPrice; being an int it holds whole numbers only, unlike the
             * text price field.
             */
            public int getFixedPrice() {
                return fixedPrice;
            }

            /**
             * Stores a whole number; any fractional amount has to be kept in the text price field
             * instead.
             */
            public void setFixedPrice(int fixedPrice) {
                this.fixedPrice = fixedPrice;
            }

            /**
             * Defaults to 0 when never set.
             */
            private int fixedPrice;

            private String loadingTimeInterval;//装车时间段
            private String deliveryTimeInterval;//送货时间段
            private String vehicleLength;//车长要求

            /**
             * Returns the loading interval text unparsed.
             */
            public String getLoadingTimeInterval() {
                return loadingTimeInterval;
            }

            public void setLoadingTimeInterval(String loadingTimeInterval) {
                this.loadingTimeInterval = loadingTimeInterval;
            }

            /**
             * Returns the delivery interval text unparsed.
             */
            public String getDeliveryTimeInterval() {
                return deliveryTimeInterval;
            }

            public void setDeliveryTimeInterval(String deliveryTimeInterval) {
                this.deliveryTimeInterval = deliveryTimeInterval;
            }

            /**
             * Returns the vehicle length requirement text, separate from carLength and
             * carLengthMax.
             */
            public String getVehicleLength() {
                return vehicleLength;
            }

            public void setVehicleLength(String vehicleLength) {
                this.vehicleLength = vehicleLength;
            }

            /**
             * Returns the requirement id text.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the requirement number, also present in OrderFreightBean as its own field.
             */
            public String getRequirementNum() {
                return requirementNum;
            }

            public void setRequirementNum(String requirementNum) {
                this.requirementNum = requirementNum;
            }

            /**
             * Returns the start address text only; province, district and detail are read through
             * their own getters.
             */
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

            /**
             * Returns startLatitude, which is independent of startLat.
             */
            public String getStartLatitude() {
                return startLatitude;
            }

            public void setStartLatitude(String startLatitude) {
                this.startLatitude = startLatitude;
            }

            /**
             * Returns startLon, which is paired by name with startLat rather than with
             * startLatitude.
             */
            public String getStartLon() {
                return startLon;
            }

            public void setStartLon(String startLon) {
                this.startLon = startLon;
            }

            /**
             * Returns startLat, which is independent of startLatitude.
             */
            public String getStartLat() {
                return startLat;
            }

            public void setStartLat(String startLat) {
                this.startLat = startLat;
            }

            /**
             * Returns the arrive address text only; the other arrive parts have their own getters.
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

            /**
             * Reads arriveCode, which is declared further down with the other arrive fields.
             */
            public String getArriveCode() {
                return arriveCode;
            }

            public void setArriveCode(String arriveCode) {
                this.arriveCode = arriveCode;
            }

            /**
             * Returns arriveLatitude, which is independent of arriveLat.
             */
            public String getArriveLatitude() {
                return arriveLatitude;
            }

            public void setArriveLatitude(String arriveLatitude) {
                this.arriveLatitude = arriveLatitude;
            }

            /**
             * Returns arriveLon, which is paired by name with arriveLat.
             */
            public String getArriveLon() {
                return arriveLon;
            }

            public void setArriveLon(String arriveLon) {
                this.arriveLon = arriveLon;
            }

            /**
             * Returns arriveLat, which is independent of arriveLatitude.
             */
            public String getArriveLat() {
                return arriveLat;
            }

            public void setArriveLat(String arriveLat) {
                this.arriveLat = arriveLat;
            }

            /**
             * Arrive code and coordinates, declared after their accessors; like the start side,
             * there are two latitude fields that are not synced.
             */
            private String arriveCode;
            private String arriveLatitude;
            private String arriveLon;
            private String arriveLat;

            /**
             * Returns this bean's deliver name, which may differ from DataBean's copy.
             */
            public String getDeliverUsername() {
                return deliverUsername;
            }

            public void setDeliverUsername(String deliverUsername) {
                this.deliverUsername = deliverUsername;
            }

            /**
             * Returns this bean's deliver phone, which may differ from DataBean's copy.
             */
            public String getDeliverPhone() {
                return deliverPhone;
            }

            public void setDeliverPhone(String deliverPhone) {
                this.deliverPhone = deliverPhone;
            }

            /**
             * Returns this bean's arrive name, which may differ from DataBean's copy.
             */
            public String getArriveUsername() {
                return arriveUsername;
            }

            public void setArriveUsername(String arriveUsername) {
                this.arriveUsername = arriveUsername;
            }

            /**
             * Returns this bean's arrive phone, which may differ from DataBean's copy.
             */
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
             * Returns the ton quantity as text; parse before comparing or summing.
             */
            public String getGoodsNumTon() {
                return goodsNumTon;
            }

            public void setGoodsNumTon(String goodsNumTon) {
                this.goodsNumTon = goodsNumTon;
            }

            /**
             * Returns the cube quantity as text; parse before comparing or summing.
             */
            public String getGoodsNumCube() {
                return goodsNumCube;
            }

            public void setGoodsNumCube(String goodsNumCube) {
                this.goodsNumCube = goodsNumCube;
            }

            /**
             * Returns the finished count as text, not as a number.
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

            /**
             * The only getter in this bean with a side effect. When carType is null or empty it
             * writes "" into the field and returns it, so it never returns null. For example,
             * after setCarType(null), the first getCarType() returns "" and the field itself now
             * holds "".
             */
            public String getCarType() {
                // TextUtils.isEmpty is true for both null and "", so both cases are normalised; a
                // blank such as " " is not empty and is returned unchanged.
                if (TextUtils.isEmpty(carType)) {
                    // Writes back into the field instead of only returning "", so code that later
                    // inspects the field directly sees "" rather than null.
                    carType = "";
                }
                return carType;
            }

            /**
             * Stores the value as given, including null; the null is only replaced when getCarType
             * is next called.
             */
            public void setCarType(String carType) {
                this.carType = carType;
            }

            /**
             * Returns the minimum-side car length text.
             */
            public String getCarLength() {
                return carLength;
            }

            public void setCarLength(String carLength) {
                this.carLength = carLength;
            }

            /**
             * Returns the maximum car length text; no ordering against carLength is checked.
             */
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

            /**
             * Returns the price text unparsed; the numeric companion values are priceDimension and
             * fixedPrice.
             */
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

            /**
             * Returns the fbz id text; OrderFreightBean holds its own fbzId.
             */
            public String getFbzId() {
                return fbzId;
            }

            public void setFbzId(String fbzId) {
                this.fbzId = fbzId;
            }

            /**
             * Returns the requirement state text; its values are not interpreted in this class.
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

            /**
             * Returns the cyz id held on the requirement; OrderFreightBean and CarInfoBean each
             * hold their own cyzId.
             */
            public String getCyzId() {
                return cyzId;
            }

            public void setCyzId(String cyzId) {
                this.cyzId = cyzId;
            }

            /**
             * img and img2 are independent strings; neither falls back to the other.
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
             * Returns the insurance price text, separate from the insurance text field.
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

            /**
             * Returns false when never set, the same as an explicit false.
             */
            public boolean isLossState() {
                return lossState;
            }

            public void setLossState(boolean lossState) {
                this.lossState = lossState;
            }

            /**
             * Returns the goods value text unparsed.
             */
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

            /**
             * Returns the combined receiver id string exactly as stored.
             */
            public String getReceiverIds() {
                return receiverIds;
            }

            public void setReceiverIds(String receiverIds) {
                this.receiverIds = receiverIds;
            }

            /**
             * Reads loadingTime, which is declared right below.
             */
            public String getLoadingTime() {
                return loadingTime;
            }

            public void setLoadingTime(String loadingTime) {
                this.loadingTime = loadingTime;
            }

            /**
             * Loading time text, separate from OrderFreightBean.loadingTime.
             */
            private String loadingTime;

            public String getIsDtOrder() {
                return isDtOrder;
            }

            public void setIsDtOrder(String isDtOrder) {
                this.isDtOrder = isDtOrder;
            }

            /**
             * Reads delayTime, declared further down alongside cancelReason.
             */
            public String getDelayTime() {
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

            /**
             * Returns cancelUseid under its own name; the field and the accessors use the same
             * spelling.
             */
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

            /**
             * Declared after their accessors; both fields are text and separate from the fields of
             * the same names in OrderFreightBean.
             */
            private String delayTime;
            private String cancelReason;

            /**
             * Returns the delay day text, separate from delayTime.
             */
            public String getDelayDay() {
                return delayDay;
            }

            public void setDelayDay(String delayDay) {
                this.delayDay = delayDay;
            }

            /**
             * Returns this bean's agreement flag, not OrderFreightBean's.
             */
            public String getAgreeSignAgreement() {
                return agreeSignAgreement;
            }

            public void setAgreeSignAgreement(String agreeSignAgreement) {
                this.agreeSignAgreement = agreeSignAgreement;
            }
        }

        /**
         * Order-freight record: parties, amounts, payment and receipt states, loading and
         * unloading points, and counts, all as text apart from isTmsCode and sendReceiptCode. Only
         * getPremium alters a value on the way out.
         */
        public static class OrderFreightBean {

            /**
             * Party and reference ids as text; several also appear in RequirementBean, CyzInfoBean
             * and CarInfoBean as separate fields with no syncing.
             */
            private String agentId;
            private String freightNum;
            private String cyzId;
            private String signTime;
            /**
             * Money amounts (prepayment, premium, payTotal, price, total, invoicePrice,
             * lossPriceTotal, balance) are all strings; parse them before arithmetic and expect
             * null when unset.
             */
            private String prepayment;
            private String cancelManager;
            private String premium;
            private String fbzId;
            private String requirementNum;
            private String payTotal;
            private String price;
            private String total;
            private String lianNormal;
            private String receiverId;
            private String loadingTime;
            private String priceType;
            private String invoicePrice;
            private String lossPriceTotal;
            private String createTime;
            private String delayTime;
            /**
             * Original and actual counts, URLs and list remarks come in parallel fields (origin
             * and truth); lossCount is stored on its own and is not computed from the other two.
             */
            private String truthListRemark;
            private String truthCount;
            private String cyzComment;
            private String gpsState;
            private String settlePayState;
            private String balanceTime;
            private String freightState;
            private String fbzPayTime;
            private String originCount;
            private String replyBill;
            private String bidId;
            private String replyBillStatus;
            private String cancelReason;
            private String truthUrl;
            private String fbzComment;
            /**
             * Loading point coordinates in one combined string; its separator and order are not
             * defined in this class.
             */
            private String loadingLonlat;
            private String id;
            private String lossCount;
            private String remark;
            private String loadingRemark;
            private String unloadingRemark;
            private String balance;
            private String originListRemark;
            private String isReplyBill;
            private String goodsNum;
            private String bidRemark;
            private String originUrl;
            /**
             * Int flag defaulting to 0 when never set.
             */
            private int    isTmsCode;

            /**
             * Reads fbzInvoiceId, declared right below.
             */
            public String getFbzInvoiceId() {
                return fbzInvoiceId;
            }

            public void setFbzInvoiceId(String fbzInvoiceId) {
                this.fbzInvoiceId = fbzInvoiceId;
            }

            private String fbzInvoiceId;

            public String getInvoicePrice() {
                return invoicePrice;
            }

            public void setInvoicePrice(String invoicePrice) {
                this.invoicePrice = invoicePrice;
            }

            /**
             * Reads unloadingLonlat, declared further down; it is the counterpart of
             * loadingLonlat.
             */
            public String getUnloadingLonlat() {
                return unloadingLonlat;
            }

            public void setUnloadingLonlat(String unloadingLonlat) {
                this.unloadingLonlat = unloadingLonlat;
            }

            public String getLoadingLonlat() {
                return loadingLonlat;
            }

            public void setLoadingLonlat(String loadingLonlat) {
                this.loadingLonlat = loadingLonlat;
            }

            /**
             * The four new arrive fields are kept apart from RequirementBean's arrive fields;
             * setting them does not change the requirement's address.
             */
            public String getNewArriveAddressDetail() {
                return newArriveAddressDetail;
            }

            public void setNewArriveAddressDetail(String newArriveAddressDetail) {
                this.newArriveAddressDetail = newArriveAddressDetail;
            }

            public String getNewArriveLon() {
                return newArriveLon;
            }

            public void setNewArriveLon(String newArriveLon) {
                this.newArriveLon = newArriveLon;
            }

            public String getNewArriveLat() {
                return newArriveLat;
            }

            public void setNewArriveLat(String newArriveLat) {
                this.newArriveLat = newArriveLat;
            }

            public String getNewPcd() {
                return newPcd;
            }

            public void setNewPcd(String newPcd) {
                this.newPcd = newPcd;
            }

            /**
             * Unloading point coordinates in one combined string, like loadingLonlat.
             */
            private String unloadingLonlat;

            /**
             * Replacement arrive values held next to the original ones; choosing which to display
             * is left to callers.
             */
            private String newArriveAddressDetail;
            private String newArriveLon;
            private String newArriveLat;
            private String newPcd;

            public String getUnloadingTime() {
                return unloadingTime;
            }

            public void setUnloadingTime(String unloadingTime) {
                this.unloadingTime = unloadingTime;
            }

            /**
             * Unloading time text, separate from RequirementBean.unloadingTime.
             */
            private String unloadingTime;

            public String getLoadingRemark() {
                return loadingRemark;
            }

            public void setLoadingRemark(String loadingRemark) {
                this.loadingRemark = loadingRemark;
            }

            public String getUnloadingRemark() {
                return unloadingRemark;
            }

            public void setUnloadingRemark(String unloadingRemark) {
                this.unloadingRemark = unloadingRemark;
            }

            public String getLossPriceTotal() {
                return lossPriceTotal;
            }

            public void setLossPriceTotal(String lossPriceTotal) {
                this.lossPriceTotal = lossPriceTotal;
            }

            /**
             * Returns 0 when never set.
             */
            public int getIsTmsCode() {
                return isTmsCode;
            }

            public void setIsTmsCode(int isTmsCode) {
                this.isTmsCode = isTmsCode;
            }

            /**
             * Three reply-bill fields (flag, status, content) are stored independently, so one can
             * be filled while the others stay null.
             */
            public String getIsReplyBill() {
                return isReplyBill;
            }

            public void setIsReplyBill(String isReplyBill) {
                this.isReplyBill = isReplyBill;
            }

            public String getReplyBillStatus() {
                return replyBillStatus;
            }

            public void setReplyBillStatus(String replyBillStatus) {
                this.replyBillStatus = replyBillStatus;
            }

            public String getReplyBill() {
                return replyBill;
            }

            public void setReplyBill(String replyBill) {
                this.replyBill = replyBill;
            }

            public String getGpsState() {
                return gpsState;
            }

            public void setGpsState(String gpsState) {
                this.gpsState = gpsState;
            }

            /**
             * Reads payWay, declared further down.
             */
            public String getPayWay() {
                return payWay;
            }

            public void setPayWay(String payWay) {
                this.payWay = payWay;
            }

            public String getLianNormal() {
                return lianNormal;
            }

            public void setLianNormal(String lianNormal) {
                this.lianNormal = lianNormal;
            }

            /**
             * Int counterpart to the text receiptCode; the two are separate fields with no link
             * between them.
             */
            public int getSendReceiptCode() {
                return sendReceiptCode;
            }

            public void setSendReceiptCode(int sendReceiptCode) {
                this.sendReceiptCode = sendReceiptCode;
            }

            /**
             * Payment way text; no set of values is enforced here.
             */
            private String payWay;

            /**
             * Defaults to 0 when never set.
             */
            private int sendReceiptCode;

            /**
             * Returns the freight id, which is distinct from the requirement id in
             * RequirementBean.
             */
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

            public String getFreightNum() {
                return freightNum;
            }

            public void setFreightNum(String freightNum) {
                this.freightNum = freightNum;
            }

            public String getAgentId() {
                return agentId;
            }

            public void setAgentId(String agentId) {
                this.agentId = agentId;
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

            /**
             * Returns this bean's requirement number; RequirementBean keeps its own copy.
             */
            public String getRequirementNum() {
                return requirementNum;
            }

            public void setRequirementNum(String requirementNum) {
                this.requirementNum = requirementNum;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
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

            /**
             * Returns the pay total text unparsed; DataBean.payTotalSettle is a separate field.
             */
            public String getPayTotal() {
                return payTotal;
            }

            public void setPayTotal(String payTotal) {
                this.payTotal = payTotal;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            /**
             * Reads premiumState, declared right after getPremium's setter.
             */
            public String getPremiumState() {
                return premiumState;
            }

            public void setPremiumState(String premiumState) {
                this.premiumState = premiumState;
            }

            /**
             * Hides a zero premium only when the stored text is exactly "0.00", returning "" for
             * it. Any other text, including "0", "0.0", "0.000" or null, is returned unchanged.
             * For example, a premium of "0.00" gives "", "12.50" gives "12.50", and null gives
             * null.
             */
            public String getPremium() {
                // TextUtils.equals treats two nulls as equal and one null as unequal, so a null
                // premium goes to the final return instead of throwing.
                if (TextUtils.equals("0.00", premium)) {
                    return "";
                }
                // Reached for every value other than the exact text "0.00", so the result may
                // still be null, empty or another zero spelling.
                return premium;
            }

            /**
             * Stores the raw text; the "0.00" filter runs only when the value is read, so the
             * field itself keeps "0.00".
             */
            public void setPremium(String premium) {
                this.premium = premium;
            }

            /**
             * Premium state text, separate from the premium amount.
             */
            private String premiumState;

            public String getPrepaymentTime() {
                return prepaymentTime;
            }

            public void setPrepaymentTime(String prepaymentTime) {
                this.prepaymentTime = prepaymentTime;
            }

            /**
             * Returns the prepayment amount text; prepaymentTime is a separate field.
             */
            public String getPrepayment() {
                return prepayment;
            }

            public void setPrepayment(String prepayment) {
                this.prepayment = prepayment;
            }

            private String prepaymentTime;

            public String getBalanceTime() {
                return balanceTime;
            }

            public void setBalanceTime(String balanceTime) {
                this.balanceTime = balanceTime;
            }

            /**
             * Returns the balance amount text; balanceTime is a separate field.
             */
            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getCancelReason() {
                return cancelReason;
            }

            public void setCancelReason(String cancelReason) {
                this.cancelReason = cancelReason;
            }

            public String getCancelManager() {
                return cancelManager;
            }

            public void setCancelManager(String cancelManager) {
                this.cancelManager = cancelManager;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCyzComment() {
                return cyzComment;
            }

            public void setCyzComment(String cyzComment) {
                this.cyzComment = cyzComment;
            }

            public String getFbzComment() {
                return fbzComment;
            }

            public void setFbzComment(String fbzComment) {
                this.fbzComment = fbzComment;
            }

            public String getSignTime() {
                return signTime;
            }

            public void setSignTime(String signTime) {
                this.signTime = signTime;
            }

            public String getDelayTime() {
                return delayTime;
            }

            public void setDelayTime(String delayTime) {
                this.delayTime = delayTime;
            }

            /**
             * settlePayState and cyzPayState are separate state strings; neither is derived from
             * the other.
             */
            public String getSettlePayState() {
                return settlePayState;
            }

            public void setSettlePayState(String settlePayState) {
                this.settlePayState = settlePayState;
            }

            public String getCyzPayState() {
                return cyzPayState;
            }

            public void setCyzPayState(String cyzPayState) {
                this.cyzPayState = cyzPayState;
            }

            /**
             * Declared after its accessors; text, null until set.
             */
            private String cyzPayState;

            public String getLoadingTime() {
                return loadingTime;
            }

            public void setLoadingTime(String loadingTime) {
                this.loadingTime = loadingTime;
            }

            public String getFbzPayTime() {
                return fbzPayTime;
            }

            public void setFbzPayTime(String fbzPayTime) {
                this.fbzPayTime = fbzPayTime;
            }

            public String getReceiverId() {
                return receiverId;
            }

            public void setReceiverId(String receiverId) {
                this.receiverId = receiverId;
            }

            public String getBidRemark() {
                return bidRemark;
            }

            public void setBidRemark(String bidRemark) {
                this.bidRemark = bidRemark;
            }

            public String getOriginCount() {
                return originCount;
            }

            public void setOriginCount(String originCount) {
                this.originCount = originCount;
            }

            public String getTruthCount() {
                return truthCount;
            }

            public void setTruthCount(String truthCount) {
                this.truthCount = truthCount;
            }

            public String getLossCount() {
                return lossCount;
            }

            public void setLossCount(String lossCount) {
                this.lossCount = lossCount;
            }

            public String getOriginUrl() {
                return originUrl;
            }

            public void setOriginUrl(String originUrl) {
                this.originUrl = originUrl;
            }

            public String getTruthUrl() {
                return truthUrl;
            }

            public void setTruthUrl(String truthUrl) {
                this.truthUrl = truthUrl;
            }

            public String getOriginListRemark() {
                return originListRemark;
            }

            public void setOriginListRemark(String originListRemark) {
                this.originListRemark = originListRemark;
            }

            public String getTruthListRemark() {
                return truthListRemark;
            }

            public void setTruthListRemark(String truthListRemark) {
                this.truthListRemark = truthListRemark;
            }

            /**
             * Reads fbzInvoiceState, declared at the end of the bean.
             */
            public String getFbzInvoiceState() {
                return fbzInvoiceState;
            }

            public void setFbzInvoiceState(String fbzInvoiceState) {
                this.fbzInvoiceState = fbzInvoiceState;
            }

            public String getReceiptCode() {
                return receiptCode;
            }

            public void setReceiptCode(String receiptCode) {
                this.receiptCode = receiptCode;
            }

            /**
             * Returns the freight state text without interpreting it.
             */
            public String getFreightState() {
                return freightState;
            }

            public void setFreightState(String freightState) {
                this.freightState = freightState;
            }

            public String getGuaranteeState() {
                return guaranteeState;
            }

            public void setGuaranteeState(String guaranteeState) {
                this.guaranteeState = guaranteeState;
            }

            /**
             * Guarantee state text, separate from RequirementBean.guarantee.
             */
            private String guaranteeState;

            public String getCarId() {
                return carId;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

            /**
             * agreeSignAgreement repeats the RequirementBean field name, and carId the CyzInfoBean
             * one; each copy here is stored on its own.
             */
            private String agreeSignAgreement;
            private String carId;

            public String getAgreeSignAgreement() {
                return agreeSignAgreement;
            }

            public void setAgreeSignAgreement(String agreeSignAgreement) {
                this.agreeSignAgreement = agreeSignAgreement;
            }

            /**
             * Declared at the end of the bean but visible to the accessors above; both are text
             * and null until set.
             */
            private String fbzInvoiceState;
            private String receiptCode;

        }

        /**
         * One entry of DataBean.ofcList: a change amount as text, a description, an image URL, an
         * int check state and a check time.
         */
        public static class EditFreightBean {
            /**
             * Amount as text; parse before summing across the list.
             */
            private String changeAmount;
            private String changeDescribe;
            private String changeImgUrl;
            /**
             * Int that defaults to 0 when never set, so an entry whose check state was not set
             * reads as 0.
             */
            private int    checkState;
            private String checkTime;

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

            /**
             * Returns the int check state; 0 is both the default and a possible explicit value.
             */
            public int getCheckState() {
                return checkState;
            }

            public void setCheckState(int checkState) {
                this.checkState = checkState;
            }

            /**
             * Returns the check time text unparsed.
             */
            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }
        }

        /**
         * One entry of DataBean.abnormalRecords: a time, a remark and a URL, all as text.
         */
        public static class AbnormalBean {
            private String createTime;
            private String remark;
            private String url;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * Returns the URL text unchanged; it may be null or empty.
             */
            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Cyz record: identity, card, review and location values, all as text. Nothing here is
         * derived or checked, so each getter returns the stored field, or null.
         */
        public static class CyzInfoBean {

            /**
             * Every field here is text, including dates, state and type codes; parse or compare
             * them as strings.
             */
            private String businessLicenseNum;
            private String applyBind;
            private String updateTime;
            private String tel;
            private String sex;
            /**
             * carId here is separate from OrderFreightBean.carId and CarInfoBean.id; no syncing
             * links them.
             */
            private String carId;
            private String checkTime;
            private String dealerId;
            private String createTime;
            private String cyzComtype;
            private String id;
            private String checkAdminId;
            private String headPortrait;
            /**
             * Review state text; its values are not interpreted in this class.
             */
            private String state;
            private String cyzType;
            private String name;
            private String idCard;
            private String refuseMessage;
            private String icAddress;
            private String isRedpacket;
            private String birthday;
            private String icEndDate;
            private String icAgency;
            private String icIsdisting;
            private String nation;
            private String icImgSide;
            private String icStartDate;
            private String icImg;
            /**
             * Parent code, id and name are three separate fields.
             */
            private String parentCode;
            private String parentId;
            private String parentName;
            /**
             * Current position as separate text longitude and latitude plus an address string;
             * parse the coordinates before any distance math.
             */
            private String currentAddressLon;
            private String currentAddressLat;
            private String currentAddress;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns the name text exactly as stored.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getIcImg() {
                return icImg;
            }

            public void setIcImg(String icImg) {
                this.icImg = icImg;
            }

            public String getIcImgSide() {
                return icImgSide;
            }

            public void setIcImgSide(String icImgSide) {
                this.icImgSide = icImgSide;
            }

            public String getIcIsdisting() {
                return icIsdisting;
            }

            public void setIcIsdisting(String icIsdisting) {
                this.icIsdisting = icIsdisting;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getIcAddress() {
                return icAddress;
            }

            public void setIcAddress(String icAddress) {
                this.icAddress = icAddress;
            }

            public String getIcAgency() {
                return icAgency;
            }

            public void setIcAgency(String icAgency) {
                this.icAgency = icAgency;
            }

            /**
             * Card start and end dates are separate strings; no ordering between them is checked.
             */
            public String getIcStartDate() {
                return icStartDate;
            }

            public void setIcStartDate(String icStartDate) {
                this.icStartDate = icStartDate;
            }

            public String getIcEndDate() {
                return icEndDate;
            }

            public void setIcEndDate(String icEndDate) {
                this.icEndDate = icEndDate;
            }

            public String getCyzType() {
                return cyzType;
            }

            public void setCyzType(String cyzType) {
                this.cyzType = cyzType;
            }

            public String getCyzComtype() {
                return cyzComtype;
            }

            public void setCyzComtype(String cyzComtype) {
                this.cyzComtype = cyzComtype;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getCarId() {
                return carId;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

            public String getApplyBind() {
                return applyBind;
            }

            public void setApplyBind(String applyBind) {
                this.applyBind = applyBind;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public String getCheckAdminId() {
                return checkAdminId;
            }

            public void setCheckAdminId(String checkAdminId) {
                this.checkAdminId = checkAdminId;
            }

            public String getRefuseMessage() {
                return refuseMessage;
            }

            public void setRefuseMessage(String refuseMessage) {
                this.refuseMessage = refuseMessage;
            }

            public String getCurrentAddress() {
                return currentAddress;
            }

            public void setCurrentAddress(String currentAddress) {
                this.currentAddress = currentAddress;
            }

            /**
             * Returns the longitude text, which may be null or empty.
             */
            public String getCurrentAddressLon() {
                return currentAddressLon;
            }

            public void setCurrentAddressLon(String currentAddressLon) {
                this.currentAddressLon = currentAddressLon;
            }

            /**
             * Returns the latitude text, which may be null or empty.
             */
            public String getCurrentAddressLat() {
                return currentAddressLat;
            }

            public void setCurrentAddressLat(String currentAddressLat) {
                this.currentAddressLat = currentAddressLat;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public String getIsRedpacket() {
                return isRedpacket;
            }

            public void setIsRedpacket(String isRedpacket) {
                this.isRedpacket = isRedpacket;
            }

            public String getDealerId() {
                return dealerId;
            }

            public void setDealerId(String dealerId) {
                this.dealerId = dealerId;
            }

            public String getBusinessLicenseNum() {
                return businessLicenseNum;
            }

            public void setBusinessLicenseNum(String businessLicenseNum) {
                this.businessLicenseNum = businessLicenseNum;
            }
        }

        /**
         * Car record: plate, owner, type, load, dimensions, image URLs, licence-detail values and
         * review values, all as text and returned unchanged.
         */
        public static class CarInfoBean {

            private String carColorType;
            /**
             * cyzId here is the car's own copy, separate from the ones in RequirementBean and
             * OrderFreightBean.
             */
            private String cyzId;
            private String license;
            private String carState;
            private String carOwner;
            private String carSideImg;
            /**
             * Load held as text; vlApprovedLoad is a separate field and is not compared with it.
             */
            private String carLoad;
            private String carType;
            private String carLicenseImg;
            private String carLicenseBackImg;
            private String vlIsdisting;
            private String carFrontImg;
            private String updateTime;
            private String createTime;
            private String id;
            /**
             * Length, width and height are separate strings; combine or parse them as needed,
             * since vlOverallDimension is stored independently.
             */
            private String vlength;
            private String vwidth;
            private String vheight;
            private String vlVin;
            private String permitNumber;
            private String permitNumberImg;
            private String vlVehicle;
            private String vlModel;
            private String vlEngineNo;
            private String vlAddress;
            private String vlRegisterDate;
            private String vlIssueDate;
            private String vlValidEndDate;
            private String vlAppprovedPassengerCapacity;
            private String vlApprovedLoad;
            private String vlFileNo;
            private String vlEnergyType;
            private String vlGrossMas;
            private String vlOverallDimension;
            private String vlTractionMass;
            private String vlUnladenMass;
            private String vlInspectionRecord;
            private String vlNote;
            /**
             * Review fields (check type, admin id, time and refuse message) are separate from the
             * yearly ones further down.
             */
            private String checkType;
            private String checkAdminId;
            private String checkTime;
            private String refuseMessage;
            /**
             * Yearly check fields are kept in parallel with the general review fields and do not
             * overwrite them.
             */
            private String vlYearPass;
            private String vlYearCheckAdminId;
            private String vlYearTime;
            private String vlYearMessage;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getCyzId() {
                return cyzId;
            }

            public void setCyzId(String cyzId) {
                this.cyzId = cyzId;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getCarColorType() {
                return carColorType;
            }

            public void setCarColorType(String carColorType) {
                this.carColorType = carColorType;
            }

            public String getCarOwner() {
                return carOwner;
            }

            public void setCarOwner(String carOwner) {
                this.carOwner = carOwner;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getCarLoad() {
                return carLoad;
            }

            public void setCarLoad(String carLoad) {
                this.carLoad = carLoad;
            }

            /**
             * Returns the length text unparsed.
             */
            public String getVlength() {
                return vlength;
            }

            public void setVlength(String vlength) {
                this.vlength = vlength;
            }

            public String getVwidth() {
                return vwidth;
            }

            public void setVwidth(String vwidth) {
                this.vwidth = vwidth;
            }

            public String getVheight() {
                return vheight;
            }

            public void setVheight(String vheight) {
                this.vheight = vheight;
            }

            public String getVlVin() {
                return vlVin;
            }

            public void setVlVin(String vlVin) {
                this.vlVin = vlVin;
            }

            public String getCarLicenseImg() {
                return carLicenseImg;
            }

            public void setCarLicenseImg(String carLicenseImg) {
                this.carLicenseImg = carLicenseImg;
            }

            public String getCarLicenseBackImg() {
                return carLicenseBackImg;
            }

            public void setCarLicenseBackImg(String carLicenseBackImg) {
                this.carLicenseBackImg = carLicenseBackImg;
            }

            public String getVlIsdisting() {
                return vlIsdisting;
            }

            public void setVlIsdisting(String vlIsdisting) {
                this.vlIsdisting = vlIsdisting;
            }

            public String getCarFrontImg() {
                return carFrontImg;
            }

            public void setCarFrontImg(String carFrontImg) {
                this.carFrontImg = carFrontImg;
            }

            public String getCarSideImg() {
                return carSideImg;
            }

            public void setCarSideImg(String carSideImg) {
                this.carSideImg = carSideImg;
            }

            public String getPermitNumber() {
                return permitNumber;
            }

            public void setPermitNumber(String permitNumber) {
                this.permitNumber = permitNumber;
            }

            public String getPermitNumberImg() {
                return permitNumberImg;
            }

            public void setPermitNumberImg(String permitNumberImg) {
                this.permitNumberImg = permitNumberImg;
            }

            public String getVlVehicle() {
                return vlVehicle;
            }

            public void setVlVehicle(String vlVehicle) {
                this.vlVehicle = vlVehicle;
            }

            public String getVlModel() {
                return vlModel;
            }

            public void setVlModel(String vlModel) {
                this.vlModel = vlModel;
            }

            public String getVlEngineNo() {
                return vlEngineNo;
            }

            public void setVlEngineNo(String vlEngineNo) {
                this.vlEngineNo = vlEngineNo;
            }

            public String getVlAddress() {
                return vlAddress;
            }

            public void setVlAddress(String vlAddress) {
                this.vlAddress = vlAddress;
            }

            public String getVlRegisterDate() {
                return vlRegisterDate;
            }

            public void setVlRegisterDate(String vlRegisterDate) {
                this.vlRegisterDate = vlRegisterDate;
            }

            public String getVlIssueDate() {
                return vlIssueDate;
            }

            public void setVlIssueDate(String vlIssueDate) {
                this.vlIssueDate = vlIssueDate;
            }

            /**
             * Returns the validity end date text; no date check is done here.
             */
            public String getVlValidEndDate() {
                return vlValidEndDate;
            }

            public void setVlValidEndDate(String vlValidEndDate) {
                this.vlValidEndDate = vlValidEndDate;
            }

            public String getVlAppprovedPassengerCapacity() {
                return vlAppprovedPassengerCapacity;
            }

            public void setVlAppprovedPassengerCapacity(String vlAppprovedPassengerCapacity) {
                this.vlAppprovedPassengerCapacity = vlAppprovedPassengerCapacity;
            }

            public String getVlApprovedLoad() {
                return vlApprovedLoad;
            }

            public void setVlApprovedLoad(String vlApprovedLoad) {
                this.vlApprovedLoad = vlApprovedLoad;
            }

            public String getVlFileNo() {
                return vlFileNo;
            }

            public void setVlFileNo(String vlFileNo) {
                this.vlFileNo = vlFileNo;
            }

            public String getVlEnergyType() {
                return vlEnergyType;
            }

            public void setVlEnergyType(String vlEnergyType) {
                this.vlEnergyType = vlEnergyType;
            }

            public String getVlGrossMas() {
                return vlGrossMas;
            }

            public void setVlGrossMas(String vlGrossMas) {
                this.vlGrossMas = vlGrossMas;
            }

            public String getVlOverallDimension() {
                return vlOverallDimension;
            }

            public void setVlOverallDimension(String vlOverallDimension) {
                this.vlOverallDimension = vlOverallDimension;
            }

            public String getVlTractionMass() {
                return vlTractionMass;
            }

            public void setVlTractionMass(String vlTractionMass) {
                this.vlTractionMass = vlTractionMass;
            }

            public String getVlUnladenMass() {
                return vlUnladenMass;
            }

            public void setVlUnladenMass(String vlUnladenMass) {
                this.vlUnladenMass = vlUnladenMass;
            }

            public String getVlInspectionRecord() {
                return vlInspectionRecord;
            }

            public void setVlInspectionRecord(String vlInspectionRecord) {
                this.vlInspectionRecord = vlInspectionRecord;
            }

            public String getVlNote() {
                return vlNote;
            }

            public void setVlNote(String vlNote) {
                this.vlNote = vlNote;
            }

            /**
             * Returns the car state text without interpreting it.
             */
            public String getCarState() {
                return carState;
            }

            public void setCarState(String carState) {
                this.carState = carState;
            }

            public String getCheckType() {
                return checkType;
            }

            public void setCheckType(String checkType) {
                this.checkType = checkType;
            }

            public String getCheckAdminId() {
                return checkAdminId;
            }

            public void setCheckAdminId(String checkAdminId) {
                this.checkAdminId = checkAdminId;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public String getRefuseMessage() {
                return refuseMessage;
            }

            public void setRefuseMessage(String refuseMessage) {
                this.refuseMessage = refuseMessage;
            }

            public String getVlYearPass() {
                return vlYearPass;
            }

            public void setVlYearPass(String vlYearPass) {
                this.vlYearPass = vlYearPass;
            }

            public String getVlYearCheckAdminId() {
                return vlYearCheckAdminId;
            }

            public void setVlYearCheckAdminId(String vlYearCheckAdminId) {
                this.vlYearCheckAdminId = vlYearCheckAdminId;
            }

            public String getVlYearTime() {
                return vlYearTime;
            }

            public void setVlYearTime(String vlYearTime) {
                this.vlYearTime = vlYearTime;
            }

            public String getVlYearMessage() {
                return vlYearMessage;
            }

            public void setVlYearMessage(String vlYearMessage) {
                this.vlYearMessage = vlYearMessage;
            }
        }

        /**
         * Fbz record: identity, card, address, business, parent and code values, all as text.
         * Every getter returns the stored field or null, with nothing derived.
         */
        public static class FbzInfoBean {

            private String id;
            private String tel;
            private String photoUrl;
            private String type;
            private String idCard;
            private String nation;
            private String sex;
            private String icScore;
            private String icClassify;
            /**
             * Age and birthDay are separate strings; age is not computed from birthDay.
             */
            private String age;
            private String birthDay;
            private String name;
            private String homeAddress;
            private String cardPublishOrg;
            private String cardEndtime;
            private String cardStarttime;
            /**
             * Front and back card image URLs are separate fields.
             */
            private String idcardImageUrl;
            private String idcardImageBacksidUrl;
            private String state;
            private String address;
            private String district;
            private String province;
            private String checkTime;
            private String checkAdminId;
            private String registerTime;
            /**
             * The business values (image, number, name, contact, address parts, legal and manager
             * values) are stored independently; the address is not assembled from its district,
             * city and province parts.
             */
            private String businessImageUrl;
            private String businessNumber;
            private String businessName;
            private String businessContact;
            private String businessAddress;
            private String businessAddressDistrict;
            private String businessAddressCity;
            private String businessAddressProvince;
            private String businessLegalName;
            private String businessLegalidNo;
            private String businessLegalIdcardImg;
            private String businessLegalIdcardImgBacksideUrl;
            private String businessManagerNumber;
            private String businessManager;
            private String parentCode;
            private String parentName;
            private String parentId;
            private String refuseMessage;
            private String dealerId;
            private String modifyTime;
            private String isMall;
            /**
             * Longitude and latitude as separate text fields; parse them before use.
             */
            private String lon;
            private String lat;
            private String registerAddress;
            private String registerAddressCode;
            /**
             * Code strings stored as given; no format check is made here.
             */
            private String validateCode;
            private String inviteCode;
            private String orgWalletNum;
            private String comment;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getIcScore() {
                return icScore;
            }

            public void setIcScore(String icScore) {
                this.icScore = icScore;
            }

            public String getIcClassify() {
                return icClassify;
            }

            public void setIcClassify(String icClassify) {
                this.icClassify = icClassify;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            /**
             * Returns birthDay, whose name is spelled with a capital D, unlike
             * CyzInfoBean.birthday.
             */
            public String getBirthDay() {
                return birthDay;
            }

            public void setBirthDay(String birthDay) {
                this.birthDay = birthDay;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHomeAddress() {
                return homeAddress;
            }

            public void setHomeAddress(String homeAddress) {
                this.homeAddress = homeAddress;
            }

            public String getCardPublishOrg() {
                return cardPublishOrg;
            }

            public void setCardPublishOrg(String cardPublishOrg) {
                this.cardPublishOrg = cardPublishOrg;
            }

            public String getCardEndtime() {
                return cardEndtime;
            }

            public void setCardEndtime(String cardEndtime) {
                this.cardEndtime = cardEndtime;
            }

            public String getCardStarttime() {
                return cardStarttime;
            }

            public void setCardStarttime(String cardStarttime) {
                this.cardStarttime = cardStarttime;
            }

            public String getIdcardImageUrl() {
                return idcardImageUrl;
            }

            public void setIdcardImageUrl(String idcardImageUrl) {
                this.idcardImageUrl = idcardImageUrl;
            }

            public String getIdcardImageBacksidUrl() {
                return idcardImageBacksidUrl;
            }

            public void setIdcardImageBacksidUrl(String idcardImageBacksidUrl) {
                this.idcardImageBacksidUrl = idcardImageBacksidUrl;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public String getCheckAdminId() {
                return checkAdminId;
            }

            public void setCheckAdminId(String checkAdminId) {
                this.checkAdminId = checkAdminId;
            }

            public String getRegisterTime() {
                return registerTime;
            }

            public void setRegisterTime(String registerTime) {
                this.registerTime = registerTime;
            }

            public String getBusinessImageUrl() {
                return businessImageUrl;
            }

            public void setBusinessImageUrl(String businessImageUrl) {
                this.businessImageUrl = businessImageUrl;
            }

            public String getBusinessNumber() {
                return businessNumber;
            }

            public void setBusinessNumber(String businessNumber) {
                this.businessNumber = businessNumber;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public String getBusinessContact() {
                return businessContact;
            }

            public void setBusinessContact(String businessContact) {
                this.businessContact = businessContact;
            }

            public String getBusinessAddress() {
                return businessAddress;
            }

            public void setBusinessAddress(String businessAddress) {
                this.businessAddress = businessAddress;
            }

            public String getBusinessAddressDistrict() {
                return businessAddressDistrict;
            }

            public void setBusinessAddressDistrict(String businessAddressDistrict) {
                this.businessAddressDistrict = businessAddressDistrict;
            }

            public String getBusinessAddressCity() {
                return businessAddressCity;
            }

            public void setBusinessAddressCity(String businessAddressCity) {
                this.businessAddressCity = businessAddressCity;
            }

            public String getBusinessAddressProvince() {
                return businessAddressProvince;
            }

            public void setBusinessAddressProvince(String businessAddressProvince) {
                this.businessAddressProvince = businessAddressProvince;
            }

            public String getBusinessLegalName() {
                return businessLegalName;
            }

            public void setBusinessLegalName(String businessLegalName) {
                this.businessLegalName = businessLegalName;
            }

            public String getBusinessLegalidNo() {
                return businessLegalidNo;
            }

            public void setBusinessLegalidNo(String businessLegalidNo) {
                this.businessLegalidNo = businessLegalidNo;
            }

            public String getBusinessLegalIdcardImg() {
                return businessLegalIdcardImg;
            }

            public void setBusinessLegalIdcardImg(String businessLegalIdcardImg) {
                this.businessLegalIdcardImg = businessLegalIdcardImg;
            }

            public String getBusinessLegalIdcardImgBacksideUrl() {
                return businessLegalIdcardImgBacksideUrl;
            }

            public void setBusinessLegalIdcardImgBacksideUrl(String businessLegalIdcardImgBacksideUrl) {
                this.businessLegalIdcardImgBacksideUrl = businessLegalIdcardImgBacksideUrl;
            }

            public String getBusinessManagerNumber() {
                return businessManagerNumber;
            }

            public void setBusinessManagerNumber(String businessManagerNumber) {
                this.businessManagerNumber = businessManagerNumber;
            }

            public String getBusinessManager() {
                return businessManager;
            }

            public void setBusinessManager(String businessManager) {
                this.businessManager = businessManager;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getRefuseMessage() {
                return refuseMessage;
            }

            public void setRefuseMessage(String refuseMessage) {
                this.refuseMessage = refuseMessage;
            }

            public String getDealerId() {
                return dealerId;
            }

            public void setDealerId(String dealerId) {
                this.dealerId = dealerId;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public String getIsMall() {
                return isMall;
            }

            public void setIsMall(String isMall) {
                this.isMall = isMall;
            }

            /**
             * Returns the longitude text, which may be null or empty.
             */
            public String getLon() {
                return lon;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            /**
             * Returns the latitude text, which may be null or empty.
             */
            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getRegisterAddress() {
                return registerAddress;
            }

            public void setRegisterAddress(String registerAddress) {
                this.registerAddress = registerAddress;
            }

            public String getRegisterAddressCode() {
                return registerAddressCode;
            }

            public void setRegisterAddressCode(String registerAddressCode) {
                this.registerAddressCode = registerAddressCode;
            }

            public String getValidateCode() {
                return validateCode;
            }

            public void setValidateCode(String validateCode) {
                this.validateCode = validateCode;
            }

            public String getInviteCode() {
                return inviteCode;
            }

            public void setInviteCode(String inviteCode) {
                this.inviteCode = inviteCode;
            }

            public String getOrgWalletNum() {
                return orgWalletNum;
            }

            public void setOrgWalletNum(String orgWalletNum) {
                this.orgWalletNum = orgWalletNum;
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
