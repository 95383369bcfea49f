/*
 * A mutable bean for the carrier list reply: a state string, a message and a list of DataBean
 * rows. Each row holds a driver's id, name, phone, plate, vehicle length and load, photo address
 * and follow flag, all with plain getters and setters.
 */
package com.torroria.publish.model;

import java.util.List;

/**
 * Reply of ylh-api/requirement/getCyzList: one page of carriers (drivers) the shipper can hand a
 * source to. state is compared as the string "0".
 */
public class CyzInfoModel {
    /**
     * Kept as text, so a success check must compare it with equals against "0", not with a number
     * or ==.
     */
    private String state;
    private String message;
    private List<DataBean> data;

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
     * Null until it is set, for example when the reply carries no data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String tel;
        private String license;
        /**
         * Length and load are kept as text, so any arithmetic on them needs parsing first.
         */
        private String vlength;
        private String car_load;
        private String photo_url;
        /** 1 when the shipper follows this driver. */
        private int isfollow;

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

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getVlength() {
            return vlength;
        }

        public void setVlength(String vlength) {
            this.vlength = vlength;
        }

        public String getCar_load() {
            return car_load;
        }

        public void setCar_load(String car_load) {
            this.car_load = car_load;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        /**
         * 0 both when the driver is not followed and when the field was never set, since an int
         * defaults to 0.
         */
        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }
    }
}
