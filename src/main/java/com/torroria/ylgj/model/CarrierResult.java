/*
 * Holds a JSON reply that Gson fills by reflection, matching each @SerializedName key to the field
 * that carries it. The outer level has a state string, a message string and one nested
 * CyzInfoBean. CyzInfoBean keeps many flat values next to three nested beans: car (CarBean), cyz
 * (CyzBean) and line (LineBean), each filled from its own JSON sub-object. Keys such as license,
 * carType, tel and idCard appear both on CyzInfoBean and inside a nested bean, and Gson fills each
 * copy only from its own JSON level. No method computes anything, no state is shared, and the
 * accessors can be called in any order.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

/**
 * Top level of the reply. A key missing from the JSON leaves its field null, and nothing here ties
 * the value of state to whether cyzInfo is present.
 */
public class CarrierResult {

    /**
     * state is kept as text, so any test against it is a string comparison. Gson's String handling
     * also accepts a JSON number and keeps its text, so 1 would arrive as "1".
     */
    @SerializedName("state")
    private String state;
    @SerializedName("message")
    private String message;
    /**
     * cyzInfo stays null when the key is absent or set to JSON null, so the result of getCyzInfo()
     * needs a null check before any nested getter is called.
     */
    @SerializedName("cyzInfo")
    private CyzInfoBean cyzInfo;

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

    public CyzInfoBean getCyzInfo() {
        return cyzInfo;
    }

    public void setCyzInfo(CyzInfoBean cyzInfo) {
        this.cyzInfo = cyzInfo;
    }

    /**
     * Mixes scalar fields with three nested beans. Some fields are declared after the accessors
     * that use them; Gson maps by annotated name, not by position in the class, so this placement
     * changes nothing about how the object is filled.
     */
    public static class CyzInfoBean {
        @SerializedName("address")
        private String address;
        @SerializedName("name")
        private String name;
        /**
         * This state is a float, while the outer state is a String. The same key is read into a
         * different type at each level, so a JSON 2 becomes "2" outside and 2.0f here.
         */
        @SerializedName("state")
        private float state;
        @SerializedName("driverLicenseImg")
        private String driverLicenseImg;
        @SerializedName("tel")
        private String tel;
        @SerializedName("license")
        private String license;
        /**
         * The Java name dealerId is mapped to the JSON key dealer_id by the annotation, so
         * renaming the field is harmless but changing the annotation changes which key is read.
         */
        @SerializedName("dealer_id")
        private String dealerId;
        /**
         * latitude is kept as raw text and is never parsed into a number here.
         */
        @SerializedName("latitude")
        private String latitude;
        /**
         * Counters such as tradeNum are floats, so whole numbers are exact only up to 16,777,216.
         * A JSON value of 16777217 would be stored as 16777216.0f.
         */
        @SerializedName("tradeNum")
        private float tradeNum;
        @SerializedName("curLocation")
        private String curLocation;
        @SerializedName("curLatitude")
        private String curLatitude;
        /**
         * Each of these counters is filled separately. A missing key leaves 0.0f, which cannot be
         * told apart from a real zero sent in the JSON.
         */
        @SerializedName("commentNum")
        private float commentNum;
        @SerializedName("goodNum")
        private float goodNum;
        @SerializedName("justsoNum")
        private float justsoNum;
        @SerializedName("commNum")
        private float commNum;
        /**
         * cyzScore is a float. A JSON 4.5 is held exactly, but a value such as 4.1 is stored as
         * float's nearest value, about 4.0999999.
         */
        @SerializedName("cyzScore")
        private float cyzScore;
        /**
         * Declared as Object, so Gson's default handling stores whatever JSON type arrives: a
         * number becomes a Double, a string a String, an object a map, an array a list. Callers
         * must check the runtime type before they cast it.
         */
        @SerializedName("carOwner")
        private Object carOwner;
        @SerializedName("carFrontImg")
        private String carFrontImg;
        @SerializedName("carSideImg")
        private String carSideImg;
        /**
         * stateShow is a separate text field that Gson fills on its own. Nothing here derives it
         * from the float state or keeps the two in step.
         */
        @SerializedName("stateShow")
        private String stateShow;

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
        /**
         * Unlike the float counters, commentWeight is a double, so a value such as 1234567.89
         * keeps digits that a float would round away.
         */
        @SerializedName("commentWeight")
        private double commentWeight;
        /**
         * isFollow is held as a float, so a JSON 1 arrives as 1.0f and a missing key leaves 0.0f.
         */
        @SerializedName("isFollow")
        private float isFollow;
        /**
         * car, cyz and line are nested beans that stay null when their keys are missing. Each is
         * filled only from its own JSON sub-object, never from the flat fields beside it.
         */
        @SerializedName("car")
        private CarBean car;
        @SerializedName("cyz")
        private CyzBean cyz;
        @SerializedName("line")
        private LineBean line;

        /**
         * Returns the nested cyz bean, whose name, tel, idCard and similar fields are separate
         * from the same-named fields on this class.
         */
        public CyzBean getCyz() {
            return cyz;
        }

        public void setCyz(CyzBean cyz) {
            this.cyz = cyz;
        }

        public CarBean getCar() {
            return car;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }

        public float getCyzScore() {
            return cyzScore;
        }

        public void setCyzScore(float cyzScore) {
            this.cyzScore = cyzScore;
        }

        public LineBean getLine() {
            return line;
        }

        public void setLine(LineBean line) {
            this.line = line;
        }

        /**
         * The value comes back as the float Gson parsed, so a count past 16,777,216 may already
         * have been rounded.
         */
        public float getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(float tradeNum) {
            this.tradeNum = tradeNum;
        }

        public String getCurLocation() {
            return curLocation;
        }

        public void setCurLocation(String curLocation) {
            this.curLocation = curLocation;
        }

        public String getCurLatitude() {
            return curLatitude;
        }

        public void setCurLatitude(String curLatitude) {
            this.curLatitude = curLatitude;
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

        public double getCommentWeight() {
            return commentWeight;
        }

        public void setCommentWeight(double commentWeight) {
            this.commentWeight = commentWeight;
        }

        public float getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(float isFollow) {
            this.isFollow = isFollow;
        }

        /**
         * Returns the Object-typed types field declared further down. It is distinct from
         * CyzBean's float types, so the same key read at the two levels gives different Java
         * types.
         */
        public Object getTypes() {
            return types;
        }

        public void setTypes(Object types) {
            this.types = types;
        }

        /**
         * One route entry nested under line. Its id and cyzId are kept apart from the fields of
         * the same name elsewhere and are not checked against them.
         */
        public static class LineBean {

            @SerializedName("id")
            private String id;
            @SerializedName("startAddress")
            private String startAddress;
            @SerializedName("arriveAddress")
            private String arriveAddress;
            /**
             * startdistrict and arrivedistrict are lowercase in both the JSON key and the field,
             * so the getters are named getStartdistrict and getArrivedistrict to match.
             */
            @SerializedName("startdistrict")
            private String startdistrict;
            @SerializedName("arrivedistrict")
            private String arrivedistrict;
            @SerializedName("cyzId")
            private String cyzId;
            /**
             * isFirst is a float: a JSON 1 is stored as 1.0f and a missing key leaves 0.0f.
             */
            @SerializedName("isFirst")
            private float isFirst;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getStartdistrict() {
                return startdistrict;
            }

            public void setStartdistrict(String startdistrict) {
                this.startdistrict = startdistrict;
            }

            public String getArrivedistrict() {
                return arrivedistrict;
            }

            public void setArrivedistrict(String arrivedistrict) {
                this.arrivedistrict = arrivedistrict;
            }

            public String getCyzId() {
                return cyzId;
            }

            public void setCyzId(String cyzId) {
                this.cyzId = cyzId;
            }

            public float getIsFirst() {
                return isFirst;
            }

            public void setIsFirst(float isFirst) {
                this.isFirst = isFirst;
            }
        }

        /**
         * Vehicle data nested under car. license, carFrontImg, carSideImg, carType, carLoad,
         * vlength, vwidth and vheight also exist on CyzInfoBean, and each copy is set only from
         * its own JSON level.
         */
        public static class CarBean {

            @SerializedName("id")
            private String id;
            @SerializedName("license")
            private String license;
            /**
             * carOwner and carLicense are Object, so their runtime type depends on the JSON shape
             * received, and they are null when absent.
             */
            @SerializedName("carOwner")
            private Object carOwner;
            @SerializedName("carLicense")
            private Object carLicense;
            @SerializedName("carType")
            private String carType;
            /**
             * carLoad is a float with no unit or range check here. An absent key leaves 0.0f.
             */
            @SerializedName("carLoad")
            private float carLoad;
            @SerializedName("carLicenseImg")
            private String carLicenseImg;
            @SerializedName("carFrontImg")
            private String carFrontImg;
            @SerializedName("carSideImg")
            private String carSideImg;
            /**
             * updateTime is a long, so values past int's 2,147,483,647 fit. A fractional JSON
             * number such as 1.5 makes Gson's long parsing fail, which fails the whole parse.
             */
            @SerializedName("updateTime")
            private long updateTime;
            /**
             * The three dimensions are independent floats with no unit or range check. Each
             * defaults to 0.0f when its key is missing.
             */
            @SerializedName("vlength")
            private float vlength;
            @SerializedName("vwidth")
            private float vwidth;
            @SerializedName("vheight")
            private float vheight;
            /**
             * carState is a float, so a JSON 3 is stored as 3.0f. Nothing here relates it to the
             * state fields on the enclosing beans.
             */
            @SerializedName("carState")
            private float carState;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public float getCarState() {
                return carState;
            }

            public void setCarState(float carState) {
                this.carState = carState;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public Object getCarOwner() {
                return carOwner;
            }

            public void setCarOwner(Object carOwner) {
                this.carOwner = carOwner;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public Object getCarLicense() {
                return carLicense;
            }

            public void setCarLicense(Object carLicense) {
                this.carLicense = carLicense;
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

            public float getVlength() {
                return vlength;
            }

            public void setVlength(float vlength) {
                this.vlength = vlength;
            }

            public float getVwidth() {
                return vwidth;
            }

            public void setVwidth(float vwidth) {
                this.vwidth = vwidth;
            }

            public float getVheight() {
                return vheight;
            }

            public void setVheight(float vheight) {
                this.vheight = vheight;
            }

            public String getCarLicenseImg() {
                return carLicenseImg;
            }

            public void setCarLicenseImg(String carLicenseImg) {
                this.carLicenseImg = carLicenseImg;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getState() {
            return state;
        }

        public void setState(float state) {
            this.state = state;
        }

        /**
         * Record nested under cyz, with many more keys than CyzInfoBean. Fields typed Object take
         * whatever JSON shape arrives and stay null when absent, while primitive fields default to
         * 0.
         */
        public static class CyzBean {
            @SerializedName("address")
            private String address;
            @SerializedName("latitude")
            private String latitude;
            /**
             * lon and lat are parsed as doubles, while latitude above stays raw text. Nothing here
             * converts between the two forms or checks that they agree.
             */
            @SerializedName("lon")
            private double lon;
            @SerializedName("lat")
            private double lat;
            @SerializedName("state")
            private float state;
            @SerializedName("applyBind")
            private float applyBind;
            /**
             * Object fields such as applyCarid, checkTime and checkAdminId keep whatever JSON type
             * is sent; a number in them becomes a Double under Gson's default handling.
             */
            @SerializedName("applyCarid")
            private Object applyCarid;
            @SerializedName("masterDriver")
            private float masterDriver;
            /**
             * registerTime, loginTime and sendTime are longs, like CarBean's updateTime, and
             * reject fractional JSON numbers.
             */
            @SerializedName("registerTime")
            private long registerTime;
            @SerializedName("loginTime")
            private long loginTime;
            /**
             * onlineTime is a double rather than a long like the neighbouring time fields, so a
             * fractional value is accepted here that would fail for registerTime.
             */
            @SerializedName("onlineTime")
            private double onlineTime;
            @SerializedName("sendTime")
            private long sendTime;
            @SerializedName("checkTime")
            private Object checkTime;
            @SerializedName("checkAdminId")
            private Object checkAdminId;
            @SerializedName("refuseMessage")
            private String refuseMessage;
            /**
             * The bank and account fields are Object here and also Object on CyzInfoBean, but the
             * two copies are separate and filled from different JSON levels.
             */
            @SerializedName("bankAccount")
            private Object bankAccount;
            @SerializedName("bankName")
            private Object bankName;
            @SerializedName("accountId")
            private Object accountId;
            @SerializedName("accountName")
            private Object accountName;
            @SerializedName("idImg")
            private String idImg;
            @SerializedName("idImgBackside")
            private String idImgBackside;
            /**
             * The JSON key dealer_id maps to dealerId here too, as a separate copy from
             * CyzInfoBean's own dealerId.
             */
            @SerializedName("dealer_id")
            private String dealerId;
            @SerializedName("runningState")
            private float runningState;
            /**
             * salt, password and validateCode are stored exactly as received and returned
             * unchanged by their getters. Nothing in this class encodes, hides or checks them.
             */
            @SerializedName("salt")
            private String salt;
            @SerializedName("password")
            private String password;
            @SerializedName("validateCode")
            private String validateCode;
            /**
             * outDate is a long and rejects fractional JSON numbers, the same as the other long
             * fields.
             */
            @SerializedName("outDate")
            private long outDate;
            @SerializedName("driverLicenseImg")
            private String driverLicenseImg;
            @SerializedName("id")
            private String id;
            @SerializedName("carId")
            private String carId;
            @SerializedName("name")
            private String name;
            @SerializedName("tel")
            private String tel;
            @SerializedName("idCard")
            private String idCard;
            @SerializedName("drivingLicence")
            private Object drivingLicence;
            /**
             * score is an Object here, unlike CyzInfoBean's float cyzScore, so its runtime type
             * depends on what the JSON sends.
             */
            @SerializedName("score")
            private Object score;
            /**
             * types is a float here but Object on CyzInfoBean. A non-numeric JSON string in this
             * key makes Gson's float parsing fail.
             */
            @SerializedName("types")
            private float types;
            @SerializedName("idIsDisting")
            private Object idIsDisting;
            /**
             * The three IsDisting keys use different types: idIsDisting and carLicenseIsDisting
             * are Object, driverLicenseIsDisting is float. Only the float gives 0.0f when absent;
             * the others give null.
             */
            @SerializedName("driverLicenseIsDisting")
            private float driverLicenseIsDisting;
            @SerializedName("carLicenseIsDisting")
            private Object carLicenseIsDisting;
            /**
             * photoUrl and openId are Object, so a string URL arrives as a String and must be cast
             * before use.
             */
            @SerializedName("photoUrl")
            private Object photoUrl;
            @SerializedName("openId")
            private Object openId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCarId() {
                return carId;
            }

            public void setCarId(String carId) {
                this.carId = carId;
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

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public Object getDrivingLicence() {
                return drivingLicence;
            }

            public void setDrivingLicence(Object drivingLicence) {
                this.drivingLicence = drivingLicence;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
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

            public float getState() {
                return state;
            }

            public void setState(float state) {
                this.state = state;
            }

            public float getApplyBind() {
                return applyBind;
            }

            public void setApplyBind(float applyBind) {
                this.applyBind = applyBind;
            }

            public Object getApplyCarid() {
                return applyCarid;
            }

            public void setApplyCarid(Object applyCarid) {
                this.applyCarid = applyCarid;
            }

            public float getMasterDriver() {
                return masterDriver;
            }

            public void setMasterDriver(float masterDriver) {
                this.masterDriver = masterDriver;
            }

            public long getRegisterTime() {
                return registerTime;
            }

            public void setRegisterTime(long registerTime) {
                this.registerTime = registerTime;
            }

            public long getLoginTime() {
                return loginTime;
            }

            public void setLoginTime(long loginTime) {
                this.loginTime = loginTime;
            }

            public double getOnlineTime() {
                return onlineTime;
            }

            public void setOnlineTime(double onlineTime) {
                this.onlineTime = onlineTime;
            }

            public long getSendTime() {
                return sendTime;
            }

            public void setSendTime(long sendTime) {
                this.sendTime = sendTime;
            }

            public Object getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(Object checkTime) {
                this.checkTime = checkTime;
            }

            public Object getCheckAdminId() {
                return checkAdminId;
            }

            public void setCheckAdminId(Object checkAdminId) {
                this.checkAdminId = checkAdminId;
            }

            public String getRefuseMessage() {
                return refuseMessage;
            }

            public void setRefuseMessage(String refuseMessage) {
                this.refuseMessage = refuseMessage;
            }

            public Object getBankAccount() {
                return bankAccount;
            }

            public void setBankAccount(Object bankAccount) {
                this.bankAccount = bankAccount;
            }

            public Object getBankName() {
                return bankName;
            }

            public void setBankName(Object bankName) {
                this.bankName = bankName;
            }

            public Object getAccountId() {
                return accountId;
            }

            public void setAccountId(Object accountId) {
                this.accountId = accountId;
            }

            public Object getAccountName() {
                return accountName;
            }

            public void setAccountName(Object accountName) {
                this.accountName = accountName;
            }

            public String getValidateCode() {
                return validateCode;
            }

            public void setValidateCode(String validateCode) {
                this.validateCode = validateCode;
            }

            public long getOutDate() {
                return outDate;
            }

            public void setOutDate(long outDate) {
                this.outDate = outDate;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getSalt() {
                return salt;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }

            public Object getScore() {
                return score;
            }

            public void setScore(Object score) {
                this.score = score;
            }

            public float getRunningState() {
                return runningState;
            }

            public void setRunningState(float runningState) {
                this.runningState = runningState;
            }

            public String getDriverLicenseImg() {
                return driverLicenseImg;
            }

            public void setDriverLicenseImg(String driverLicenseImg) {
                this.driverLicenseImg = driverLicenseImg;
            }

            public String getIdImg() {
                return idImg;
            }

            public void setIdImg(String idImg) {
                this.idImg = idImg;
            }

            public String getIdImgBackside() {
                return idImgBackside;
            }

            public void setIdImgBackside(String idImgBackside) {
                this.idImgBackside = idImgBackside;
            }

            public String getDealerId() {
                return dealerId;
            }

            public void setDealerId(String dealerId) {
                this.dealerId = dealerId;
            }

            public Object getOpenId() {
                return openId;
            }

            public void setOpenId(Object openId) {
                this.openId = openId;
            }

            public float getTypes() {
                return types;
            }

            public void setTypes(float types) {
                this.types = types;
            }

            public Object getIdIsDisting() {
                return idIsDisting;
            }

            public void setIdIsDisting(Object idIsDisting) {
                this.idIsDisting = idIsDisting;
            }

            public float getDriverLicenseIsDisting() {
                return driverLicenseIsDisting;
            }

            public void setDriverLicenseIsDisting(float driverLicenseIsDisting) {
                this.driverLicenseIsDisting = driverLicenseIsDisting;
            }

            public Object getCarLicenseIsDisting() {
                return carLicenseIsDisting;
            }

            public void setCarLicenseIsDisting(Object carLicenseIsDisting) {
                this.carLicenseIsDisting = carLicenseIsDisting;
            }

            public Object getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(Object photoUrl) {
                this.photoUrl = photoUrl;
            }
        }

        /**
         * Returns CyzInfoBean's own driverLicenseImg, not the one inside cyz. Each is read from
         * its own JSON level.
         */
        public String getDriverLicenseImg() {
            return driverLicenseImg;
        }

        public void setDriverLicenseImg(String driverLicenseImg) {
            this.driverLicenseImg = driverLicenseImg;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        /**
         * Reads the carLoad field declared further down. It is the top-level copy, separate from
         * car.getCarLoad().
         */
        public float getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(float carLoad) {
            this.carLoad = carLoad;
        }

        public Object getCarOwner() {
            return carOwner;
        }

        public void setCarOwner(Object carOwner) {
            this.carOwner = carOwner;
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

        /**
         * Returns the text form of the state. It is not rebuilt from getState() and may differ
         * from it.
         */
        public String getStateShow() {
            return stateShow;
        }

        public void setStateShow(String stateShow) {
            this.stateShow = stateShow;
        }

        public Object getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(Object carLicense) {
            this.carLicense = carLicense;
        }

        /**
         * Declared after its accessors. Java and Gson handle it the same as any other field, and
         * it is separate from CarBean's carLicense.
         */
        @SerializedName("carLicense")
        private Object carLicense;

        public String getCarLicenseImg() {
            return carLicenseImg;
        }

        public void setCarLicenseImg(String carLicenseImg) {
            this.carLicenseImg = carLicenseImg;
        }

        /**
         * carLicenseImg at this level is independent of CarBean's carLicenseImg. Neither is copied
         * into the other.
         */
        @SerializedName("carLicenseImg")
        private String carLicenseImg;
        /**
         * Top-level cyzId, separate from line.getCyzId(). The same key is read at two depths, and
         * the values are not compared here.
         */
        @SerializedName("cyzId")
        private String cyzId;
        @SerializedName("carType")
        private String carType;
        @SerializedName("carLoad")
        private float carLoad;
        /**
         * idCard at this level and idCard inside cyz are filled separately. Either one can be null
         * while the other is set.
         */
        @SerializedName("idCard")
        private String idCard;
        /**
         * types is Object here, so a JSON 1 arrives as a Double 1.0 under Gson's default handling,
         * unlike CyzBean's float 1.0f.
         */
        @SerializedName("types")
        private Object types;
        /**
         * bankName, accountId and accountName are Object and stay null when absent, just like
         * their separate copies inside cyz.
         */
        @SerializedName("bankName")
        private Object bankName;
        @SerializedName("accountId")
        private Object accountId;

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public Object getBankName() {
            return bankName;
        }

        public void setBankName(Object bankName) {
            this.bankName = bankName;
        }

        public Object getAccountId() {
            return accountId;
        }

        public void setAccountId(Object accountId) {
            this.accountId = accountId;
        }

        public Object getAccountName() {
            return accountName;
        }

        public void setAccountName(Object accountName) {
            this.accountName = accountName;
        }

        public String getIdImg() {
            return idImg;
        }

        public void setIdImg(String idImg) {
            this.idImg = idImg;
        }

        public String getIdImgBackside() {
            return idImgBackside;
        }

        public void setIdImgBackside(String idImgBackside) {
            this.idImgBackside = idImgBackside;
        }

        /**
         * Returns the top-level vlength, not car.getVlength(). The two can hold different values.
         */
        public float getVlength() {
            return vlength;
        }

        public void setVlength(float vlength) {
            this.vlength = vlength;
        }

        public float getVwidth() {
            return vwidth;
        }

        public void setVwidth(float vwidth) {
            this.vwidth = vwidth;
        }

        public float getVheight() {
            return vheight;
        }

        public void setVheight(float vheight) {
            this.vheight = vheight;
        }

        /**
         * These late fields are mapped by name like the earlier ones. Their position after the
         * accessors does not change how Gson reads them.
         */
        @SerializedName("accountName")
        private Object accountName;
        @SerializedName("idImg")
        private String idImg;
        @SerializedName("idImgBackside")
        private String idImgBackside;
        /**
         * The top-level dimensions are floats that default to 0.0f when their keys are missing,
         * matching CarBean's copies in type but not in source.
         */
        @SerializedName("vlength")
        private float vlength;
        @SerializedName("vwidth")
        private float vwidth;
        @SerializedName("vheight")
        private float vheight;
    }
}
