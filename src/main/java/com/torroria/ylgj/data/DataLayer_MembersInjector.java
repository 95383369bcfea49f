/*
 * Dagger members injector for DataLayer. It holds one provider for each of the two data-source
 * fields. injectMembers calls get once on each provider and assigns the results to
 * mFreightDataSource and mIMDataSource of the given instance. The static inject methods each set a
 * single field from a provider.
 */
package com.torroria.ylgj.data;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataLayer_MembersInjector implements MembersInjector<DataLayer> {
  private final Provider<DataLayer.FreightDataSource> mFreightDataSourceProvider;

  private final Provider<DataLayer.IMDataSource> mIMDataSourceProvider;

  public DataLayer_MembersInjector(
      Provider<DataLayer.FreightDataSource> mFreightDataSourceProvider,
      Provider<DataLayer.IMDataSource> mIMDataSourceProvider) {
    this.mFreightDataSourceProvider = mFreightDataSourceProvider;
    this.mIMDataSourceProvider = mIMDataSourceProvider;
  }

  public static MembersInjector<DataLayer> create(
      Provider<DataLayer.FreightDataSource> mFreightDataSourceProvider,
      Provider<DataLayer.IMDataSource> mIMDataSourceProvider) {
    return new DataLayer_MembersInjector(mFreightDataSourceProvider, mIMDataSourceProvider);
  }

  @Override
  public void injectMembers(DataLayer instance) {
    // A null instance fails fast with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get returns a new object or a shared one depends on how the provider is bound.
    instance.mFreightDataSource = mFreightDataSourceProvider.get();
    instance.mIMDataSource = mIMDataSourceProvider.get();
  }

  public static void injectMFreightDataSource(
      DataLayer instance, Provider<DataLayer.FreightDataSource> mFreightDataSourceProvider) {
    instance.mFreightDataSource = mFreightDataSourceProvider.get();
  }

  public static void injectMIMDataSource(
      DataLayer instance, Provider<DataLayer.IMDataSource> mIMDataSourceProvider) {
    instance.mIMDataSource = mIMDataSourceProvider.get();
  }
}
