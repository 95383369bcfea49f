package cn.torroria.mall.library.util.observer;

import io.reactivex.observers.ResourceObserver;

/**
 * An Observer that hands everything to a {@link Callback}.
 */
public class CommonSubscriber<T> extends ResourceObserver<T> {
    private final Callback<T> mCallback;

    public CommonSubscriber(Callback<T> callback) {
        this.mCallback = callback;
    }

    @Override
    public void onNext(T t) {
        if (mCallback != null) mCallback.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (mCallback != null) mCallback.onError(e);
    }

    @Override
    public void onComplete() {
        if (mCallback != null) mCallback.onCompleted();
    }
}
