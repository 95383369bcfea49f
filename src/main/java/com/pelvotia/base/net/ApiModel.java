/*
 * Holds a server reply's state code, message and payload. isSuccess only compares the state with
 * STATE_SUCCESS.
 */
package com.pelvotia.base.net;

import java.io.Serializable;

/**
 * Response envelope {state, message, data}. State 0 means success.
 */
public class ApiModel<T> implements Serializable {

    public static final int STATE_SUCCESS = 0;

    /**
     * Starts at -1, so an envelope whose state was never set reads as a failure.
     */
    private int state = -1;
    private String message;
    private T data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * A state that is not a number is stored as -1 (failure).
     */
    public void setState(String state) {
        try {
            // Whitespace is trimmed first, so " 0 " becomes 0. Null and non-numbers such as "ok"
            // both end at -1.
            this.state = Integer.parseInt(state == null ? "" : state.trim());
        } catch (NumberFormatException e) {
            this.state = -1;
        }
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return state == STATE_SUCCESS;
    }

    @Override
    public String toString() {
        return "ApiModel{state=" + state + ", message='" + message + "', data=" + data + '}';
    }
}
