/*
 * Dagger members injector that fills BaseActivity.mDataLayer from a Provider. injectMembers
 * rejects a null instance with a NullPointerException and asks the provider again on each call.
 * Whether activities share one DataLayer depends on how its binding is scoped.
 */
package com.torroria.ylgj.android;

import com.torroria.ylgj.data.DataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<DataLayer> mDataLayerProvider;

    public BaseActivity_MembersInjector(Provider<DataLayer> mDataLayerProvider) {
        this.mDataLayerProvider = mDataLayerProvider;
    }

    public static MembersInjector<BaseActivity> create(Provider<DataLayer> mDataLayerProvider) {
        return new BaseActivity_MembersInjector(mDataLayerProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mDataLayer = mDataLayerProvider.get();
    }

    /**
     * Same assignment as injectMembers, without the null check.
     */
    public static void injectMDataLayer(BaseActivity instance,
            Provider<DataLayer> mDataLayerProvider) {
        instance.mDataLayer = mDataLayerProvider.get();
    }
}
