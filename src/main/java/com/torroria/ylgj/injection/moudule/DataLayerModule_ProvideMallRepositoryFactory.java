/*
 * Adapts DataLayerModule.provideMallRepository to Dagger's Factory interface. It serves the value
 * as DataLayer.FreightDataSource, so the method name and the served type differ. Each get() calls
 * the module again.
 */
package com.torroria.ylgj.injection.moudule;

import com.torroria.ylgj.data.DataLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataLayerModule_ProvideMallRepositoryFactory implements Factory<DataLayer.FreightDataSource> {
  private final DataLayerModule module;

  public DataLayerModule_ProvideMallRepositoryFactory(DataLayerModule module) {
    this.module = module;
  }

  @Override
  public DataLayer.FreightDataSource get() {
    // The module builds a MallRepository, which is handed out as FreightDataSource. A null answer
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMallRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataLayer.FreightDataSource> create(DataLayerModule module) {
    return new DataLayerModule_ProvideMallRepositoryFactory(module);
  }
}
