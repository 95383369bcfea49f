/*
 * Holds one backend reply as a state code, a message and a typed payload. Subclasses fix the
 * payload type, and isSuccess reads only the state.
 */
package cn.torroria.mall.library.bean;

import java.io.Serializable;

/**
 * The backend's response envelope {state, message, data}; state 0 means success.
 */
public class BaseResp<T> implements Serializable {
    /**
     * Starts at -1, so an envelope built with the no-arg constructor reads as failed until a state
     * is set.
     */
    private int state = -1;
    private String message;
    private T data;

    public BaseResp() {
    }

    public BaseResp(int state, String message, T data) {
        this.state = state;
        this.message = message;
        this.data = data;
    }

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return state == 0;
    }

    @Override
    public String toString() {
        // The payload is printed through its own toString, and a null payload prints as null.
        return "BaseResp{state=" + state + ", message='" + message + "', data=" + data + '}';
    }
}
