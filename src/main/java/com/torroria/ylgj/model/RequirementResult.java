/*
 * Maps a JSON reply that holds a message, a text state and one nested req object, along with that
 * object's fields down to a list of fee entries. Gson fills the fields using the keys in each
 * @SerializedName, so Java names can change as long as the annotations keep the server keys. No
 * method computes anything: every getter returns its field and every setter overwrites it. Parsing
 * of text numbers, coordinates or dates, and the meaning of the numeric codes, is left to callers.
 * Keys absent from the JSON leave strings and lists null and numbers at zero.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequirementResult {
    /**
     * message is a plain string with no default, so it is null when the reply has no message key.
     */
    @SerializedName("message")
    private String message;
    /**
     * req is a single object, not a list. When the reply carries no req key, getReq returns null,
     * so callers check for that before reading any ReqBean field.
     */
    @SerializedName("req")
    private ReqBean req;
    /**
     * The top-level state here is a String, while ReqBean.state below is a float. The top-level
     * value is compared as text and the nested one as a number, and code that handles both cannot
     * treat them alike.
     */
    @SerializedName("state")
    private String state;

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

    public ReqBean getReq() {
        return req;
    }

    public void setReq(ReqBean req) {
        this.req = req;
    }

    /**
     * Holds one req record flat, with route, cargo, vehicle, price, contact, status and review
     * data side by side as independent fields. The only nested structure is the freightBeans list.
     * No field is computed from another, so changing one, such as weight, leaves remainderWeight
     * and finishWeight as they were.
     */
    public static class ReqBean {
        /**
         * id is kept as text, so compare it with equals; two equal ids may be different String
         * objects.
         */
        @SerializedName("id")
        private String id;
        /**
         * Addresses come at three levels: startAddress and arriveAddress, the detail fields, and
         * the province and district fields. Each is stored separately, and nothing here keeps them
         * consistent with one another.
         */
        @SerializedName("startAddress")
        private String startAddress;
        @SerializedName("arriveAddress")
        private String arriveAddress;
        /**
         * fbzId and cyzId are strings like id, and a missing key gives null. A null-safe
         * comparison such as Objects.equals avoids a NullPointerException when matching them
         * against another id.
         */
        @SerializedName("fbzId")
        private String fbzId;
        @SerializedName("cyzId")
        private String cyzId;
        /**
         * areaCode stays as text, so leading zeros survive; parsing it to a number would turn 010
         * into 10.
         */
        @SerializedName("areaCode")
        private String areaCode;
        /**
         * carLengthMax is a float while carLength further down is a double, and comparing them
         * widens the float. 17.5 matches exactly, but 9.6f widens to about 9.6000004, so it does
         * not equal 9.6 held as a double.
         */
        @SerializedName("carLengthMax")
        private float carLengthMax;
        @SerializedName("goodsName")
        private String goodsName;
        /**
         * Latitude values arrive as strings, so any distance or map math needs Double.parseDouble
         * first. That call throws NumberFormatException on malformed text and NullPointerException
         * on null.
         */
        @SerializedName("startLatitude")
        private String startLatitude;
        @SerializedName("arriveLatitude")
        private String arriveLatitude;
        @SerializedName("carType")
        private String carType;
        /**
         * isFollow and the other code fields typed float (payType, priceType, publishScope,
         * insurance, isNeedUnload, isNeedInvoice, reqType, state) read a JSON integer such as 1 as
         * 1.0f. Small whole numbers are exact in float, so tests such as getState() == 2 hold, and
         * an absent key reads as 0.
         */
        @SerializedName("isFollow")
        private float isFollow;
        @SerializedName("carLoad")
        private float carLoad;
        /**
         * arriveLimit is the only int among these numeric fields. Gson's int parsing rejects a
         * value with a fraction such as 1.5 and fails the whole parse, whereas the float fields
         * would accept it.
         */
        @SerializedName("arriveLimit")
        private int arriveLimit;
        /**
         * loadTime, createDate, deliverTime and availableTime are kept as raw strings, with no
         * date parsing anywhere here, so their format is whatever the JSON carries.
         */
        @SerializedName("loadTime")
        private String loadTime;
        @SerializedName("createDate")
        private String createDate;
        /**
         * The weights are float and hold about seven significant digits, so a weight sent as
         * 123456.789 reads back as 123456.79.
         */
        @SerializedName("weight")
        private float weight;
        @SerializedName("payType")
        private float payType;
        @SerializedName("startAddressDetail")
        private String startAddressDetail;
        @SerializedName("arriveAddressDetail")
        private String arriveAddressDetail;
        @SerializedName("deliverTime")
        private String deliverTime;
        @SerializedName("availableTime")
        private String availableTime;
        /**
         * Contact names and phones for both ends are plain strings, and keeping phones as text
         * means a leading 0 or + is not lost.
         */
        @SerializedName("deliverUsername")
        private String deliverUsername;
        @SerializedName("deliverPhone")
        private String deliverPhone;
        @SerializedName("arriveUsername")
        private String arriveUsername;
        @SerializedName("arrivePhone")
        private String arrivePhone;
        /**
         * goodsRemark is separate from the remark field further down. Each has its own key, and
         * neither fills the other.
         */
        @SerializedName("goodsRemark")
        private String goodsRemark;
        /**
         * carLength is the only double in the class; see carLengthMax for what happens when the
         * two are compared.
         */
        @SerializedName("carLength")
        private double carLength;
        /**
         * carVolume is a String even though carLoad and the length fields are numbers, so it
         * cannot be compared or summed without parsing.
         */
        @SerializedName("carVolume")
        private String carVolume;
        /**
         * price is a float, so large amounts lose cents: 123456.78 reads back unchanged, but
         * 1234567.89 becomes 1234567.9.
         */
        @SerializedName("price")
        private float price;
        @SerializedName("priceType")
        private float priceType;
        @SerializedName("publishScope")
        private float publishScope;
        /**
         * img and img2 are two independent string fields under separate keys; neither is a
         * fallback for the other here.
         */
        @SerializedName("img")
        private String img;
        @SerializedName("img2")
        private String img2;
        /**
         * insurance is a number and insuranceShow is a separate string. Neither is derived from
         * the other here, so setting one leaves the other as it was.
         */
        @SerializedName("insurance")
        private float insurance;
        @SerializedName("startProvince")
        private String startProvince;
        @SerializedName("startDistrict")
        private String startDistrict;
        @SerializedName("arriveProvince")
        private String arriveProvince;
        @SerializedName("arriveDistrict")
        private String arriveDistrict;
        @SerializedName("remainderWeight")
        private float remainderWeight;
        @SerializedName("insuranceShow")
        private String insuranceShow;
        @SerializedName("finishWeight")
        private float finishWeight;
        /**
         * The counts are stored as float. Before using one as an index or loop bound, cast it with
         * (int), which truncates toward zero, so 2.0f gives 2.
         */
        @SerializedName("confirmCyzCnt")
        private float confirmCyzCnt;// 承运司机人数
        @SerializedName("remark")
        private String remark;// 备注
        @SerializedName("bidCyzCnt")
        private float bidCyzCnt;// 报价司机人数
        /**
         * The listed codes include -1, so a test such as state > 0 excludes both the -1 and the 0
         * records. An absent key also reads as 0, the same as a sent 0.
         */
        @SerializedName("state")
        private float state;//-1 已删除，0 进行中，1 未完成，2 已完成，3 待发布,4 已取消
        /**
         * These yes-or-no values are float, not boolean, so they have to be tested by comparing
         * with a number; Java does not accept a float directly as an if condition.
         */
        @SerializedName("isNeedUnload")
        private float isNeedUnload;//是否需要卸货
        @SerializedName("isNeedInvoice")
        private float isNeedInvoice;//是否需要发票
        /**
         * Because guarantee is a String, the no-guarantee case from the comment is tested with
         * "0".equals(getGuarantee()). A null from a missing key matches neither that nor any other
         * value.
         */
        @SerializedName("guarantee")
        private String guarantee;//0：无担保
        /**
         * freightBeans is null when the key is missing and empty when the JSON sends [], so check
         * it for null before iterating.
         */
        @SerializedName("freightBeans")
        private List<FreightBeansBean> freightBeans;
        @SerializedName("fbzName")
        private String fbzName;
        /**
         * fbzScore is a float, so String.valueOf gives text such as 4.5 or 5.0; format it if a
         * fixed number of decimals is wanted.
         */
        @SerializedName("fbzScore")
        private float fbzScore;
        @SerializedName("fbzState")
        private String fbzState;
        @SerializedName("fbzTel")
        private String fbzTel;
        /**
         * Compare reqType against 0 and 1 as whole numbers; both are exact in float.
         */
        @SerializedName("reqType")
        private float reqType;//0:直线订单 1：多点订单
        /**
         * distance is a float with the same seven-digit precision limit as the weights.
         */
        @SerializedName("distance")
        private float distance;
        /**
         * The comment fields are separate from startAddress, goodsName and weight above, and
         * nothing here fills one group from the other.
         */
        @SerializedName("commentName")
        private String commentName;
        @SerializedName("commentContent")
        private String commentContent;
        @SerializedName("commentStart")
        private String commentStart;
        @SerializedName("commentArrive")
        private String commentArrive;
        @SerializedName("commentGoodsName")
        private String commentGoodsName;
        @SerializedName("commentWeight")
        private float commentWeight;
        /**
         * Nothing ties commentNum to the other counters. A ratio such as goodNum / commentNum
         * gives NaN when both are 0 and Infinity when only commentNum is 0.
         */
        @SerializedName("commNum")
        private float commNum;
        @SerializedName("justsoNum")
        private float justsoNum;
        @SerializedName("goodNum")
        private float goodNum;
        @SerializedName("commentNum")
        private float commentNum;
        @SerializedName("tradeNum")
        private float tradeNum;

        /**
         * The accessors below are in a different order from the fields, but each one reads or
         * writes only its own field.
         */
        public String getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(String guarantee) {
            this.guarantee = guarantee;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this object.
         */
        public List<FreightBeansBean> getFreightBeans() {
            return freightBeans;
        }

        public void setFreightBeans(List<FreightBeansBean> freightBeans) {
            this.freightBeans = freightBeans;
        }

        public String getFbzName() {
            return fbzName;
        }

        public void setFbzName(String fbzName) {
            this.fbzName = fbzName;
        }

        public float getFbzScore() {
            return fbzScore;
        }

        public void setFbzScore(float fbzScore) {
            this.fbzScore = fbzScore;
        }

        public String getFbzState() {
            return fbzState;
        }

        public void setFbzState(String fbzState) {
            this.fbzState = fbzState;
        }

        public String getFbzTel() {
            return fbzTel;
        }

        public void setFbzTel(String fbzTel) {
            this.fbzTel = fbzTel;
        }

        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public float getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(float tradeNum) {
            this.tradeNum = tradeNum;
        }

        public float getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(float commentNum) {
            this.commentNum = commentNum;
        }

        public float getGoodNum() {
            return goodNum;
        }

        public void setGoodNum(float goodNum) {
            this.goodNum = goodNum;
        }

        public float getJustsoNum() {
            return justsoNum;
        }

        public void setJustsoNum(float justsoNum) {
            this.justsoNum = justsoNum;
        }

        public float getCommNum() {
            return commNum;
        }

        public void setCommNum(float commNum) {
            this.commNum = commNum;
        }

        public String getCommentName() {
            return commentName;
        }

        public void setCommentName(String commentName) {
            this.commentName = commentName;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCommentStart() {
            return commentStart;
        }

        public void setCommentStart(String commentStart) {
            this.commentStart = commentStart;
        }

        public String getCommentArrive() {
            return commentArrive;
        }

        public void setCommentArrive(String commentArrive) {
            this.commentArrive = commentArrive;
        }

        public String getCommentGoodsName() {
            return commentGoodsName;
        }

        public void setCommentGoodsName(String commentGoodsName) {
            this.commentGoodsName = commentGoodsName;
        }

        public float getCommentWeight() {
            return commentWeight;
        }

        public void setCommentWeight(float commentWeight) {
            this.commentWeight = commentWeight;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public float getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(float isFollow) {
            this.isFollow = isFollow;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public float getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(float carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        public String getLoadTime() {
            return loadTime;
        }

        public void setLoadTime(String loadTime) {
            this.loadTime = loadTime;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public float getFinishWeight() {
            return finishWeight;
        }

        public void setFinishWeight(float finishWeight) {
            this.finishWeight = finishWeight;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getArriveAddress() {
            return arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public float getReqType() {
            return reqType;
        }

        public void setReqType(float reqType) {
            this.reqType = reqType;
        }

        public String getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(String startLatitude) {
            this.startLatitude = startLatitude;
        }

        public String getArriveLatitude() {
            return arriveLatitude;
        }

        public void setArriveLatitude(String arriveLatitude) {
            this.arriveLatitude = arriveLatitude;
        }

        public float getConfirmCyzCnt() {
            return confirmCyzCnt;
        }

        public void setConfirmCyzCnt(float confirmCyzCnt) {
            this.confirmCyzCnt = confirmCyzCnt;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public float getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(float carLoad) {
            this.carLoad = carLoad;
        }

        public float getBidCyzCnt() {
            return bidCyzCnt;
        }

        public void setBidCyzCnt(float bidCyzCnt) {
            this.bidCyzCnt = bidCyzCnt;
        }

        public int getArriveLimit() {
            return arriveLimit;
        }

        public void setArriveLimit(int arriveLimit) {
            this.arriveLimit = arriveLimit;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public float getPayType() {
            return payType;
        }

        public void setPayType(float payType) {
            this.payType = payType;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public void setStartAddressDetail(String startAddressDetail) {
            this.startAddressDetail = startAddressDetail;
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

        public String getAvailableTime() {
            return availableTime;
        }

        public void setAvailableTime(String availableTime) {
            this.availableTime = availableTime;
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

        public String getGoodsRemark() {
            return goodsRemark;
        }

        public void setGoodsRemark(String goodsRemark) {
            this.goodsRemark = goodsRemark;
        }

        public double getCarLength() {
            return carLength;
        }

        public void setCarLength(double carLength) {
            this.carLength = carLength;
        }

        public String getCarVolume() {
            return carVolume;
        }

        public void setCarVolume(String carVolume) {
            this.carVolume = carVolume;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public float getPriceType() {
            return priceType;
        }

        public void setPriceType(float priceType) {
            this.priceType = priceType;
        }

        public float getPublishScope() {
            return publishScope;
        }

        public void setPublishScope(float publishScope) {
            this.publishScope = publishScope;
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

        public float getIsNeedInvoice() {
            return isNeedInvoice;
        }

        public void setIsNeedInvoice(float isNeedInvoice) {
            this.isNeedInvoice = isNeedInvoice;
        }

        public float getIsNeedUnload() {
            return isNeedUnload;
        }

        public void setIsNeedUnload(float isNeedUnload) {
            this.isNeedUnload = isNeedUnload;
        }

        public float getInsurance() {
            return insurance;
        }

        public void setInsurance(float insurance) {
            this.insurance = insurance;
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

        public float getRemainderWeight() {
            return remainderWeight;
        }

        public void setRemainderWeight(float remainderWeight) {
            this.remainderWeight = remainderWeight;
        }

        public String getInsuranceShow() {
            return insuranceShow;
        }

        public void setInsuranceShow(String insuranceShow) {
            this.insuranceShow = insuranceShow;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the float code as stored. (int) getState() turns -1.0 into -1 and 4.0 into 4,
         * which suits a switch statement, since Java cannot switch on a float.
         */
        public float getState() {
            return state;
        }

        public void setState(float state) {
            this.state = state;
        }

        /**
         * Uses the same must, id and name keys as PaymentDiversityInfoCustom, but adds amount and
         * has no click field or Parcelable support, so moving data between the two means copying
         * the three shared fields.
         */
        public static class FreightBeansBean {

            /**
             * amount is text, so a total over freightBeans needs parsing, for example new
             * BigDecimal(amount) per entry; a null amount throws NullPointerException there and an
             * empty one NumberFormatException.
             */
            @SerializedName("amount")
            private String amount;
            @SerializedName("id")
            private String id;
            /**
             * must is a String here, as in PaymentDiversityInfoCustom, so compare it as text
             * rather than as a boolean.
             */
            @SerializedName("must")
            private String must;
            @SerializedName("name")
            private String name;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMust() {
                return must;
            }

            public void setMust(String must) {
                this.must = must;
            }
        }
    }
}
