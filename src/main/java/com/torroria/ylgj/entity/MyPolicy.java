/*
 * A serializable bean for one policy record, judged by its field comments, with a plain getter and
 * setter for each field and no validation, conversion or logic between them, so a value is read
 * back exactly as it was set. String fields start as null and int fields as 0 until set. Amounts,
 * counts, days and distance are kept as text, so any arithmetic on them needs parsing by the
 * caller.
 */
package com.torroria.ylgj.entity;

import java.io.Serializable;

/**
 * Because it implements Serializable and no field is transient, every field here is written when
 * an instance is serialized.
 */
public class MyPolicy implements Serializable{
   private String id;
    /**
     * Stored verbatim; nothing here checks that orderNum, bxNum or reqId are unique or non-empty.
     */
    private String orderNum;
    private String bxNum;
    private String time;		//时间
    private String type;		//类型
    private String startAddr;	//起始地
    private String endAddr;		//目的地
    /**
     * Stored as an int with no range check here, so it reads 0 until setAction is called.
     */
    private int action;
    private String carNum;		//车牌号
    private int payState;		//支付状态
    private String reqId;		//理赔号
    private String bUserName;	//被保人姓名
    private String bPhoneNum;	//被保人手机
    private String bCardType;	//被保人证件类型
    /**
     * Stored as given; no format check ties this value to bCardType.
     */
    private String bCardNum;	//被保人证件号码
    private String freightName;	//货物名称
    private String freightNum;	//货物数量
    private String startTime;	//投保开始时间
    private String arriveDays;	//最迟送货时间天数
    /**
     * Kept as a string rather than a number, so a value like "12.50" is stored and returned
     * unchanged, with no rounding.
     */
    private String bxPrice;	//保费总价
    private String bf;	//保费比例
    private String unit;
    /**
     * A primitive int like payState and action, so an unset refund state reads 0, not null.
     */
    private int refundState;//理赔状态
    private String distance;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getOrderNum() {
        return orderNum;
    }
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
    public String getBxNum() {
        return bxNum;
    }
    public void setBxNum(String bxNum) {
        this.bxNum = bxNum;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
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
    public String getCarNum() {
        return carNum;
    }
    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }
    /**
     * Boxes the primitive field into an Integer; because the field is an int, the result is never
     * null, and 0 comes back when no state was set.
     */
    public Integer getPayState() {
        return payState;
    }
    public void setPayState(int payState) {
        this.payState = payState;
    }
    public String getReqId() {
        return reqId;
    }
    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
    public String getbUserName() {
        return bUserName;
    }
    public void setbUserName(String bUserName) {
        this.bUserName = bUserName;
    }
    public String getbPhoneNum() {
        return bPhoneNum;
    }
    public void setbPhoneNum(String bPhoneNum) {
        this.bPhoneNum = bPhoneNum;
    }
    public String getbCardType() {
        return bCardType;
    }
    public void setbCardType(String bCardType) {
        this.bCardType = bCardType;
    }
    public String getbCardNum() {
        return bCardNum;
    }
    public void setbCardNum(String bCardNum) {
        this.bCardNum = bCardNum;
    }
    public String getFreightName() {
        return freightName;
    }
    public void setFreightName(String freightName) {
        this.freightName = freightName;
    }
    public String getFreightNum() {
        return freightNum;
    }
    public void setFreightNum(String freightNum) {
        this.freightNum = freightNum;
    }
    public String getStartTime() {
        return startTime;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getArriveDays() {
        return arriveDays;
    }
    public void setArriveDays(String arriveDays) {
        this.arriveDays = arriveDays;
    }
    public String getBxPrice() {
        return bxPrice;
    }
    public void setBxPrice(String bxPrice) {
        this.bxPrice = bxPrice;
    }
    public String getBf() {
        return bf;
    }
    public void setBf(String bf) {
        this.bf = bf;
    }
    public String getUnit() {
        return unit;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }
    public int getRefundState() {
        return refundState;
    }
    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }
    public String getDistance() {
        return distance;
    }
    public void setDistance(String distance) {
        this.distance = distance;
    }
    public int getAction() {
        return action;
    }
    public void setAction(int action) {
        this.action = action;
    }

}
