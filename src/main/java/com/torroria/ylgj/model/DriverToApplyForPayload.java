/*
 * Server reply with a String state, a message and a list of Convey entries. Each Convey holds a
 * registration time as a long, a photo, names and ids, vehicle type, length and load as text, a
 * state label, and a nested Line with a start and an arrival address. Gson fills the nested
 * objects by field name, so each class level mirrors one level of the JSON.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class DriverToApplyForPayload {
    private String state;
    private String message;
    /**
     * Null when the reply has no data key. It is an empty list when the server sends [].
     */
    private List<Convey> data;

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

    public List<Convey> getData() {
        return data;
    }

    public void setData(List<Convey> data) {
        this.data = data;
    }

    /**
     * One entry in data. Its fields map by name to the keys of each JSON object in the list.
     */
    public static class Convey {
        /**
         * Held as a long, so a JSON number larger than int can hold still fits. A missing key
         * gives 0.
         */
        private long registerTime2;
        private String photoUrl;
        private String cyzName;
        private String carType;
        private String stateShow;
        /**
         * Vehicle length is kept as text, so any unit or decimal form passes through unparsed.
         */
        private String vlength;
        /**
         * Load is text as sent, with no numeric conversion here.
         */
        private String carLoad;
        /**
         * A nested object. It is null when the entry has no line key, so callers should check it
         * before reading the addresses.
         */
        private Convey.Line line;
        private String cyzId;

        public long getRegisterTime2() {
            return registerTime2;
        }

        public void setRegisterTime2(long registerTime2) {
            this.registerTime2 = registerTime2;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getStateShow() {
            return stateShow;
        }

        public void setStateShow(String stateShow) {
            this.stateShow = stateShow;
        }

        public String getVlength() {
            return vlength;
        }

        public void setVlength(String vlength) {
            this.vlength = vlength;
        }

        public String getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(String carLoad) {
            this.carLoad = carLoad;
        }

        public Convey.Line getLine() {
            return line;
        }

        public void setLine(Convey.Line line) {
            this.line = line;
        }

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        /**
         * The two address strings of an entry's line, taken as sent.
         */
        public static class Line {
            private String startAddress;
            private String arriveAddress;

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

        }

    }
}
