package com.torroria.ylgj.model;

public class ComPanyAuthResult {
    private DataBean data;
    private int state;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static class DataBean {


    }
}
