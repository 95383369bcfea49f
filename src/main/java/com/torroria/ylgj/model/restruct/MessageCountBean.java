package com.torroria.ylgj.model.restruct;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class MessageCountBean {
    private int data;
    private String state;

    public boolean isSuccess() {
        return "0".equals(String.valueOf(state));
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
