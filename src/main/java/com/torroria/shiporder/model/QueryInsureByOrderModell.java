/*
 * Holds a result made of an integer state, a text message and one DataBean record of order and
 * insurance details. The outer object only wraps that record and does no processing of its own.
 * Every member is a private field behind a plain getter and setter, so values go in and come out
 * unchanged, and no method depends on another. With no declared constructor, int and double fields
 * start at 0 and String, Object and DataBean fields start at null until a setter runs. Setters may
 * be called in any order, each overwriting the last value, and there is no validation or
 * synchronization.
 */
package com.torroria.shiporder.model;

public class QueryInsureByOrderModell {

    /**
     * Zero both before setState is called and after setState(0), so a reader cannot tell an unset
     * state from an explicit 0.
     */
    private int state;
    private String message;
    /**
     * Null until setData runs, so a caller chaining through getData() must check for null first or
     * the chained call throws NullPointerException.
     */
    private DataBean data;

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

    /**
     * Returns the stored reference rather than a copy, so changes made through the returned
     * DataBean's setters are also seen through this object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean can be built with new QueryInsureByOrderModell.DataBean()
     * without an outer instance, and it holds no link to any outer object.
     */
    public static class DataBean {

        private int id;
        private String orderNum;
        private int classType;
        private String applyName;
        private int purchaser;
        private String applyTel;
        /**
         * amount, premium, goodsValue and rate are doubles, while price and payTotal further down
         * are Strings. Arithmetic that mixes them needs the Strings parsed first, for example
         * Double.parseDouble(payTotal), which throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private double amount;
        private double premium;
        /**
         * Typed Object, so a value of any type can be stored, and getSubmitTime() returns it as
         * Object. A caller must test it with instanceof before casting. payTime and createTime, by
         * contrast, are Strings, and no date format is enforced on them here.
         */
        private Object submitTime;
        private Object expirationTime;
        private String payTime;
        private int status;
        private int payStatus;
        private String userId;
        private String createTime;
        private Object downloadUrl;
        /**
         * An int rather than a boolean, so the setter accepts any integer; the class does not
         * limit it to two values.
         */
        private int isAutoBuy;
        private Object piccNum;
        private String license;
        private double goodsValue;
        private double rate;
        private String goodsType;
        private Object requirementNum;
        private int payType;
        private Object payNum;
        private String confirmAddress;
        private String uploadAddress;
        private String freightState;
        private Object goodsName;
        private double goodsNumTon;
        private double goodsNumCube;
        private String carType;
        /**
         * carLength and carLengthMax are stored independently and nothing here compares them, so
         * carLengthMax may hold a smaller number than carLength.
         */
        private double carLength;
        private double carLengthMax;
        private String price;
        /**
         * Kept apart from the String price field; this class never combines price with priceUnit.
         */
        private int priceUnit;
        private String cyzName;
        private String tel;
        private String headPortrait;
        private String payTotal;
        /**
         * priceType, insurancePiccType and insuranceStage are typed Object like the other loosely
         * typed fields, so each read needs the same instanceof check before use.
         */
        private Object priceType;
        private Object insurancePiccType;
        private Object insuranceStage;

        /**
         * Each DataBean accessor below reads or writes one field directly, with no conversion,
         * defaulting or range check. A primitive getter returns 0 or 0.0 for a value that was
         * never set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getClassType() {
            return classType;
        }

        public void setClassType(int classType) {
            this.classType = classType;
        }

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public int getPurchaser() {
            return purchaser;
        }

        public void setPurchaser(int purchaser) {
            this.purchaser = purchaser;
        }

        public String getApplyTel() {
            return applyTel;
        }

        public void setApplyTel(String applyTel) {
            this.applyTel = applyTel;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getPremium() {
            return premium;
        }

        public void setPremium(double premium) {
            this.premium = premium;
        }

        public Object getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(Object submitTime) {
            this.submitTime = submitTime;
        }

        public Object getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(Object expirationTime) {
            this.expirationTime = expirationTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns whatever object was stored, possibly null; no URL parsing or checking happens
         * here.
         */
        public Object getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(Object downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public int getIsAutoBuy() {
            return isAutoBuy;
        }

        public void setIsAutoBuy(int isAutoBuy) {
            this.isAutoBuy = isAutoBuy;
        }

        public Object getPiccNum() {
            return piccNum;
        }

        public void setPiccNum(Object piccNum) {
            this.piccNum = piccNum;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public double getGoodsValue() {
            return goodsValue;
        }

        public void setGoodsValue(double goodsValue) {
            this.goodsValue = goodsValue;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public Object getRequirementNum() {
            return requirementNum;
        }

        public void setRequirementNum(Object requirementNum) {
            this.requirementNum = requirementNum;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public Object getPayNum() {
            return payNum;
        }

        public void setPayNum(Object payNum) {
            this.payNum = payNum;
        }

        public String getConfirmAddress() {
            return confirmAddress;
        }

        public void setConfirmAddress(String confirmAddress) {
            this.confirmAddress = confirmAddress;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }

        public void setUploadAddress(String uploadAddress) {
            this.uploadAddress = uploadAddress;
        }

        public String getFreightState() {
            return freightState;
        }

        public void setFreightState(String freightState) {
            this.freightState = freightState;
        }

        public Object getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(Object goodsName) {
            this.goodsName = goodsName;
        }

        public double getGoodsNumTon() {
            return goodsNumTon;
        }

        public void setGoodsNumTon(double goodsNumTon) {
            this.goodsNumTon = goodsNumTon;
        }

        public double getGoodsNumCube() {
            return goodsNumCube;
        }

        public void setGoodsNumCube(double goodsNumCube) {
            this.goodsNumCube = goodsNumCube;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public double getCarLength() {
            return carLength;
        }

        public void setCarLength(double carLength) {
            this.carLength = carLength;
        }

        public double getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(double carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(int priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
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

        public String getPayTotal() {
            return payTotal;
        }

        public void setPayTotal(String payTotal) {
            this.payTotal = payTotal;
        }

        public Object getPriceType() {
            return priceType;
        }

        public void setPriceType(Object priceType) {
            this.priceType = priceType;
        }

        public Object getInsurancePiccType() {
            return insurancePiccType;
        }

        public void setInsurancePiccType(Object insurancePiccType) {
            this.insurancePiccType = insurancePiccType;
        }

        public Object getInsuranceStage() {
            return insuranceStage;
        }

        /**
         * A null argument is stored as is and later returned by getInsuranceStage, the same as for
         * every other reference-typed field.
         */
        public void setInsuranceStage(Object insuranceStage) {
            this.insuranceStage = insuranceStage;
        }
    }
}
