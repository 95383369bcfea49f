package com.pelvotia.base.net.response;

/**
 * A view that takes a paged result: success flag, the rows, a tag, a total and the error if any.
 */
public interface SResponseV<T> {

    void onResult(boolean success, T data, Object tag, Object total, Throwable throwable);
}
