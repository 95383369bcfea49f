/*
 * Holds a driver list answer: an int state and a list of DriverResult.DataBean.RowsBean entries.
 * Each driver has the same fields as a DriverResult row, but here the list sits directly under
 * data, with no rows or token wrapper around it.
 */
package com.torroria.ylgj.model.driver;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class BasicFuncationDriverListModel {
    private int state;
    private List<com.torroria.ylgj.model.driver.DriverResult.DataBean.RowsBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<com.torroria.ylgj.model.driver.DriverResult.DataBean.RowsBean> getData() {
        return data;
    }

    public void setData(List<com.torroria.ylgj.model.driver.DriverResult.DataBean.RowsBean> data) {
        this.data = data;
    }
}
