/*
 * Keeps one goods record as mutable fields reached through plain getters and setters, storing
 * exactly what it is given. Because it is Serializable, adding, removing or retyping a field
 * changes the serialVersionUID that Java computes for it, so instances serialized before such a
 * change can no longer be read back.
 */
package com.torroria.ylgj.entity;

import java.io.Serializable;

/**
 * A goods source offered for cargo insurance (filled by JSONUtils.getInsuranceFreights; passed between the insurance screens as a Serializable).
 */
public class Freight implements Serializable {

    private String id;
    private String name;
    private String time;
    /**
     * These are two pairs of counts: sureNum against totalNum, and surePersonNum against
     * totalPersonNum. Nothing here keeps the first of each pair at or below the second, or
     * non-negative, so for example sureNum 5 with totalNum 3 is stored as is.
     */
    private int totalNum;
    private int sureNum;
    private String startAddr;
    private String endAddr;
    private int surePersonNum;
    private int totalPersonNum;
    /**
     * Unit and price, like the three time fields, are kept as strings, so any number or date
     * parsing happens in the code that reads them.
     */
    private String unit;
    private String price;
    private String deliverTime;
    private String arriveLimit;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getSureNum() {
        return sureNum;
    }

    public void setSureNum(int sureNum) {
        this.sureNum = sureNum;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public int getSurePersonNum() {
        return surePersonNum;
    }

    public void setSurePersonNum(int surePersonNum) {
        this.surePersonNum = surePersonNum;
    }

    public int getTotalPersonNum() {
        return totalPersonNum;
    }

    public void setTotalPersonNum(int totalPersonNum) {
        this.totalPersonNum = totalPersonNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getArriveLimit() {
        return arriveLimit;
    }

    public void setArriveLimit(String arriveLimit) {
        this.arriveLimit = arriveLimit;
    }
}
