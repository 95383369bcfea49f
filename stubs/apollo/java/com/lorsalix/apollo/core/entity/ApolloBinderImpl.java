/*
 * Stand-in for the Apollo event bus (lsxiao Apollo 1.x, renamed to com.lorsalix): collects the
 * subscriptions made for one bound object and disposes of them on unbind().
 */
package com.lorsalix.apollo.core.entity;

import com.lorsalix.apollo.core.contract.ApolloBinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ApolloBinderImpl implements ApolloBinder {
    private final Object mObject;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private int mCount;
    private boolean mUnbind;

    public ApolloBinderImpl(Object object) {
        mObject = object;
    }

    public Object getObject() {
        return mObject;
    }

    public void add(Disposable disposable) {
        mCount++;
        mDisposables.add(disposable);
    }

    /** How many subscriptions were added (the generated binder adds none for classes it does not know). */
    public int size() {
        return mCount;
    }

    @Override
    public synchronized void unbind() {
        if (mUnbind) return;
        mUnbind = true;
        mDisposables.dispose();
    }

    @Override
    public synchronized boolean isUnbind() {
        return mUnbind;
    }
}
