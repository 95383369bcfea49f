/*
 * Mutable data holders arranged as a tree, with no logic of their own. OrderDriverTrack carries a
 * state string, a message string and one DataBean. DataBean pairs one FreightDetailBean with a
 * list of GpsTrackBean points. FreightDetailBean groups five nested records (RequirementBean,
 * OrderFreightBean, CyzInfoBean, CarInfoBean, FbzInfoBean) and three untyped image fields. Each
 * getter returns its field exactly as stored and each setter overwrites it, so no call order is
 * required, nothing is validated or copied, and any field not set stays at the Java default: null,
 * 0, 0.0 or false.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Root of the tree. Callers reach the nested records through getData(), so that value must be set
 * before any chained read. Nothing here ties state or message to whether data is present.
 */
public class OrderDriverTrack {

    /**
     * Plain string with no fixed set of values in this code; any meaning given to particular
     * values belongs to the code that reads it.
     */
    private String state;
    private String message;
    /**
     * Null until setData is called, so a chain such as getData().getGpsTrack() throws
     * NullPointerException on an instance that was never filled.
     */
    private DataBean data;

    public String getState() {
        return state;
    }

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
     * Returns the stored DataBean itself, not a copy, so changes made through it are visible to
     * every holder of this OrderDriverTrack.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null and replaces any previous DataBean outright; nothing merges the old and new
     * values.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an OrderDriverTrack, for example new
     * OrderDriverTrack.DataBean(). It joins the order details with the position history, and
     * neither part depends on the other.
     */
    public static class DataBean {

        /**
         * Null until set. The freight records and the track list are independent fields, so one
         * can be present while the other is missing.
         */
        private FreightDetailBean freightDetail;
        /**
         * Holds whatever List reference was passed in. It may be null, empty or any size, and its
         * elements keep the order they had in that list.
         */
        private List<GpsTrackBean> gpsTrack;

        public FreightDetailBean getFreightDetail() {
            return freightDetail;
        }

        public void setFreightDetail(FreightDetailBean freightDetail) {
            this.freightDetail = freightDetail;
        }

        /**
         * Returns the live list. Adding or removing points through it changes this DataBean, and a
         * null result means setGpsTrack was never called or was given null.
         */
        public List<GpsTrackBean> getGpsTrack() {
            return gpsTrack;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes the caller makes
         * to that list also show up here.
         */
        public void setGpsTrack(List<GpsTrackBean> gpsTrack) {
            this.gpsTrack = gpsTrack;
        }

        /**
         * Groups five typed records for one freight order with three image fields of type Object.
         * Every field is null until its setter runs, so code that reads, for example,
         * getCarInfo().getLicense() must check for null first.
         */
        public static class FreightDetailBean {

            private RequirementBean requirement;
            private OrderFreightBean orderFreight;
            private CyzInfoBean cyzInfo;
            private CarInfoBean carInfo;
            private FbzInfoBean fbzInfo;
            /**
             * Typed as Object, so it can hold a String, a map, a list or null. Casting it straight
             * to String throws ClassCastException when the stored value is of another type, so
             * check with instanceof first.
             */
            private Object sealImgUrl;
            /**
             * Also Object and independent of sealImgUrl. Setting one of the three image fields
             * leaves the other two unchanged.
             */
            private Object cyzSealImgUrl;
            /**
             * Same untyped contract as the other two image fields. A caller that treats all three
             * alike needs the same instanceof check for each.
             */
            private Object fbzSealImgUrl;

            public RequirementBean getRequirement() {
                return requirement;
            }

            public void setRequirement(RequirementBean requirement) {
                this.requirement = requirement;
            }

            public OrderFreightBean getOrderFreight() {
                return orderFreight;
            }

            public void setOrderFreight(OrderFreightBean orderFreight) {
                this.orderFreight = orderFreight;
            }

            public CyzInfoBean getCyzInfo() {
                return cyzInfo;
            }

            public void setCyzInfo(CyzInfoBean cyzInfo) {
                this.cyzInfo = cyzInfo;
            }

            public CarInfoBean getCarInfo() {
                return carInfo;
            }

            public void setCarInfo(CarInfoBean carInfo) {
                this.carInfo = carInfo;
            }

            public FbzInfoBean getFbzInfo() {
                return fbzInfo;
            }

            public void setFbzInfo(FbzInfoBean fbzInfo) {
                this.fbzInfo = fbzInfo;
            }

            /**
             * Returns the raw Object. The caller decides how to interpret it, and null means the
             * field was never set.
             */
            public Object getSealImgUrl() {
                return sealImgUrl;
            }

            public void setSealImgUrl(Object sealImgUrl) {
                this.sealImgUrl = sealImgUrl;
            }

            public Object getCyzSealImgUrl() {
                return cyzSealImgUrl;
            }

            public void setCyzSealImgUrl(Object cyzSealImgUrl) {
                this.cyzSealImgUrl = cyzSealImgUrl;
            }

            public Object getFbzSealImgUrl() {
                return fbzSealImgUrl;
            }

            public void setFbzSealImgUrl(Object fbzSealImgUrl) {
                this.fbzSealImgUrl = fbzSealImgUrl;
            }

            /**
             * Record of one shipping requirement: start and arrival places, goods, vehicle wishes,
             * pricing and status. Most numeric-looking values are Strings, id is an int,
             * insurancePrice a double and lossState a boolean, so absent primitives read as 0, 0.0
             * or false.
             */
            public static class RequirementBean {

                /**
                 * A primitive int, so an instance whose id was never set reports 0, which cannot
                 * be told apart from a real id of 0.
                 */
                private int id;
                private String requirementNum;
                private String startAddress;
                private String startProvince;
                private String startDistrict;
                private String startAddressDetail;
                /**
                 * Typed as Object, unlike the String address parts around it, so code must not
                 * assume it is text or a number without checking.
                 */
                private Object areaCode;
                /**
                 * An Object kept separately from startLon and startLat. Nothing keeps the three
                 * consistent, so updating the String coordinates leaves this field as it was.
                 */
                private Object startLatitude;
                /**
                 * Longitude kept as text. Arithmetic needs Double.parseDouble, which turns
                 * "116.40" into 116.4 but throws NumberFormatException on "" and
                 * NullPointerException on null.
                 */
                private String startLon;
                /**
                 * Latitude kept as text, paired with startLon only by name. Setting one of them
                 * does not change the other.
                 */
                private String startLat;
                private String arriveAddress;
                private String arriveProvince;
                private String arriveDistrict;
                private String arriveAddressDetail;
                /**
                 * Object-typed, like areaCode on the start side, and just as untyped. Check its
                 * type before use.
                 */
                private Object arriveCode;
                /**
                 * Object field separate from arriveLon and arriveLat, in the same way that
                 * startLatitude sits beside the String start coordinates.
                 */
                private Object arriveLatitude;
                /**
                 * Arrival longitude as a String. It needs the same parsing as startLon before any
                 * distance or map calculation.
                 */
                private String arriveLon;
                /**
                 * Arrival latitude as a String. A missing value is null rather than 0, so parse
                 * guards must cover null as well as empty text.
                 */
                private String arriveLat;
                private String deliverUsername;
                private String deliverPhone;
                private String arriveUsername;
                private String arrivePhone;
                private Object goodsPackageType;
                private String goodsType;
                private Object goodsName;
                private Object goodsRemark;
                /**
                 * Weight-like quantity stored as text. Summing two requirements means parsing each
                 * one: "12.5" and "7.5" parse to 12.5 and 7.5, giving 20.0.
                 */
                private String goodsNumTon;
                /**
                 * Volume-like quantity stored as text, independent of goodsNumTon. Both, one or
                 * neither can be filled.
                 */
                private String goodsNumCube;
                /**
                 * Text value with no link to goodsNumTon or goodsNumCube in this code. Nothing
                 * stops it from exceeding either of them.
                 */
                private String finishNum;
                private Object carUsedType;
                private String carType;
                /**
                 * Text, so comparing it with another length as a String uses character order, not
                 * number order. For example, "9.6".compareTo("13") is positive because '9' sorts
                 * after '1'.
                 */
                private String carLength;
                /**
                 * Upper bound kept separately from carLength. Nothing checks that it is at least
                 * carLength, so parse both before comparing them.
                 */
                private String carLengthMax;
                private String guarantee;
                /**
                 * Text describing the unit of price. It is stored apart from price, so a price
                 * string on its own does not say what it is measured in.
                 */
                private String priceUnit;
                /**
                 * Amount stored as text. Parsing "1500" gives 1500, but formatted input such as
                 * "1,500" makes Double.parseDouble throw NumberFormatException.
                 */
                private String price;
                private String priceType;
                private String remark;
                private String publishScope;
                private String fbzId;
                private String requirementState;
                private String createTime;
                private Object cyzId;
                private Object img;
                private Object img2;
                /**
                 * Primitive double, so a value that was never set reads as 0.0, exactly like an
                 * explicit zero. It is stored independently of the String field insurance.
                 */
                private double insurancePrice;
                private String insurance;
                private String dist;
                private String percent;
                /**
                 * A String despite the is-prefix, so its accessor is getIsOftenReq rather than a
                 * boolean-style isIsOftenReq, and callers compare text rather than test a flag.
                 */
                private String isOftenReq;
                /**
                 * Primitive boolean that defaults to false, so "never set" and "explicitly false"
                 * look the same to callers of isLossState.
                 */
                private boolean lossState;
                private String goodsValue;
                private Object trafficContractImageUrl;
                private Object receiverIds;
                private String loadingTime;
                /**
                 * Another String with an is-prefix. Like isOftenReq, its values are text, and no
                 * code here interprets them.
                 */
                private String isDtOrder;
                private Object delayTime;
                private Object cancelReason;
                private Object cancelUseid;
                private Object cancelTime;
                private String modifyTime;
                private Object needInvoice;
                private Object serviceAndDemand;
                private Object delayDay;
                /**
                 * This class and OrderFreightBean each hold their own agreeSignAgreement field.
                 * Setting one does not update the other.
                 */
                private String agreeSignAgreement;

                /**
                 * Returns the primitive int, so it cannot return null. Use 0 with care when
                 * checking whether an id is present.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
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

                public Object getAreaCode() {
                    return areaCode;
                }

                public void setAreaCode(Object areaCode) {
                    this.areaCode = areaCode;
                }

                public Object getStartLatitude() {
                    return startLatitude;
                }

                public void setStartLatitude(Object startLatitude) {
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

                public Object getArriveCode() {
                    return arriveCode;
                }

                public void setArriveCode(Object arriveCode) {
                    this.arriveCode = arriveCode;
                }

                public Object getArriveLatitude() {
                    return arriveLatitude;
                }

                public void setArriveLatitude(Object arriveLatitude) {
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

                public Object getGoodsPackageType() {
                    return goodsPackageType;
                }

                public void setGoodsPackageType(Object goodsPackageType) {
                    this.goodsPackageType = goodsPackageType;
                }

                public String getGoodsType() {
                    return goodsType;
                }

                public void setGoodsType(String goodsType) {
                    this.goodsType = goodsType;
                }

                public Object getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(Object goodsName) {
                    this.goodsName = goodsName;
                }

                public Object getGoodsRemark() {
                    return goodsRemark;
                }

                public void setGoodsRemark(Object goodsRemark) {
                    this.goodsRemark = goodsRemark;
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

                public String getFinishNum() {
                    return finishNum;
                }

                public void setFinishNum(String finishNum) {
                    this.finishNum = finishNum;
                }

                public Object getCarUsedType() {
                    return carUsedType;
                }

                public void setCarUsedType(Object carUsedType) {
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

                public Object getCyzId() {
                    return cyzId;
                }

                public void setCyzId(Object cyzId) {
                    this.cyzId = cyzId;
                }

                public Object getImg() {
                    return img;
                }

                public void setImg(Object img) {
                    this.img = img;
                }

                public Object getImg2() {
                    return img2;
                }

                public void setImg2(Object img2) {
                    this.img2 = img2;
                }

                /**
                 * Returns the primitive double, 0.0 if the value was never set. Code that needs a
                 * missing value to look different from zero must track that on its own.
                 */
                public double getInsurancePrice() {
                    return insurancePrice;
                }

                public void setInsurancePrice(double insurancePrice) {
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
                 * Boolean getter that follows the JavaBeans is-prefix rule for primitive booleans.
                 * Renaming it to getLossState would break that naming pairing with setLossState.
                 */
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

                public Object getTrafficContractImageUrl() {
                    return trafficContractImageUrl;
                }

                public void setTrafficContractImageUrl(Object trafficContractImageUrl) {
                    this.trafficContractImageUrl = trafficContractImageUrl;
                }

                public Object getReceiverIds() {
                    return receiverIds;
                }

                public void setReceiverIds(Object receiverIds) {
                    this.receiverIds = receiverIds;
                }

                public String getLoadingTime() {
                    return loadingTime;
                }

                public void setLoadingTime(String loadingTime) {
                    this.loadingTime = loadingTime;
                }

                public String getIsDtOrder() {
                    return isDtOrder;
                }

                public void setIsDtOrder(String isDtOrder) {
                    this.isDtOrder = isDtOrder;
                }

                public Object getDelayTime() {
                    return delayTime;
                }

                public void setDelayTime(Object delayTime) {
                    this.delayTime = delayTime;
                }

                public Object getCancelReason() {
                    return cancelReason;
                }

                public void setCancelReason(Object cancelReason) {
                    this.cancelReason = cancelReason;
                }

                public Object getCancelUseid() {
                    return cancelUseid;
                }

                public void setCancelUseid(Object cancelUseid) {
                    this.cancelUseid = cancelUseid;
                }

                public Object getCancelTime() {
                    return cancelTime;
                }

                public void setCancelTime(Object cancelTime) {
                    this.cancelTime = cancelTime;
                }

                public String getModifyTime() {
                    return modifyTime;
                }

                public void setModifyTime(String modifyTime) {
                    this.modifyTime = modifyTime;
                }

                public Object getNeedInvoice() {
                    return needInvoice;
                }

                public void setNeedInvoice(Object needInvoice) {
                    this.needInvoice = needInvoice;
                }

                public Object getServiceAndDemand() {
                    return serviceAndDemand;
                }

                public void setServiceAndDemand(Object serviceAndDemand) {
                    this.serviceAndDemand = serviceAndDemand;
                }

                public Object getDelayDay() {
                    return delayDay;
                }

                public void setDelayDay(Object delayDay) {
                    this.delayDay = delayDay;
                }

                public String getAgreeSignAgreement() {
                    return agreeSignAgreement;
                }

                public void setAgreeSignAgreement(String agreeSignAgreement) {
                    this.agreeSignAgreement = agreeSignAgreement;
                }
            }

            /**
             * Record of the freight order that comes out of a requirement: parties, amounts,
             * payment and settlement states, and proof-of-delivery links. Unlike RequirementBean,
             * its id is a String, so the two ids are not directly comparable without converting
             * one of them.
             */
            public static class OrderFreightBean {

                /**
                 * String id. Comparing it with RequirementBean's int id needs Integer.parseInt or
                 * String.valueOf, and Integer.parseInt throws on non-digit text.
                 */
                private String id;
                private String bidId;
                private String freightNum;
                private Object agentId;
                private String cyzId;
                private String fbzId;
                /**
                 * Both this class and RequirementBean hold a requirementNum field, and nothing
                 * here checks that the two match inside one FreightDetailBean.
                 */
                private String requirementNum;
                private String goodsNum;
                private String remark;
                private String priceType;
                /**
                 * Text amount, separate from RequirementBean's price. Either can change without
                 * the other.
                 */
                private String price;
                /**
                 * Text amount with no enforced relation to total. Parsing is required before
                 * comparing them, for example "980" against "1000".
                 */
                private String payTotal;
                /**
                 * Stored as given. Nothing checks it against prepayment plus balance: "300" and
                 * "700" would match a total of "1000" only after all three are parsed.
                 */
                private String total;
                private String premiumState;
                private String premium;
                /**
                 * Typed Object while createTime is a String, so the two time fields cannot be
                 * handled with the same code without type checks.
                 */
                private Object prepaymentTime;
                /**
                 * Text amount. An unset value is null, so guard against null before parsing.
                 */
                private String prepayment;
                private Object balanceTime;
                /**
                 * Text amount that is independent of prepayment. Both can be set or cleared
                 * separately.
                 */
                private String balance;
                private Object cancelReason;
                private Object cancelManager;
                private String createTime;
                private String cyzComment;
                private String fbzComment;
                private Object signTime;
                private Object delayTime;
                private String settlePayState;
                private String cyzPayState;
                private String loadingTime;
                private String fbzPayTime;
                private Object receiverId;
                private Object bidRemark;
                /**
                 * A String, while truthCount and lossCount are Objects. Computing a difference
                 * such as origin minus truth needs each value checked and converted first.
                 */
                private String originCount;
                /**
                 * Untyped. It may hold text, a number object or null, so verify its type before
                 * doing arithmetic with originCount.
                 */
                private Object truthCount;
                /**
                 * Object field that is not derived from originCount and truthCount. Nothing here
                 * recalculates it when they change.
                 */
                private Object lossCount;
                /**
                 * Link text stored as given. No format is checked, so an empty string and null are
                 * both possible.
                 */
                private String originUrl;
                private String truthUrl;
                private Object originListRemark;
                private Object truthListRemark;
                private String fbzInvoiceState;
                private String receiptCode;
                /**
                 * Status text with no set of allowed values enforced here. Any string can be
                 * stored.
                 */
                private String freightState;
                private String guaranteeState;
                /**
                 * Text id. Nothing here ties it to CarInfoBean's id in the same FreightDetailBean,
                 * so a mismatch is possible.
                 */
                private String carId;
                private String agreeSignAgreement;
                private String completeTime;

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

                public Object getAgentId() {
                    return agentId;
                }

                public void setAgentId(Object agentId) {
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

                public String getPremiumState() {
                    return premiumState;
                }

                public void setPremiumState(String premiumState) {
                    this.premiumState = premiumState;
                }

                public String getPremium() {
                    return premium;
                }

                public void setPremium(String premium) {
                    this.premium = premium;
                }

                public Object getPrepaymentTime() {
                    return prepaymentTime;
                }

                public void setPrepaymentTime(Object prepaymentTime) {
                    this.prepaymentTime = prepaymentTime;
                }

                public String getPrepayment() {
                    return prepayment;
                }

                public void setPrepayment(String prepayment) {
                    this.prepayment = prepayment;
                }

                public Object getBalanceTime() {
                    return balanceTime;
                }

                public void setBalanceTime(Object balanceTime) {
                    this.balanceTime = balanceTime;
                }

                public String getBalance() {
                    return balance;
                }

                public void setBalance(String balance) {
                    this.balance = balance;
                }

                public Object getCancelReason() {
                    return cancelReason;
                }

                public void setCancelReason(Object cancelReason) {
                    this.cancelReason = cancelReason;
                }

                public Object getCancelManager() {
                    return cancelManager;
                }

                public void setCancelManager(Object cancelManager) {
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

                public Object getSignTime() {
                    return signTime;
                }

                public void setSignTime(Object signTime) {
                    this.signTime = signTime;
                }

                public Object getDelayTime() {
                    return delayTime;
                }

                public void setDelayTime(Object delayTime) {
                    this.delayTime = delayTime;
                }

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

                public Object getReceiverId() {
                    return receiverId;
                }

                public void setReceiverId(Object receiverId) {
                    this.receiverId = receiverId;
                }

                public Object getBidRemark() {
                    return bidRemark;
                }

                public void setBidRemark(Object bidRemark) {
                    this.bidRemark = bidRemark;
                }

                public String getOriginCount() {
                    return originCount;
                }

                public void setOriginCount(String originCount) {
                    this.originCount = originCount;
                }

                public Object getTruthCount() {
                    return truthCount;
                }

                public void setTruthCount(Object truthCount) {
                    this.truthCount = truthCount;
                }

                public Object getLossCount() {
                    return lossCount;
                }

                public void setLossCount(Object lossCount) {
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

                public Object getOriginListRemark() {
                    return originListRemark;
                }

                public void setOriginListRemark(Object originListRemark) {
                    this.originListRemark = originListRemark;
                }

                public Object getTruthListRemark() {
                    return truthListRemark;
                }

                public void setTruthListRemark(Object truthListRemark) {
                    this.truthListRemark = truthListRemark;
                }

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

                public String getCarId() {
                    return carId;
                }

                public void setCarId(String carId) {
                    this.carId = carId;
                }

                public String getAgreeSignAgreement() {
                    return agreeSignAgreement;
                }

                public void setAgreeSignAgreement(String agreeSignAgreement) {
                    this.agreeSignAgreement = agreeSignAgreement;
                }

                public String getCompleteTime() {
                    return completeTime;
                }

                public void setCompleteTime(String completeTime) {
                    this.completeTime = completeTime;
                }
            }

            /**
             * Record named CyzInfoBean as it stands: identity-card data, contact fields, a review
             * state and a current position. Most fields are Strings. The position coordinates are
             * doubles, and a few fields are untyped Objects.
             */
            public static class CyzInfoBean {

                private String id;
                private String createTime;
                private String updateTime;
                private String name;
                private String tel;
                private String headPortrait;
                private String idCard;
                private String icImg;
                private String icImgSide;
                private String icIsdisting;
                private String sex;
                private String nation;
                private String birthday;
                private String icAddress;
                private String icAgency;
                private String icStartDate;
                private String icEndDate;
                private String cyzType;
                /**
                 * Object-typed, unlike the String cyzType beside it. Check its type before
                 * casting.
                 */
                private Object cyzComtype;
                private String state;
                /**
                 * Text id, independent of CarInfoBean's id and OrderFreightBean's carId. No code
                 * here keeps the three in step.
                 */
                private String carId;
                private String applyBind;
                private String parentCode;
                private String checkTime;
                private String checkAdminId;
                private String refuseMessage;
                private String currentAddress;
                /**
                 * Primitive double, so an unset position reads as 0.0. Together with an unset
                 * latitude this gives the point (0.0, 0.0), which cannot be told apart from a real
                 * reading there.
                 */
                private double currentAddressLon;
                /**
                 * Latitude as a double, in contrast with RequirementBean's String coordinates. It
                 * needs no parsing but has the 0.0 default.
                 */
                private double currentAddressLat;
                /**
                 * Object-typed id, while parentCode is a String. The two may hold related data,
                 * but nothing here connects them.
                 */
                private Object parentId;
                private Object parentName;
                private String isRedpacket;
                private String dealerId;
                private Object businessLicenseNum;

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

                public Object getCyzComtype() {
                    return cyzComtype;
                }

                public void setCyzComtype(Object cyzComtype) {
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

                public double getCurrentAddressLon() {
                    return currentAddressLon;
                }

                public void setCurrentAddressLon(double currentAddressLon) {
                    this.currentAddressLon = currentAddressLon;
                }

                public double getCurrentAddressLat() {
                    return currentAddressLat;
                }

                public void setCurrentAddressLat(double currentAddressLat) {
                    this.currentAddressLat = currentAddressLat;
                }

                public Object getParentId() {
                    return parentId;
                }

                public void setParentId(Object parentId) {
                    this.parentId = parentId;
                }

                public Object getParentName() {
                    return parentName;
                }

                public void setParentName(Object parentName) {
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

                public Object getBusinessLicenseNum() {
                    return businessLicenseNum;
                }

                public void setBusinessLicenseNum(Object businessLicenseNum) {
                    this.businessLicenseNum = businessLicenseNum;
                }
            }

            /**
             * Vehicle record: plate, owner, permit, licence-document fields, review state, size
             * and photos. Size values are doubles, several dates are untyped Objects, and most
             * other values are Strings.
             */
            public static class CarInfoBean {

                private String id;
                private String createTime;
                private String updateTime;
                private String cyzId;
                private String license;
                private String carColorType;
                private String carOwner;
                private String carType;
                /**
                 * Load capacity as text. It must be parsed before comparing it with goods
                 * quantities such as RequirementBean's goodsNumTon.
                 */
                private String carLoad;
                private String permitNumber;
                private String permitNumberImg;
                private String vlVehicle;
                private Object vlModel;
                private String vlEngineNo;
                private String vlAddress;
                private String vlIsdisting;
                /**
                 * Object-typed date, while vlValidEndDate is a String. Code that handles both
                 * dates needs a separate branch for each type.
                 */
                private Object vlRegisterDate;
                private Object vlIssueDate;
                private String vlValidEndDate;
                /**
                 * The field and its getter and setter share this exact spelling. Renaming only
                 * some of them breaks the JavaBeans property pairing for this value.
                 */
                private String vlAppprovedPassengerCapacity;
                /**
                 * Untyped, unlike the String carLoad. The two values are stored separately and are
                 * not compared here.
                 */
                private Object vlApprovedLoad;
                private String vlFileNo;
                private Object vlEnergyType;
                private String vlGrossMas;
                private String vlOverallDimension;
                private String vlTractionMass;
                private String vlUnladenMass;
                private String vlInspectionRecord;
                private String vlNote;
                private String carState;
                private String checkType;
                private String checkAdminId;
                private String checkTime;
                private String refuseMessage;
                private String vlYearPass;
                private Object vlYearCheckAdminId;
                private Object vlYearTime;
                private Object vlYearMessage;
                private String vlVin;
                /**
                 * Primitive double with default 0.0. The accessors are getVlength and setVlength,
                 * following the field name as spelled.
                 */
                private double vlength;
                /**
                 * Primitive double with default 0.0, so a width that was never set cannot be told
                 * apart from a zero width.
                 */
                private double vwidth;
                /**
                 * Primitive double with default 0.0. A volume such as vlength*vwidth*vheight is
                 * 0.0 if any one of the three was never set.
                 */
                private double vheight;
                private String carLicenseImg;
                private String carLicenseBackImg;
                private String carFrontImg;
                private String carSideImg;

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

                public Object getVlModel() {
                    return vlModel;
                }

                public void setVlModel(Object vlModel) {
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

                public String getVlIsdisting() {
                    return vlIsdisting;
                }

                public void setVlIsdisting(String vlIsdisting) {
                    this.vlIsdisting = vlIsdisting;
                }

                public Object getVlRegisterDate() {
                    return vlRegisterDate;
                }

                public void setVlRegisterDate(Object vlRegisterDate) {
                    this.vlRegisterDate = vlRegisterDate;
                }

                public Object getVlIssueDate() {
                    return vlIssueDate;
                }

                public void setVlIssueDate(Object vlIssueDate) {
                    this.vlIssueDate = vlIssueDate;
                }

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

                public Object getVlApprovedLoad() {
                    return vlApprovedLoad;
                }

                public void setVlApprovedLoad(Object vlApprovedLoad) {
                    this.vlApprovedLoad = vlApprovedLoad;
                }

                public String getVlFileNo() {
                    return vlFileNo;
                }

                public void setVlFileNo(String vlFileNo) {
                    this.vlFileNo = vlFileNo;
                }

                public Object getVlEnergyType() {
                    return vlEnergyType;
                }

                public void setVlEnergyType(Object vlEnergyType) {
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

                public Object getVlYearCheckAdminId() {
                    return vlYearCheckAdminId;
                }

                public void setVlYearCheckAdminId(Object vlYearCheckAdminId) {
                    this.vlYearCheckAdminId = vlYearCheckAdminId;
                }

                public Object getVlYearTime() {
                    return vlYearTime;
                }

                public void setVlYearTime(Object vlYearTime) {
                    this.vlYearTime = vlYearTime;
                }

                public Object getVlYearMessage() {
                    return vlYearMessage;
                }

                public void setVlYearMessage(Object vlYearMessage) {
                    this.vlYearMessage = vlYearMessage;
                }

                public String getVlVin() {
                    return vlVin;
                }

                public void setVlVin(String vlVin) {
                    this.vlVin = vlVin;
                }

                public double getVlength() {
                    return vlength;
                }

                public void setVlength(double vlength) {
                    this.vlength = vlength;
                }

                public double getVwidth() {
                    return vwidth;
                }

                public void setVwidth(double vwidth) {
                    this.vwidth = vwidth;
                }

                public double getVheight() {
                    return vheight;
                }

                public void setVheight(double vheight) {
                    this.vheight = vheight;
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
            }

            /**
             * Record named FbzInfoBean as it stands. Many fields are untyped Objects (identity
             * data, images, business contacts), and the rest are Strings, including the
             * coordinates. It has no primitive fields, so every unset value reads as null.
             */
            public static class FbzInfoBean {

                private String id;
                /**
                 * Object here but a String in CyzInfoBean, so code shared by the two records
                 * cannot read both without a type check.
                 */
                private Object idCard;
                private Object nation;
                private Object sex;
                private Object icScore;
                private Object icClassify;
                /**
                 * Untyped, so a value may be a number object, text or null. Check it with
                 * instanceof before any arithmetic.
                 */
                private Object age;
                private Object birthDay;
                private String name;
                private Object homeAddress;
                private Object cardPublishOrg;
                private Object cardEndtime;
                private Object cardStarttime;
                private Object idcardImageUrl;
                private Object idcardImageBacksidUrl;
                private String parentCode;
                private String state;
                private String address;
                private String district;
                private String province;
                private String registerTime;
                private String checkTime;
                private String checkAdminId;
                private String type;
                private String tel;
                private String businessImageUrl;
                private String businessNumber;
                private String businessName;
                private Object businessContact;
                private Object businessAddress;
                private String businessAddressDistrict;
                private String businessAddressCity;
                private String businessAddressProvince;
                private String businessLegalName;
                private String businessLegalidNo;
                private Object businessLegalIdcardImg;
                private Object businessLegalIdcardImgBacksideUrl;
                private Object businessManagerNumber;
                private Object businessManager;
                private Object parentName;
                private Object photoUrl;
                private Object parentId;
                private String refuseMessage;
                private String dealerId;
                /**
                 * Object-typed, while RequirementBean's modifyTime is a String. Values with the
                 * same name differ in type across records.
                 */
                private Object modifyTime;
                private String isMall;
                /**
                 * Longitude as text, like RequirementBean's coordinates and unlike CyzInfoBean's
                 * doubles. Parse it with Double.parseDouble and guard against empty text or null.
                 */
                private String lon;
                /**
                 * Latitude as text and independent of lon. Setting one leaves the other unchanged.
                 */
                private String lat;
                private String registerAddress;
                private String registerAddressCode;
                private Object validateCode;
                private Object inviteCode;
                private Object orgWalletNum;
                private String comment;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Object getIdCard() {
                    return idCard;
                }

                public void setIdCard(Object idCard) {
                    this.idCard = idCard;
                }

                public Object getNation() {
                    return nation;
                }

                public void setNation(Object nation) {
                    this.nation = nation;
                }

                public Object getSex() {
                    return sex;
                }

                public void setSex(Object sex) {
                    this.sex = sex;
                }

                public Object getIcScore() {
                    return icScore;
                }

                public void setIcScore(Object icScore) {
                    this.icScore = icScore;
                }

                public Object getIcClassify() {
                    return icClassify;
                }

                public void setIcClassify(Object icClassify) {
                    this.icClassify = icClassify;
                }

                public Object getAge() {
                    return age;
                }

                public void setAge(Object age) {
                    this.age = age;
                }

                public Object getBirthDay() {
                    return birthDay;
                }

                public void setBirthDay(Object birthDay) {
                    this.birthDay = birthDay;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public Object getHomeAddress() {
                    return homeAddress;
                }

                public void setHomeAddress(Object homeAddress) {
                    this.homeAddress = homeAddress;
                }

                public Object getCardPublishOrg() {
                    return cardPublishOrg;
                }

                public void setCardPublishOrg(Object cardPublishOrg) {
                    this.cardPublishOrg = cardPublishOrg;
                }

                public Object getCardEndtime() {
                    return cardEndtime;
                }

                public void setCardEndtime(Object cardEndtime) {
                    this.cardEndtime = cardEndtime;
                }

                public Object getCardStarttime() {
                    return cardStarttime;
                }

                public void setCardStarttime(Object cardStarttime) {
                    this.cardStarttime = cardStarttime;
                }

                public Object getIdcardImageUrl() {
                    return idcardImageUrl;
                }

                public void setIdcardImageUrl(Object idcardImageUrl) {
                    this.idcardImageUrl = idcardImageUrl;
                }

                public Object getIdcardImageBacksidUrl() {
                    return idcardImageBacksidUrl;
                }

                public void setIdcardImageBacksidUrl(Object idcardImageBacksidUrl) {
                    this.idcardImageBacksidUrl = idcardImageBacksidUrl;
                }

                public String getParentCode() {
                    return parentCode;
                }

                public void setParentCode(String parentCode) {
                    this.parentCode = parentCode;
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

                public String getRegisterTime() {
                    return registerTime;
                }

                public void setRegisterTime(String registerTime) {
                    this.registerTime = registerTime;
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

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getTel() {
                    return tel;
                }

                public void setTel(String tel) {
                    this.tel = tel;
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

                public Object getBusinessContact() {
                    return businessContact;
                }

                public void setBusinessContact(Object businessContact) {
                    this.businessContact = businessContact;
                }

                public Object getBusinessAddress() {
                    return businessAddress;
                }

                public void setBusinessAddress(Object businessAddress) {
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

                public Object getBusinessLegalIdcardImg() {
                    return businessLegalIdcardImg;
                }

                public void setBusinessLegalIdcardImg(Object businessLegalIdcardImg) {
                    this.businessLegalIdcardImg = businessLegalIdcardImg;
                }

                public Object getBusinessLegalIdcardImgBacksideUrl() {
                    return businessLegalIdcardImgBacksideUrl;
                }

                public void setBusinessLegalIdcardImgBacksideUrl(Object businessLegalIdcardImgBacksideUrl) {
                    this.businessLegalIdcardImgBacksideUrl = businessLegalIdcardImgBacksideUrl;
                }

                public Object getBusinessManagerNumber() {
                    return businessManagerNumber;
                }

                public void setBusinessManagerNumber(Object businessManagerNumber) {
                    this.businessManagerNumber = businessManagerNumber;
                }

                public Object getBusinessManager() {
                    return businessManager;
                }

                public void setBusinessManager(Object businessManager) {
                    this.businessManager = businessManager;
                }

                public Object getParentName() {
                    return parentName;
                }

                public void setParentName(Object parentName) {
                    this.parentName = parentName;
                }

                public Object getPhotoUrl() {
                    return photoUrl;
                }

                public void setPhotoUrl(Object photoUrl) {
                    this.photoUrl = photoUrl;
                }

                public Object getParentId() {
                    return parentId;
                }

                public void setParentId(Object parentId) {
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

                public Object getModifyTime() {
                    return modifyTime;
                }

                public void setModifyTime(Object modifyTime) {
                    this.modifyTime = modifyTime;
                }

                public String getIsMall() {
                    return isMall;
                }

                public void setIsMall(String isMall) {
                    this.isMall = isMall;
                }

                public String getLon() {
                    return lon;
                }

                public void setLon(String lon) {
                    this.lon = lon;
                }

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

                public Object getValidateCode() {
                    return validateCode;
                }

                public void setValidateCode(Object validateCode) {
                    this.validateCode = validateCode;
                }

                public Object getInviteCode() {
                    return inviteCode;
                }

                public void setInviteCode(Object inviteCode) {
                    this.inviteCode = inviteCode;
                }

                public Object getOrgWalletNum() {
                    return orgWalletNum;
                }

                public void setOrgWalletNum(Object orgWalletNum) {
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

        /**
         * One recorded position. It holds numeric lon and lat, an optional location list, place
         * text and two time strings. None of these fields are derived from each other, so a caller
         * that sets lon and lat does not fill location, and the reverse is also true.
         */
        public static class GpsTrackBean {

            /**
             * Primitive double with default 0.0, so a point whose lon was never set looks like a
             * real reading at longitude 0.0.
             */
            private double lon;
            /**
             * Primitive double with default 0.0. Combined with an unset lon it gives (0.0, 0.0),
             * so a filter that drops points at that spot also drops points that were never set.
             */
            private double lat;
            private String city;
            /**
             * Time as text. Sorting these strings matches time order only for fixed-width,
             * zero-padded formats: "9:05" sorts after "10:00" as text.
             */
            private String locationDate;
            private String addDetail;
            /**
             * Second time string, kept separately from locationDate. Nothing here requires the two
             * to agree or to both be set.
             */
            private String locateTime;
            /**
             * List of Double values that is separate from lon and lat. It may be null, empty or of
             * any length, so check size() before using get(0) or get(1).
             */
            private List<Double> location;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getAddDetail() {
                return addDetail;
            }

            public void setAddDetail(String addDetail) {
                this.addDetail = addDetail;
            }

            public double getLon() {
                return lon;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public String getLocationDate() {
                return locationDate;
            }

            public void setLocationDate(String locationDate) {
                this.locationDate = locationDate;
            }

            public String getLocateTime() {
                return locateTime;
            }

            public void setLocateTime(String locateTime) {
                this.locateTime = locateTime;
            }

            /**
             * Returns the stored list itself. Unboxing a null element, for example in double d =
             * getLocation().get(0), throws NullPointerException.
             */
            public List<Double> getLocation() {
                return location;
            }

            /**
             * Stores the caller's list reference without copying it, and does not update lon or
             * lat from the list.
             */
            public void setLocation(List<Double> location) {
                this.location = location;
            }
        }
    }
}
