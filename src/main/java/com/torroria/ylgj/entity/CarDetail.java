/*
 * Holds one truck card as plain mutable state: each private field has a getter that returns it
 * unchanged and a setter that stores the argument as given, with no checks or conversion. Because
 * the class is Serializable, a whole card, banners included, can be written out with Java
 * serialization.
 */
package com.torroria.ylgj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A carrier's truck card (filled by JSONUtils.json2Cdc).
 */
public class CarDetail implements Serializable {

    private String id;
    /**
     * An int flag that reads back exactly as it was set; if never set it is 0.
     */
    private int isFollow;
    /**
     * The getter hands back this same list object, not a copy, so changes made through it alter
     * the card. For serialization to succeed, the concrete list set here must itself be
     * serializable, since the List interface is not.
     */
    private List<Banner> bannerList;
    private String userName;
    private String carNum;
    /**
     * A float with no range check; if never set it reads 0.0f.
     */
    private float starNum;
    private String carType;
    /**
     * Length and weight are kept as text, so any numeric parsing or unit handling falls to the
     * code that reads them.
     */
    private String carLen;
    private String carWeight;
    private String userPhone;
    private String lines;
    private String jyNum;
    private String curAddr;
    /**
     * Longitude and latitude default to 0.0 until set, so an unset card reports a position at
     * zero, zero rather than no position at all.
     */
    private double curLng;
    private double curLat;
    private int commentNum;
    private String stateShow;
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public float getStarNum() {
        return starNum;
    }

    public void setStarNum(float starNum) {
        this.starNum = starNum;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarLen() {
        return carLen;
    }

    public void setCarLen(String carLen) {
        this.carLen = carLen;
    }

    public String getCarWeight() {
        return carWeight;
    }

    public void setCarWeight(String carWeight) {
        this.carWeight = carWeight;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getLines() {
        return lines;
    }

    public void setLines(String lines) {
        this.lines = lines;
    }

    public String getJyNum() {
        return jyNum;
    }

    public void setJyNum(String jyNum) {
        this.jyNum = jyNum;
    }

    public String getCurAddr() {
        return curAddr;
    }

    public void setCurAddr(String curAddr) {
        this.curAddr = curAddr;
    }

    public double getCurLng() {
        return curLng;
    }

    public void setCurLng(double curLng) {
        this.curLng = curLng;
    }

    public double getCurLat() {
        return curLat;
    }

    public void setCurLat(double curLat) {
        this.curLat = curLat;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getStateShow() {
        return stateShow;
    }

    public void setStateShow(String stateShow) {
        this.stateShow = stateShow;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
