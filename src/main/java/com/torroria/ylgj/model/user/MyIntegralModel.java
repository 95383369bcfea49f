package com.torroria.ylgj.model.user;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class MyIntegralModel {
    private int pointValue;

    public int getPointValue() {
        return pointValue;
    }

    public void setPointValue(int pointValue) {
        this.pointValue = pointValue;
    }
}
