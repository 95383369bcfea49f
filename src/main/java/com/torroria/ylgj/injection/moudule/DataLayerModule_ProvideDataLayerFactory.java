/*
 * Adapts DataLayerModule.provideDataLayer to Dagger's Factory interface. This class holds no
 * DataLayer of its own, so each get() asks the module again, and a null answer is stopped here
 * rather than passed on.
 */
package com.torroria.ylgj.injection.moudule;

import com.torroria.ylgj.data.DataLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataLayerModule_ProvideDataLayerFactory implements Factory<DataLayer> {
  /**
   * The module instance whose provider method get() calls; it is set once at construction.
   */
  private final DataLayerModule module;

  public DataLayerModule_ProvideDataLayerFactory(DataLayerModule module) {
    this.module = module;
  }

  @Override
  public DataLayer get() {
    // A null from provideDataLayer makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideDataLayer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the given module in a new factory.
   */
  public static Factory<DataLayer> create(DataLayerModule module) {
    return new DataLayerModule_ProvideDataLayerFactory(module);
  }
}
