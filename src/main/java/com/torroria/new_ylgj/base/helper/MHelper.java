/*
 * Holds a presenter's models in a LinkedHashMap keyed by tag, kept in insertion order, and keeps
 * one data layer in step across them. setDataLayer and putImpl each push the data layer to models,
 * so either may be called first. putImpl destroys any model it replaces. Subscriptions made
 * through bind are collected in one CompositeDisposable. destroy disposes them, destroys every
 * model and forgets the data layer, and a later addSubscribe starts a new composite.
 */
package com.torroria.new_ylgj.base.helper;

import com.torroria.new_ylgj.base.SM;
import com.torroria.ylgj.data.DataLayer;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The models of a new_ylgj presenter: one bound model plus any number under a tag, all given the
 * presenter's data layer. bind() runs a request IO to main and tracks it; destroy() ends the
 * tracked requests and every model's.
 */
public class MHelper {

    /**
     * A private sentinel key, so no tag a caller passes to putImpl can overwrite the bound model.
     */
    private static final Object BIND_TAG = new Object();

    private final Map<Object, SM> mImpls = new LinkedHashMap<>();
    private String mTag;
    private DataLayer mDataLayer;
    private CompositeDisposable mDisposables;

    public void bindTag(String tag) {
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    /**
     * Kept and handed to every model, present and later.
     */
    public void setDataLayer(DataLayer dataLayer) {
        mDataLayer = dataLayer;
        // A null data layer is stored but not pushed, so the models keep the one they already
        // have.
        if (dataLayer != null) {
            for (SM sm : mImpls.values()) {
                sm.setDataLayer(dataLayer);
            }
        }
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    public SM getBindImpl() {
        return mImpls.get(BIND_TAG);
    }

    public void putBindImpl(SM impl) {
        putImpl(BIND_TAG, impl);
    }

    public SM getImpl(Object tag) {
        return mImpls.get(tag);
    }

    public void putImpl(Object tag, SM impl) {
        if (impl == null) {
            return;
        }
        // Only fills in a model that has no data layer, so one the model already carries is kept.
        if (mDataLayer != null && impl.getDataLayer() == null) {
            impl.setDataLayer(mDataLayer);
        }
        SM old = mImpls.put(tag, impl);
        // Replacing a tag's model destroys the previous one, while putting the same instance again
        // leaves it alive.
        if (old != null && old != impl) {
            old.destroy();
        }
    }

    public <T> Observable<T> bind(Observable<T> observable) {
        // doOnSubscribe records the Disposable only when the caller subscribes, so an Observable
        // that is built but never subscribed is not tracked.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addSubscribe(disposable);
                    }
                });
    }

    public synchronized void addSubscribe(Disposable disposable) {
        // Created lazily, and created again after destroy has nulled it.
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    public void destroy() {
        synchronized (this) {
            if (mDisposables != null) {
                // clear disposes every tracked request, and nulling the field makes the next
                // addSubscribe start a new composite.
                mDisposables.clear();
                mDisposables = null;
            }
        }
        for (SM sm : mImpls.values()) {
            if (sm != null) {
                sm.destroy();
            }
        }
        mImpls.clear();
        mDataLayer = null;
    }
}
