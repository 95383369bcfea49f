/*
 * Gson-mapped response shape with a status pair (state, message), a total, distance and useFilter
 * strings, and a list of Truck records, each of which may hold one nested LineBean. Gson fills
 * every field by reflection through its @SerializedName key. The accessors only pass values
 * through: nothing is checked, parsed or computed. Keys missing from the JSON leave object fields
 * null and numeric or boolean fields at 0 or false, so a reader cannot tell an absent number from
 * a real zero. getList and getLine return the held references themselves, so whoever holds the
 * result shares one set of objects.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AroundTruckListResult {

    /**
     * The top-level distance stays as text, and nothing here parses or validates it.
     */
    @SerializedName("distance")
    private String distance;
    /**
     * total is read on its own and is not derived from list; JSON with total 40 and three list
     * entries deserializes as it is.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("state")
    private String state;
    @SerializedName("message")
    private String message;
    /**
     * Kept as a String, so a JSON boolean or number sent here is stored as its text; true becomes
     * "true".
     */
    @SerializedName("useFilter")
    private String useFilter;
    /**
     * Gson builds this from the JSON array using the Truck element type from the declaration; an
     * absent key leaves it null rather than empty, so check before iterating.
     */
    @SerializedName("list")
    private List<Truck> list;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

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

    public String getUseFilter() {
        return useFilter;
    }

    public void setUseFilter(String useFilter) {
        this.useFilter = useFilter;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this result for everyone holding it.
     */
    public List<Truck> getList() {
        return list;
    }

    /**
     * Stores the given reference as it is; null is accepted and is later returned by getList.
     */
    public void setList(List<Truck> list) {
        this.list = list;
    }

    /**
     * One list entry: account, car, location and profile fields plus an optional nested line.
     * Every value comes from JSON or from a setter, and none is computed here.
     */
    public static class Truck {

        @SerializedName("accountId")
        private String accountId;
        @SerializedName("accountName")
        private String accountName;
        @SerializedName("bankName")
        private String bankName;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON value: a String, a
         * Double for any number, a Boolean, a map for an object, a list for an array, or null.
         */
        @SerializedName("carOwner")
        private Object carOwner;
        @SerializedName("license")
        private String license;
        @SerializedName("carType")
        private String carType;
        /**
         * carLoad, vlength and vheight are doubles, so both integer and decimal JSON numbers fit;
         * a missing key reads as 0.0 and not as unknown.
         */
        @SerializedName("carLoad")
        private double carLoad;
        @SerializedName("vlength")
        private double vlength;
        @SerializedName("vheight")
        private double vheight;
        /**
         * The three image fields are plain strings with no check on their content.
         */
        @SerializedName("carLicenseImg")
        private String carLicenseImg;
        @SerializedName("carFrontImg")
        private String carFrontImg;
        @SerializedName("carSideImg")
        private String carSideImg;
        /**
         * A primitive boolean: when the key is absent or its value is JSON null, it stays false.
         */
        @SerializedName("hasTrueLine")
        private boolean hasTrueLine;
        /**
         * Truck has its own distance string, separate from the result-level distance; both are
         * text, so arithmetic needs parsing first.
         */
        @SerializedName("distance")
        private String distance;
        /**
         * curLocation and curLatitude are plain strings with no format check; turning them into
         * numbers is left to the reader.
         */
        @SerializedName("curLocation")
        private String curLocation;
        @SerializedName("curLatitude")
        private String curLatitude;
        @SerializedName("locationTime")
        private String locationTime;
        /**
         * tradeNum is an int. A fractional JSON number such as 2.5 makes Gson throw, while a
         * quoted integer such as "3" is accepted.
         */
        @SerializedName("tradeNum")
        private int tradeNum;
        /**
         * A double that defaults to 0.0 when the key is missing.
         */
        @SerializedName("cyzScore")
        private double cyzScore;
        /**
         * Kept as an int rather than a boolean, so the JSON must send an integer; a JSON true or
         * false fails the parse. This class gives no meaning to particular values.
         */
        @SerializedName("isFollow")
        private int isFollow;
        @SerializedName("types")
        private String types;
        @SerializedName("info")
        private String info;
        @SerializedName("cyzId")
        private String cyzId;
        /**
         * registerTime is text and registerTime2 is a long; the two are separate fields, and
         * neither is derived from the other.
         */
        @SerializedName("registerTime")
        private String registerTime;
        @SerializedName("stateShow")
        private String stateShow;
        @SerializedName("cyzName")
        private String cyzName;
        /**
         * These fields have their accessors first in the class. Gson matches by key and not by
         * source position, so reordering them does not affect parsing.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("tel")
        private String tel;
        @SerializedName("address")
        private String address;
        /**
         * An int here, unlike the String state on the outer result, so the same key name needs
         * different JSON types at the two levels. A Truck state that is not an integer fails the
         * whole parse.
         */
        @SerializedName("state")
        private int state;
        /**
         * Another int with no meaning assigned in this class; it reads as 0 when absent.
         */
        @SerializedName("masterDriver")
        private int masterDriver;
        /**
         * A long, so values beyond the int range fit; a missing key gives 0.
         */
        @SerializedName("registerTime2")
        private long registerTime2;
        /**
         * The nested line object, which is null when the JSON leaves it out, so check it before
         * reading its fields.
         */
        @SerializedName("line")
        private LineBean line;
        @SerializedName("photoUrl")
        private String photoUrl;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        /**
         * Returns the held LineBean itself, so changes made through it show up on this Truck.
         */
        public LineBean getLine() {
            return line;
        }

        public void setLine(LineBean line) {
            this.line = line;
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

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getMasterDriver() {
            return masterDriver;
        }

        public void setMasterDriver(int masterDriver) {
            this.masterDriver = masterDriver;
        }

        /**
         * Returns the raw long, and 0 when the JSON had no such key.
         */
        public long getRegisterTime2() {
            return registerTime2;
        }

        public void setRegisterTime2(long registerTime2) {
            this.registerTime2 = registerTime2;
        }

        /**
         * Route details nested under a Truck. All seven fields are strings, including id, cyzId
         * and isFirst, so comparisons are string comparisons and nothing is parsed.
         */
        public static class LineBean {

            @SerializedName("id")
            private String id;
            @SerializedName("startAddress")
            private String startAddress;
            @SerializedName("arriveAddress")
            private String arriveAddress;
            /**
             * Keys such as startdistrict are lower-case in the JSON. Gson key matching is
             * case-sensitive, so the annotation must match the spelling exactly.
             */
            @SerializedName("startdistrict")
            private String startdistrict;
            @SerializedName("arrivedistrict")
            private String arrivedistrict;
            /**
             * LineBean has its own cyzId besides the one on Truck, and nothing here keeps the two
             * equal.
             */
            @SerializedName("cyzId")
            private String cyzId;
            /**
             * A string and not a boolean: a JSON boolean or number is read as its text, so true
             * becomes "true".
             */
            @SerializedName("isFirst")
            private String isFirst;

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

            public String getIsFirst() {
                return isFirst;
            }

            public void setIsFirst(String isFirst) {
                this.isFirst = isFirst;
            }
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        /**
         * Returns whatever runtime type Gson chose, so callers should check with instanceof before
         * casting.
         */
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

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public double getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(double carLoad) {
            this.carLoad = carLoad;
        }

        public double getVlength() {
            return vlength;
        }

        public void setVlength(double vlength) {
            this.vlength = vlength;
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
         * The getter uses the is-prefix form for this boolean, which gives the name isHasTrueLine.
         */
        public boolean isHasTrueLine() {
            return hasTrueLine;
        }

        public void setHasTrueLine(boolean hasTrueLine) {
            this.hasTrueLine = hasTrueLine;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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

        public String getLocationTime() {
            return locationTime;
        }

        public void setLocationTime(String locationTime) {
            this.locationTime = locationTime;
        }

        public int getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }

        public double getCyzScore() {
            return cyzScore;
        }

        public void setCyzScore(double cyzScore) {
            this.cyzScore = cyzScore;
        }

        /**
         * Returns the raw int; turning it into a yes or no is left to the caller.
         */
        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        /**
         * Returns the text as it arrived, with no date parsing.
         */
        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getStateShow() {
            return stateShow;
        }

        public void setStateShow(String stateShow) {
            this.stateShow = stateShow;
        }

        /**
         * Last accessor of Truck; like the others, it returns the field unchanged, and null when
         * absent.
         */
        public String getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
        }
    }
}
