package com.pelvotia.base.router;

/**
 * Reason a route was stopped, handed to ARouter's InterceptorCallback.onInterrupt.
 */
public class RouterException extends RuntimeException {

    public RouterException(String message) {
        super(message);
    }

    public RouterException(String message, Throwable cause) {
        super(message, cause);
    }
}
