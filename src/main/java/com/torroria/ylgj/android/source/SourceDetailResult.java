/*
 * Plain data holder with a getter and setter per field and no logic of its own. Nothing here
 * checks that settleType and freightBeans agree, so readers must handle a null list as well as a
 * list present for another settle type. String fields read null and numeric fields 0 until set, so
 * a missing count, price or weight cannot be told apart from a real zero.
 */
package com.torroria.ylgj.android.source;

import cn.torroria.wallet.ui.pay_center.model.SecurityDepositInfo;

import java.util.List;

/**
 * 货源详情 (GET requirement/cyzReqDetail): the fields of one goods source as SourceDetailDialogActivity shows them.
 * settleType "-1" comes with the freight items in freightBeans; "1" and "2" are periodic settlement described by official.
 */
public class SourceDetailResult {
    /**
     * Held as a string, so it must be compared with String equals against "-1", "1" or "2"; a null
     * value matches none of them.
     */
    private String settleType;
    /**
     * The getter returns the stored list itself and the setter keeps the caller's list, so a
     * change made through either side shows up in this object.
     */
    private List<SecurityDepositInfo> freightBeans;
    private String official;
    private String fbzState;
    private String fbzName;
    private String goodsName;
    private String deliverUsername;
    private String deliverPhone;
    private String deliverTime;
    private int publishNum;
    private int commentNum;
    private String carType;
    /**
     * carLength and carLengthMax are separate values; nothing checks that the first is not above
     * the second.
     */
    private double carLength;
    private double carLengthMax;
    private int arriveLimit;
    private String arriveUsername;
    private String arrivePhone;
    private double distance;
    private String remark;
    /**
     * Start address parts are stored separately and never joined here, so a display line has to be
     * assembled by the reader and may meet null in any part.
     */
    private String startProvince;
    private String startAddress;
    private String startDistrict;
    private String startAddressDetail;
    /**
     * The arrive fields mirror the four start address fields one for one.
     */
    private String arriveProvince;
    private String arriveAddress;
    private String arriveDistrict;
    private String arriveAddressDetail;
    /**
     * dzType, priceType and reqType are raw ints; this class defines no constants or mapping for
     * their values.
     */
    private int dzType;
    private double price;
    private int priceType;
    private int reqType;
    /**
     * weight and finishWeight are independent values; no relation between them is enforced here.
     */
    private double weight;
    private double finishWeight;

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public List<SecurityDepositInfo> getFreightBeans() {
        return freightBeans;
    }

    public void setFreightBeans(List<SecurityDepositInfo> freightBeans) {
        this.freightBeans = freightBeans;
    }

    public String getOfficial() {
        return official;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    public String getFbzState() {
        return fbzState;
    }

    public void setFbzState(String fbzState) {
        this.fbzState = fbzState;
    }

    public String getFbzName() {
        return fbzName;
    }

    public void setFbzName(String fbzName) {
        this.fbzName = fbzName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDeliverUsername() {
        return deliverUsername;
    }

    public void setDeliverUsername(String deliverUsername) {
        this.deliverUsername = deliverUsername;
    }

    public String getDeliverPhone() {
        return deliverPhone;
    }

    public void setDeliverPhone(String deliverPhone) {
        this.deliverPhone = deliverPhone;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public int getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(int publishNum) {
        this.publishNum = publishNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public double getCarLength() {
        return carLength;
    }

    public void setCarLength(double carLength) {
        this.carLength = carLength;
    }

    public double getCarLengthMax() {
        return carLengthMax;
    }

    public void setCarLengthMax(double carLengthMax) {
        this.carLengthMax = carLengthMax;
    }

    public int getArriveLimit() {
        return arriveLimit;
    }

    public void setArriveLimit(int arriveLimit) {
        this.arriveLimit = arriveLimit;
    }

    public String getArriveUsername() {
        return arriveUsername;
    }

    public void setArriveUsername(String arriveUsername) {
        this.arriveUsername = arriveUsername;
    }

    public String getArrivePhone() {
        return arrivePhone;
    }

    public void setArrivePhone(String arrivePhone) {
        this.arrivePhone = arrivePhone;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartDistrict() {
        return startDistrict;
    }

    public void setStartDistrict(String startDistrict) {
        this.startDistrict = startDistrict;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
    }

    public String getArriveProvince() {
        return arriveProvince;
    }

    public void setArriveProvince(String arriveProvince) {
        this.arriveProvince = arriveProvince;
    }

    public String getArriveAddress() {
        return arriveAddress;
    }

    public void setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
    }

    public String getArriveDistrict() {
        return arriveDistrict;
    }

    public void setArriveDistrict(String arriveDistrict) {
        this.arriveDistrict = arriveDistrict;
    }

    public String getArriveAddressDetail() {
        return arriveAddressDetail;
    }

    public void setArriveAddressDetail(String arriveAddressDetail) {
        this.arriveAddressDetail = arriveAddressDetail;
    }

    public int getDzType() {
        return dzType;
    }

    public void setDzType(int dzType) {
        this.dzType = dzType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getReqType() {
        return reqType;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getFinishWeight() {
        return finishWeight;
    }

    public void setFinishWeight(double finishWeight) {
        this.finishWeight = finishWeight;
    }
}
