package com.torroria.ylgj.model;

/**
 * Server answer ({"state","message"}); only FreightAPI/DataLayer name it so far.
 */
public class OrderGPSModel {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
