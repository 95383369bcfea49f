package com.pelvotia.base.net.response;

import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.exception.ApiException;
import com.pelvotia.base.net.exception.EmptyResponseApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that reports once through onResult(success, data, tag, error). An ApiModel with a
 * failed state counts as a failure (the model is still passed as data); on every failure the
 * error is non-null and carries a message fit to show.
 */
public abstract class ApiResponse<T> implements Observer<T> {

    private final Object mTag;
    private boolean mGotValue;

    public ApiResponse() {
        this(null);
    }

    public ApiResponse(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        mGotValue = true;
        if (t instanceof ApiModel && !((ApiModel) t).isSuccess()) {
            ApiModel model = (ApiModel) t;
            String msg = model.getMessage();
            onResult(false, t, mTag, new ApiException(model.getState(),
                    msg == null || msg.isEmpty() ? "请求失败" : msg));
            return;
        }
        onResult(true, t, mTag, null);
    }

    @Override
    public void onError(Throwable e) {
        mGotValue = true;
        if (e == null) {
            e = new ApiException("请求失败");
        } else if (e.getMessage() == null) {
            e = new ApiException("请求失败", e);
        }
        onResult(false, null, mTag, e);
    }

    @Override
    public void onComplete() {
        // A stream that ends without any value (a filter dropped it) still gets one answer.
        if (!mGotValue) {
            mGotValue = true;
            onResult(false, null, mTag, new EmptyResponseApiException());
        }
    }

    public abstract void onResult(boolean success, T data, Object tag, Throwable throwable);
}
