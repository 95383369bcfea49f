package com.pelvotia.base.net.exception;

/**
 * The server answered, but without the data the caller needs.
 */
public class EmptyResponseApiException extends ApiException {

    public EmptyResponseApiException() {
        super("暂无数据");
    }

    public EmptyResponseApiException(String message) {
        super(message);
    }
}
