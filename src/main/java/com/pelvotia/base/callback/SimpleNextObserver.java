/*
 * Keeps the Disposable from onSubscribe, so the holder can cancel later through dispose(). onNext
 * and onComplete do nothing, and onError only prints the stack trace.
 */
package com.pelvotia.base.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer with empty default handlers, so callers override only what they need.
 */
public class SimpleNextObserver<T> implements Observer<T> {

    private Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

    public Disposable getDisposable() {
        return mDisposable;
    }

    public void dispose() {
        // Skips an observer that was never subscribed or is already disposed, so dispose() can be
        // called repeatedly.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
