/*
 * Collects a model's subscriptions in one CompositeDisposable. Every method is synchronized on the
 * instance, so requests may add or remove them from any thread.
 */
package com.pelvotia.base.m;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The subscriptions a model keeps running; clear() disposes them all.
 */
public class NetHelper {

    private CompositeDisposable mDisposables;

    public synchronized void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // A disposed composite would dispose new items at once, so a fresh one is made here.
        // Because clear() nulls the field, adding after clear() also starts a new set.
        if (mDisposables == null || mDisposables.isDisposed()) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    public synchronized void removeDisposable(Disposable disposable) {
        if (mDisposables != null && disposable != null) {
            mDisposables.remove(disposable);
        }
    }

    public synchronized void clear() {
        if (mDisposables != null) {
            mDisposables.clear();
            mDisposables = null;
        }
    }
}
