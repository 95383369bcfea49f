package com.pelvotia.base.net.rx;

import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.exception.ApiException;
import com.pelvotia.base.net.exception.EmptyResponseApiException;

import io.reactivex.functions.Predicate;

/**
 * Lets a successful envelope through and turns any other into an error: a null response gives
 * EmptyResponseApiException, a failed state an ApiException with the server's message.
 */
public class ApiPredicate<T extends ApiModel> implements Predicate<T> {

    @Override
    public boolean test(T t) throws Exception {
        if (t == null) {
            throw new EmptyResponseApiException();
        }
        if (!t.isSuccess()) {
            String msg = t.getMessage();
            throw new ApiException(t.getState(), msg == null || msg.isEmpty() ? "请求失败" : msg);
        }
        return true;
    }
}
