package com.pelvotia.base.net.exception;

/**
 * A request failure whose message can be shown to the user as it is.
 */
public class ApiException extends RuntimeException {

    private int state = -1;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException(int state, String message) {
        super(message);
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
