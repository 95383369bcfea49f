/*
 * The outer class has no fields of its own; DataDTO holds one driver found by a search: name,
 * license, score, load weight, vehicle type and length, photo URL and id. To parse an answer,
 * DataDTO is the type to target, because parsing into the outer class yields an empty object.
 */
package com.torroria.ylgj.model.driver;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class SearchDriverResult {
    /**
     * DataDTO has a subset of the fields of DriverResult.DataBean.RowsBean under the same names;
     * it lacks remark, distance, carState, part, tel and selected, so copying one into a RowsBean
     * leaves those unset.
     */
    public static class DataDTO {
        private String driverName;
        private String license;
        /**
         * Text like the other fields, so a value such as "4.5" must be parsed before it is
         * compared.
         */
        private String score;
        private String carLoadWeight;
        private String carType;
        private String carLength;
        private String photoUrl;
        private String id;

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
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

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }
}
