package com.torroria.ylgj.model.applybalance;

import java.util.List;

public class UserApplySettles {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {


    }
}
