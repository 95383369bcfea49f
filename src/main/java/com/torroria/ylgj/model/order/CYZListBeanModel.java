package com.torroria.ylgj.model.order;

import java.util.List;

public class CYZListBeanModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
