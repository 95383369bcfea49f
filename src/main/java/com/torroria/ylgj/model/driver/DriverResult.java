/*
 * Holds a driver query answer: a state code, a message and a DataBean that carries a list of
 * driver rows and a token. isSuccess turns state into a boolean so callers do not have to compare
 * strings themselves. Each row also carries a selected flag beside the server fields, which can be
 * changed on a row after parsing.
 */
package com.torroria.ylgj.model.driver;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class DriverResult {
    private String state;
    /**
     * Stays null when the JSON has no data key, so check getData() before reading rows or token.
     */
    private DataBean data;
    private String message;

    /**
     * Success means state is exactly "0". String.valueOf turns a null state into "null", so a
     * missing state returns false instead of throwing; "00" or " 0" also return false.
     */
    public boolean isSuccess() {
        return "0".equals(String.valueOf(state));
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        /**
         * Parsed alongside the rows; nothing in this class reads it.
         */
        private String token;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * One listed driver. Every server value, including score, distance and carLoadWeight, is a
         * String and must be parsed before numeric comparison; as text, "10" sorts before "9".
         * BasicFuncationDriverListModel uses this same type, so a field change here changes both
         * answers.
         */
        public static class RowsBean {
            private String remark;
            private String driverName;
            private String score;
            private String distance;
            private String carState;
            private String carLoadWeight;
            private String carType;
            private String carLength;
            private String license;
            private String part;
            private String id;
            private String photoUrl;
            private String tel;
            /**
             * Gson leaves this false unless the JSON has a selected key; it can hold a per-row
             * choice made in the app.
             */
            private boolean selected;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getCarState() {
                return carState;
            }

            public void setCarState(String carState) {
                this.carState = carState;
            }

            public String getCarLoadWeight() {
                return carLoadWeight;
            }

            public void setCarLoadWeight(String carLoadWeight) {
                this.carLoadWeight = carLoadWeight;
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

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getPart() {
                return part;
            }

            public void setPart(String part) {
                this.part = part;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

        }

    }
}
