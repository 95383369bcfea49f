/*
 * Base presenter that reaches its view only through a WeakReference, which lets the view be
 * collected while work is still running. Every view helper here does nothing once getV() returns
 * null. Models live in an MHelper that is created on first use and tagged with the presenter's
 * class name; the bind, put and get methods are typed shortcuts into it. destroy() clears the
 * presenter's own subscriptions, ends every model's tasks and drops the view. After that, getV()
 * is null and a later getMHelper() call starts a new, empty helper.
 */
package com.pelvotia.base.p;

import android.content.Context;
import android.os.Bundle;

import com.pelvotia.base.m.SM;
import com.pelvotia.base.p.helper.MHelper;
import com.pelvotia.base.v.SV;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: holds its view weakly and its models in an MHelper; destroy() ends the models'
 * requests and lets the view go.
 */
public class BasePImpl<V extends SV> implements SP {

    /** Log tag: the presenter's simple class name. */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Created only by the first getMHelper() call; set back to null by destroy().
     */
    private MHelper mMHelper;
    private WeakReference<V> mWeakV;
    private CompositeDisposable mDisposables;

    public BasePImpl(V v) {
        // A null view leaves mWeakV null, so getV() returns null from the start.
        if (v != null) {
            mWeakV = new WeakReference<>(v);
        }
    }

    protected MHelper getMHelper() {
        if (mMHelper == null) {
            mMHelper = new MHelper();
            mMHelper.bindTag(getClass().getName());
        }
        return mMHelper;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public V getV() {
        return mWeakV != null ? mWeakV.get() : null;
    }

    /**
     * Keeps a subscription of this presenter's own (timers, text watchers); destroy() ends it.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    @Override
    public void destroy() {
        if (mDisposables != null) {
            // clear() disposes every held subscription; the set is then dropped, and a later
            // addDisposable makes a fresh one.
            mDisposables.clear();
            mDisposables = null;
        }
        if (mMHelper != null) {
            mMHelper.destroy();
            mMHelper = null;
        }
        if (mWeakV != null) {
            mWeakV.clear();
            mWeakV = null;
        }
    }

    @SuppressWarnings("unchecked")
    protected <M extends SM> M getBindMImpl() {
        // The cast is unchecked: if M differs from the type given to putBindMImpl, the
        // ClassCastException surfaces at the caller's assignment.
        return (M) getMHelper().getBindImpl();
    }

    @SuppressWarnings("unchecked")
    protected <M extends SM> M getMImpl(Object tag) {
        return (M) getMHelper().getImpl(tag);
    }

    protected <M extends SM> void putBindMImpl(M mImpl) {
        getMHelper().putBindImpl(mImpl);
    }

    protected <M extends SM> void putMImpl(M mImpl, Object tag) {
        getMHelper().putImpl(tag, mImpl);
    }

    /**
     * Null once the view has been collected or destroy() has run.
     */
    protected Context getContext() {
        return getV() != null ? getV().getHostContext() : null;
    }

    protected void showToast(String toast) {
        if (getV() != null) {
            getV().showToast(toast);
        }
    }

    protected void showLoadingDialog() {
        if (getV() != null) {
            getV().showLoadingDialog();
        }
    }

    protected void showLoadingDialog(String msg) {
        if (getV() != null) {
            getV().showLoadingDialog(msg);
        }
    }

    protected void hideLoadingDialog() {
        if (getV() != null) {
            getV().hideLoadingDialog();
        }
    }
}
