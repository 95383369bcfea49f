/*
 * Base presenter that holds weak references to its view and its DataLayer. It delegates Observable
 * binding and model storage to a lazily created MHelper tagged with the concrete class name.
 * setDataLayer forwards the DataLayer to the helper, and putBindMImpl and putMImpl hand the
 * current DataLayer to each model before storing it, so models added after setDataLayer receive
 * it. The view-facing helpers (context, toast, loading dialog) do nothing or return null once the
 * view has been collected or destroy has run.
 */
package com.torroria.new_ylgj.base;

import android.content.Context;
import android.os.Bundle;

import com.torroria.new_ylgj.base.helper.MHelper;
import com.torroria.ylgj.data.DataLayer;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;

public class BasePImpl<V extends SV> implements SP {

    /**
     * Created on the first getMHelper call. destroy nulls it, and any later call creates a fresh
     * one.
     */
    private MHelper mMHelper;
    private WeakReference<V> mWeakV;
    private WeakReference<DataLayer> mWeakDataLayer;

    public BasePImpl(V v) {
        // A new instance has no stored view, so any non-null view is kept; a null view leaves getV
        // returning null.
        if (v != null && mWeakV == null) {
            mWeakV = new WeakReference<>(v);
        }
    }

    protected MHelper getMHelper() {
        if (mMHelper == null) {
            mMHelper = new MHelper();
            // The tag is the runtime subclass name, not BasePImpl.
            mMHelper.bindTag(getClass().getName());
        }
        return mMHelper;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {

    }

    @Override
    public void setDataLayer(DataLayer dataLayer) {
        if (dataLayer != null) {
            // Only the first DataLayer is kept here, but every non-null one is still passed on to
            // the helper.
            if (mWeakDataLayer == null) {
                mWeakDataLayer = new WeakReference<>(dataLayer);
            }
            getMHelper().setDataLayer(dataLayer);
        }
    }

    @Override
    public V getV() {
        return mWeakV != null ? mWeakV.get() : null;
    }

    @Override
    public Observable bind(Observable observable) {
        return getMHelper().bind(observable);
    }

    @Override
    public DataLayer getDataLayer() {
        return mWeakDataLayer != null ? mWeakDataLayer.get() : null;
    }

    @Override
    public void destroy() {
        // The helper is destroyed and dropped, then both weak references are cleared, after which
        // getV and getDataLayer return null.
        if (mMHelper != null) {
            mMHelper.destroy();
            mMHelper = null;
        }
        if (mWeakDataLayer != null) {
            mWeakDataLayer.clear();
            mWeakDataLayer = null;
        }
        if (mWeakV != null) {
            mWeakV.clear();
            mWeakV = null;
        }
    }

    protected <M extends SM> M getBindMImpl() {
        // This is an unchecked cast, so a caller expecting the wrong model type gets a
        // ClassCastException where it uses the result, not here.
        return getMHelper() != null ? (M) getMHelper().getBindImpl() : null;
    }

    protected <M extends SM> M getMImpl(Object tag) {
        return getMHelper() != null ? (M) getMHelper().getImpl(tag) : null;
    }

    protected <M extends SM> void putBindMImpl(M mImpl) {
        if (getMHelper() != null) {
            // The model receives whatever DataLayer is current at insertion time; BaseMImpl
            // ignores a null one.
            mImpl.setDataLayer(getDataLayer());
            getMHelper().putBindImpl(mImpl);
        }
    }

    protected <M extends SM> void putMImpl(M mImpl, Object tag) {
        if (getMHelper() != null) {
            mImpl.setDataLayer(getDataLayer());
            getMHelper().putImpl(tag, mImpl);
        }
    }

    protected Context getContext() {
        return getV() != null ? getV().getHostContext() : null;
    }

    protected void showToast(String toast) {
        if (getV() != null) {
            getV().showToast(toast);
        }
    }

    protected void showLoadingDialog() {
        showLoadingDialog("加载中...");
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
