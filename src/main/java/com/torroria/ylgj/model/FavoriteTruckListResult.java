/*
 * Gson-mapped model for a response that carries a total count, a string state and message, a
 * useFilter value and a list of Truck entries under the key follows. Each Truck is a flat record
 * of a carrier's vehicle, location and route fields. It also has two nested objects: a LineBean
 * with its own copy of the route fields, and a FollowBean with three ids. The classes hold data
 * only: Gson fills the private fields by reflection using the SerializedName keys, and the getters
 * and setters just read and write those fields, so nothing here validates, converts or links
 * values across levels.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson ignores any JSON key not named in a SerializedName annotation. A listed key that is missing
 * leaves its field at the Java default: 0 for total, null for the strings and the list.
 */
public class FavoriteTruckListResult {

    @SerializedName("total")
    private int total;
    /**
     * Here state is a String, while the field with the same JSON key inside Truck is an int; Gson
     * parses the two levels separately, so changing one type does not affect the other.
     */
    @SerializedName("state")
    private String state;
    @SerializedName("message")
    private String message;
    @SerializedName("useFilter")
    private String useFilter;
    /**
     * Stays null when the response has no follows key, so a loop over getFollows() needs a null
     * check as well as handling an empty list.
     */
    @SerializedName("follows")
    private List<Truck> follows;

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

    public List<Truck> getFollows() {
        return follows;
    }

    public void setFollows(List<Truck> follows) {
        this.follows = follows;
    }

    /**
     * Static, so Gson can build it through its implicit no-argument constructor without a
     * FavoriteTruckListResult instance. Its startAddress, arriveAddress, startdistrict,
     * arrivedistrict, cyzId and isFirst also appear in LineBean. Gson fills each copy only from
     * its own JSON object, so the two can differ, and setting one does not update the other.
     */
    public static class Truck {

        @SerializedName("address")
        private String address;
        @SerializedName("arriveAddress")
        private String arriveAddress;
        @SerializedName("arrivedistrict")
        private String arrivedistrict;
        @SerializedName("carFrontImg")
        private String carFrontImg;
        /**
         * Primitive double, like cyzScore and the three dimension fields: a missing key or a JSON
         * null leaves 0.0, so 0.0 cannot be told apart from an absent value.
         */
        @SerializedName("carLoad")
        private double carLoad;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON value itself: an object
         * becomes a Map, an array a List, a number a Double, a string a String, and null stays
         * null. Callers have to check the type and cast.
         */
        @SerializedName("carOwner")
        private Object carOwner;
        @SerializedName("carSideImg")
        private String carSideImg;
        @SerializedName("carType")
        private String carType;
        /**
         * Kept as a String like latitude, so code doing arithmetic with it has to parse it first,
         * for example with Double.parseDouble, which throws on null or non-numeric text.
         */
        @SerializedName("curLatitude")
        private String curLatitude;
        @SerializedName("curLocation")
        private String curLocation;
        @SerializedName("cyzId")
        private String cyzId;
        @SerializedName("cyzName")
        private String cyzName;
        @SerializedName("cyzScore")
        private double cyzScore;
        /**
         * A String, so any unit or number format in the server's text is kept as received and not
         * parsed.
         */
        @SerializedName("distance")
        private String distance;
        /**
         * Null when the JSON has no follow object.
         */
        @SerializedName("follow")
        private FollowBean follow;
        @SerializedName("followId")
        private String followId;
        @SerializedName("id")
        private String id;
        @SerializedName("info")
        private String info;
        @SerializedName("isFirst")
        private String isFirst;
        /**
         * isFollow is an int while isFirst is a String, so isFollow is tested numerically and
         * isFirst by string equality; an absent isFollow reads as 0 and an absent isFirst as null.
         */
        @SerializedName("isFollow")
        private int isFollow;
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("license")
        private String license;
        @SerializedName("licensePlate")
        private String licensePlate;
        /**
         * Nested route object; null when the key is absent, so getLine() must be null-checked
         * before its fields are read.
         */
        @SerializedName("line")
        private LineBean line;
        @SerializedName("locationTime")
        private String locationTime;
        @SerializedName("name")
        private String name;
        @SerializedName("photoUrl")
        private String photoUrl;
        @SerializedName("registerTime")
        private String registerTime;
        /**
         * Read from its own key, independent of the String registerTime, so nothing keeps the two
         * consistent. As a long it holds whole numbers past the int range, such as 3,000,000,000,
         * which would overflow an int.
         */
        @SerializedName("registerTime2")
        private long registerTime2;
        @SerializedName("startAddress")
        private String startAddress;
        @SerializedName("startdistrict")
        private String startdistrict;
        /**
         * An int that defaults to 0 when absent, so 0 also stands for a missing state. stateShow
         * is a separate string read as is, not derived from this value.
         */
        @SerializedName("state")
        private int state;
        @SerializedName("stateShow")
        private String stateShow;
        @SerializedName("tel")
        private String tel;
        @SerializedName("tradeNum")
        private int tradeNum;
        /**
         * vheight, vlength and vwidth are stored exactly as received; no code in the class scales
         * them or checks their units.
         */
        @SerializedName("vheight")
        private double vheight;
        @SerializedName("vlength")
        private double vlength;
        @SerializedName("vwidth")
        private double vwidth;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public FollowBean getFollow() {
            return follow;
        }

        public void setFollow(FollowBean follow) {
            this.follow = follow;
        }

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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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

        public long getRegisterTime2() {
            return registerTime2;
        }

        public void setRegisterTime2(long registerTime2) {
            this.registerTime2 = registerTime2;
        }

        /**
         * Returns the Gson-built Map, List, Double, String or null described at the field, so the
         * result needs a type check before use.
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

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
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

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getStartdistrict() {
            return startdistrict;
        }

        public void setStartdistrict(String startdistrict) {
            this.startdistrict = startdistrict;
        }

        public String getArriveAddress() {
            return arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        public String getArrivedistrict() {
            return arrivedistrict;
        }

        public void setArrivedistrict(String arrivedistrict) {
            this.arrivedistrict = arrivedistrict;
        }

        public String getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }

        public double getCyzScore() {
            return cyzScore;
        }

        public void setCyzScore(double cyzScore) {
            this.cyzScore = cyzScore;
        }

        public int getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(int tradeNum) {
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

        public String getLocationTime() {
            return locationTime;
        }

        public void setLocationTime(String locationTime) {
            this.locationTime = locationTime;
        }

        public String getFollowId() {
            return followId;
        }

        public void setFollowId(String followId) {
            this.followId = followId;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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

        public String getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
        }

        /**
         * All seven fields are strings, so an absent key leaves null and no default route is put
         * in its place.
         */
        public static class LineBean {

            @SerializedName("id")
            private String id;
            @SerializedName("startAddress")
            private String startAddress;
            @SerializedName("arriveAddress")
            private String arriveAddress;
            @SerializedName("startdistrict")
            private String startdistrict;
            @SerializedName("arrivedistrict")
            private String arrivedistrict;
            @SerializedName("cyzId")
            private String cyzId;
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

        /**
         * Three string ids. Nothing links followId here to the followId field on Truck, which Gson
         * reads from a different level of the JSON.
         */
        static class FollowBean {

            @SerializedName("id")
            private String id;
            @SerializedName("followId")
            private String followId;
            @SerializedName("followedId")
            private String followedId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFollowId() {
                return followId;
            }

            public void setFollowId(String followId) {
                this.followId = followId;
            }

            public String getFollowedId() {
                return followedId;
            }

            public void setFollowedId(String followedId) {
                this.followedId = followedId;
            }
        }
    }
}
