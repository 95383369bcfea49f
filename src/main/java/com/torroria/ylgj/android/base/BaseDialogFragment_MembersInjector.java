/*
 * Dagger MembersInjector for BaseDialogFragment that sets the package-private mDataLayer field
 * from the held Provider. injectMembers throws a NullPointerException for a null instance. The
 * static injectMDataLayer makes the same assignment without that check, using the Provider passed
 * on each call.
 */
package com.torroria.ylgj.android.base;

import com.torroria.ylgj.data.DataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<DataLayer> mDataLayerProvider;

  public BaseDialogFragment_MembersInjector(Provider<DataLayer> mDataLayerProvider) {
    this.mDataLayerProvider = mDataLayerProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<DataLayer> mDataLayerProvider) {
    return new BaseDialogFragment_MembersInjector(mDataLayerProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataLayer = mDataLayerProvider.get();
  }

  public static void injectMDataLayer(BaseDialogFragment instance,
      Provider<DataLayer> mDataLayerProvider) {
    instance.mDataLayer = mDataLayerProvider.get();
  }
}
