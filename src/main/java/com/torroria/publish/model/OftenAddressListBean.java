/*
 * Holds an int state, a message and a list of DataDTO entries, one per saved address, with owner
 * id, type, province, city, district, detail text, longitude, latitude, a tag and a contact name
 * and phone. Only DataDTO implements Serializable, so single entries can go into an Intent while
 * the reply itself cannot. The fields mirror UpdateAddress, except that id is an int here against
 * a String there and the numbers are primitives rather than boxed values, so a value missing from
 * a reply reads as 0 here.
 */
package com.torroria.publish.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of order/orderRequirement/selectAddress: the saved (often used) loading or unloading
 * addresses. The position of either kind is kept in startLon/startLat.
 */
public class OftenAddressListBean {
    private int state;
    private String message;
    /**
     * Null when the reply has no list, so iterate only after a check.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * An int here, while UpdateAddress carries id as a String; moving a value between the two
         * needs String.valueOf or a parse.
         */
        private int id;
        private String userId;
        /** 1 loading address, 2 unloading address. */
        private int addressType;
        private String province;
        private String city;
        private String district;
        private String detailAddress;
        /**
         * Primitive doubles default to 0.0, so an entry without coordinates cannot be told apart
         * from one at 0,0.
         */
        private double startLon;
        private double startLat;
        private String tag;
        private String name;
        private String tel;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getAddressType() {
            return addressType;
        }

        public void setAddressType(int addressType) {
            this.addressType = addressType;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public double getStartLon() {
            return startLon;
        }

        public void setStartLon(double startLon) {
            this.startLon = startLon;
        }

        public double getStartLat() {
            return startLat;
        }

        public void setStartLat(double startLat) {
            this.startLat = startLat;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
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
    }
}
