/*
 * Models a truck-list reply that Gson fills from JSON. The top level holds a total, a text state,
 * a message, a useFilter string and the Truck records under the JSON key fleets. Each Truck can
 * nest a LineBean under the key line and a FollowBean under the key follow. There is no logic
 * here: every getter returns its field as stored and every setter overwrites it, so no value is
 * checked, copied or derived. Keys missing from the JSON leave fields at Java defaults, which are
 * null for objects and 0 for numbers.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyTeamTruckListResult {


    /**
     * Nothing here ties total to the size of fleets, so a reply with total 40 and 10 entries in
     * fleets is kept exactly as sent.
     */
    @SerializedName("total")
    private int total;
    /**
     * This state is a String, while Truck.state is an int. Gson's String adapter reads a JSON
     * number as its text, so 1 is stored as "1".
     */
    @SerializedName("state")
    private String state;
    @SerializedName("message")
    private String message;
    /**
     * Kept as raw text; nothing in this class parses or applies it.
     */
    @SerializedName("useFilter")
    private String useFilter;
    /**
     * This is null when the key is absent or null in the JSON, so callers must check before
     * iterating. An empty JSON array gives an empty list.
     */
    @SerializedName("fleets")
    private List<Truck> fleets;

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
     * Returns the stored list itself, so any change the caller makes to it is visible through this
     * object.
     */
    public List<Truck> getFleets() {
        return fleets;
    }

    public void setFleets(List<Truck> fleets) {
        this.fleets = fleets;
    }

    /**
     * One entry of fleets. Each field is filled from its own JSON key, and no field is computed
     * from another.
     */
    public static class Truck {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("tel")
        private String tel;
        /**
         * An int, unlike the String state at the top level. If the JSON value is text that is not
         * a number, Gson throws JsonSyntaxException and the whole parse fails. stateShow is a
         * separate String and is never derived from this value.
         */
        @SerializedName("state")
        private int state;
        @SerializedName("address")
        private String address;
        /**
         * Stored as text, and so is curLatitude. Numeric use needs a conversion such as
         * Double.parseDouble, which throws NumberFormatException on empty or non-numeric text.
         */
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("photoUrl")
        private String photoUrl;

        @SerializedName("cyzId")
        private String cyzId;
        /**
         * registerTime2 is a long and registerTime is an unrelated String. A missing registerTime2
         * reads as 0, not null, so 0 cannot be told apart from an absent value.
         */
        @SerializedName("registerTime2")
        private long registerTime2;
        /**
         * Declared as Object, so Gson chooses the runtime type from the JSON. An object becomes a
         * LinkedTreeMap, an array an ArrayList, a number a Double, and text a String. Callers must
         * check the type before casting.
         */
        @SerializedName("carOwner")
        private Object carOwner;
        @SerializedName("license")
        private String license;
        @SerializedName("licensePlate")
        private String licensePlate;
        @SerializedName("carType")
        private String carType;
        /**
         * carLoad, vlength, vwidth and vheight are doubles. An absent key gives 0.0, the same as a
         * real zero.
         */
        @SerializedName("carLoad")
        private double carLoad;

        @SerializedName("vlength")
        private double vlength;

        @SerializedName("vwidth")
        private double vwidth;
        @SerializedName("vheight")
        private double vheight;
        @SerializedName("carFrontImg")
        private String carFrontImg;
        @SerializedName("carSideImg")
        private String carSideImg;
        /**
         * These route fields also exist in LineBean. Gson fills each copy from its own key, so
         * startAddress here and line.getStartAddress() can differ, or either can be null.
         */
        @SerializedName("startAddress")
        private String startAddress;
        @SerializedName("arriveAddress")
        private String arriveAddress;
        @SerializedName("startdistrict")
        private String startdistrict;
        @SerializedName("arrivedistrict")
        private String arrivedistrict;
        /**
         * isFirst is text while isFollow is an int, so compare isFirst as a String and isFollow as
         * a number.
         */
        @SerializedName("isFirst")
        private String isFirst;
        @SerializedName("cyzScore")
        private double cyzScore;
        @SerializedName("tradeNum")
        private int tradeNum;
        @SerializedName("curLocation")
        private String curLocation;
        @SerializedName("curLatitude")
        private String curLatitude;
        @SerializedName("locationTime")
        private String locationTime;
        /**
         * This followId and the followId inside follow are filled separately, and no code here
         * keeps them equal.
         */
        @SerializedName("followId")
        private String followId;
        @SerializedName("isFollow")
        private int isFollow;
        @SerializedName("distance")
        private String distance;
        @SerializedName("info")
        private String info;
        @SerializedName("registerTime")
        private String registerTime;
        @SerializedName("stateShow")
        private String stateShow;
        @SerializedName("cyzName")
        private String cyzName;
        /**
         * Null when the JSON has no line object, so getLine() needs a null check before its
         * getters are called.
         */
        @SerializedName("line")
        private LineBean line;
        /**
         * Null when the JSON has no follow object.
         */
        @SerializedName("follow")
        private FollowBean follow;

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
         * Holds the nested line object: its own id and cyzId plus the same route fields that Truck
         * carries at its top level.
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
         * Package access only. Code outside com.torroria.ylgj.model can call the public getFollow
         * and setFollow, but it cannot name this type or call its getters.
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
