/*
 * Holds a pay-way confirmation reply as a Serializable bean with an int state, a message and a
 * String data field kept as received. An unset state reads as 0, the same as an explicit 0.
 */
package com.torroria.common.model.pay;

import java.io.Serializable;

/** Reply of confirming the pay way of an order: state 0 = success. */
public class SurePayWayModel implements Serializable {
    private int state;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
