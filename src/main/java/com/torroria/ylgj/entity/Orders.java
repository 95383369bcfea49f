/*
 * A serializable order record exposed through public fields with no methods; counts, weights and
 * price are strings, while orderState is an int defaulting to 0.
 */
package com.torroria.ylgj.entity;

import java.io.Serializable;

/**
 * 订单
 */
public class Orders implements Serializable {
    public String id;
    public String startCity;
    public String endCity;
    public String goodsType;
    public String carType;
    public String carLength;
    public String surePeopleNum;//报名人数
    public String totalPeopleNum;//定单需要人数
    public String sureWeightNum;//报名重量
    public String totalWeightNum;//总重量
    public String addr;
    public int orderState;
    public String price;
    public String time;
}
