/*
 * Holds the fields of one address request: id, user id, type, province, city, district, detail
 * text, longitude, latitude, tag, contact name and phone. The numbers are boxed (Integer and
 * Double), so each can stay null, which lets a query fill only userId and addressType and leave
 * the rest unset. The fields match OftenAddressListBean.DataDTO, but id is a String here and the
 * coordinates may be null, so copying a saved entry into this body needs conversion.
 */
package com.torroria.publish.model.publish;

/**
 * Body of order/orderRequirement/saveOrUpdateAddress (save; id empty for a new address) and of
 * order/orderRequirement/selectAddress (query by userId and addressType: 1 loading, 2 unloading).
 */
public class UpdateAddress {
    private String id;
    private String userId;
    private Integer addressType;
    private String province;
    private String city;
    private String district;
    private String detailAddress;
    /**
     * Null until set; unboxing a null into a double throws NullPointerException, so check before
     * converting.
     */
    private Double startLon;
    private Double startLat;
    private String tag;
    private String name;
    private String tel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getAddressType() {
        return addressType;
    }

    public void setAddressType(Integer addressType) {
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

    public Double getStartLon() {
        return startLon;
    }

    public void setStartLon(Double startLon) {
        this.startLon = startLon;
    }

    public Double getStartLat() {
        return startLat;
    }

    public void setStartLat(Double startLat) {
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
