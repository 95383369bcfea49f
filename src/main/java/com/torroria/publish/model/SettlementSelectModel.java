/*
 * Holds a settlement choice for display: a type code plus rate and amount strings. The string
 * getters turn null into "", and the type stays 0, neither listed option, until it is set.
 */
package com.torroria.publish.model;

/**
 * 货主高速费结算方式 显示在界面上上的数据model
 */
public class SettlementSelectModel {
    // 1、按百分比（比例）      2、按金额
    private int type;
    private String rate;// 按百分比下的比例
    private String time;// 按金额下的结算金额

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRate() {
        return rate == null ? "" : rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
