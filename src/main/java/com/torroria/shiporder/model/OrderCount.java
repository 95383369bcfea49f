/*
 * Order counts for four states, each an int with a getter and setter. A count that is never set
 * stays 0. Nothing ties the four together or rejects negative values, so the sum is not checked
 * against any total.
 */
package com.torroria.shiporder.model;

/**
 * Desc: 订单几个状态下的数量model类
 */
public class OrderCount {


    /**
     * loadNum : 0
     * transitNum : 1
     * confirmNum : 40
     * paidNum : 15
     */

    private int loadNum;//待装货
    private int transitNum;//在途中
    private int confirmNum;//待收货
    private int paidNum;//待付款

    public int getLoadNum() {
        return loadNum;
    }

    public void setLoadNum(int loadNum) {
        this.loadNum = loadNum;
    }

    public int getTransitNum() {
        return transitNum;
    }

    public void setTransitNum(int transitNum) {
        this.transitNum = transitNum;
    }

    public int getConfirmNum() {
        return confirmNum;
    }

    public void setConfirmNum(int confirmNum) {
        this.confirmNum = confirmNum;
    }

    public int getPaidNum() {
        return paidNum;
    }

    public void setPaidNum(int paidNum) {
        this.paidNum = paidNum;
    }
}
