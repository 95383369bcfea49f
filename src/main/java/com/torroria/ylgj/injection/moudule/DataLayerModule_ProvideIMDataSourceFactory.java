/*
 * Adapts DataLayerModule.provideIMDataSource to Dagger's Factory interface, typed as the
 * DataLayer.IMDataSource interface. Each get() calls the module again, and a null answer fails
 * here.
 */
package com.torroria.ylgj.injection.moudule;

import com.torroria.ylgj.data.DataLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataLayerModule_ProvideIMDataSourceFactory implements Factory<DataLayer.IMDataSource> {
  private final DataLayerModule module;

  public DataLayerModule_ProvideIMDataSourceFactory(DataLayerModule module) {
    this.module = module;
  }

  @Override
  public DataLayer.IMDataSource get() {
    // The module returns an IMRepository, but callers see only the IMDataSource type. A null
    // answer throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideIMDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the given module in a new factory for IMDataSource.
   */
  public static Factory<DataLayer.IMDataSource> create(DataLayerModule module) {
    return new DataLayerModule_ProvideIMDataSourceFactory(module);
  }
}
