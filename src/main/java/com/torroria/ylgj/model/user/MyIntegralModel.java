package com.torroria.ylgj.model.user;

public class MyIntegralModel {
    private int pointValue;

    public int getPointValue() {
        return pointValue;
    }

    public void setPointValue(int pointValue) {
        this.pointValue = pointValue;
    }
}
