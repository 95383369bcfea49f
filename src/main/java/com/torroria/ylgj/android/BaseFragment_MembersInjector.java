/*
 * Fills a BaseFragment's DataLayer field as a Dagger MembersInjector. The provider is captured
 * once at construction, and get is asked again on every injection.
 */
package com.torroria.ylgj.android;

import com.torroria.ylgj.data.DataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    /**
     * get runs on each injection, so whether fragments share one DataLayer depends on the
     * provider's binding scope.
     */
    private final Provider<DataLayer> mDataLayerProvider;

    public BaseFragment_MembersInjector(Provider<DataLayer> mDataLayerProvider) {
        this.mDataLayerProvider = mDataLayerProvider;
    }

    public static MembersInjector<BaseFragment> create(Provider<DataLayer> mDataLayerProvider) {
        return new BaseFragment_MembersInjector(mDataLayerProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // A null target is rejected before the provider is touched, so get is never called for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mDataLayer = mDataLayerProvider.get();
    }

    /**
     * Static variant that takes the provider per call, so this one field can be injected without
     * building an injector.
     */
    public static void injectMDataLayer(BaseFragment instance, Provider<DataLayer> mDataLayerProvider) {
        instance.mDataLayer = mDataLayerProvider.get();
    }
}
