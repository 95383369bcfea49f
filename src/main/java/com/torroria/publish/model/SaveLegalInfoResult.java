/*
 * Holds an int state, a message and an untyped data payload, with isSuccess testing the state.
 */
package com.torroria.publish.model;

/**
 * Reply of fbz/fbzInfo/v1/updateLegalInfo. state 0 means the legal-person info was saved.
 */
public class SaveLegalInfoResult {
    private int state;
    private String message;
    private Object data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * A state absent from the reply leaves the int at its default 0, which this also reports as
     * true.
     */
    public boolean isSuccess() {
        return state == 0;
    }
}
