/*
 * Base model helper that runs RxJava Observables on the io scheduler and delivers their results on
 * the Android main thread. It collects each subscription's Disposable so that destroy can cancel
 * them together. The DataLayer is held only through a weak reference, so getDataLayer returns null
 * once that object is collected or after destroy.
 */
package com.torroria.new_ylgj.base;

import com.torroria.ylgj.data.DataLayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class BaseMImpl implements SM {
    private WeakReference<DataLayer> mWeakDataLayer;
    /**
     * Created lazily on the first subscription; it is null before that and after destroy.
     */
    private CompositeDisposable disposables;

    @Override
    public void addSubscribe(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public <T> Observable<T> bind(Observable<T> observable) {
        // The Disposable is recorded in doOnSubscribe, so nothing is tracked until a caller
        // actually subscribes to the returned Observable.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addSubscribe(disposable);
                    }
                });
    }

    @Override
    public void setDataLayer(DataLayer dataLayer) {
        // Only the first non-null DataLayer is kept, and later calls are ignored until destroy
        // resets the reference.
        if (dataLayer != null && mWeakDataLayer == null) {
            mWeakDataLayer = new WeakReference<>(dataLayer);
        }
    }

    @Override
    public DataLayer getDataLayer() {
        return mWeakDataLayer != null ? mWeakDataLayer.get() : null;
    }

    @Override
    public void destroy() {
        if (disposables != null) {
            // clear disposes every tracked subscription, and nulling the field lets a later
            // addSubscribe start a new container.
            disposables.clear();
            disposables = null;
        }
        if (mWeakDataLayer != null) {
            mWeakDataLayer.clear();
            mWeakDataLayer = null;
        }
    }
}
