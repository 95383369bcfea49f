/*
 * Serves as the base for RxJava observers that only need onNext. It keeps the subscription handed
 * to onSubscribe so that dispose can cancel it later, logs errors at warn level, and ignores
 * completion.
 */
package cn.torroria.mall.library.util.callback;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer where only onNext has to be written; errors are logged.
 */
public abstract class SimpleObservable<T> implements Observer<T> {
    private Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        // Each new subscription replaces the stored one, so if one instance is subscribed to two
        // streams, dispose cancels only the last.
        mDisposable = d;
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        Log.w("SimpleObservable", "request failed", e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * Stops receiving.
     */
    public void dispose() {
        // Does nothing before onSubscribe has run, or when the stream is already disposed.
        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
    }
}
