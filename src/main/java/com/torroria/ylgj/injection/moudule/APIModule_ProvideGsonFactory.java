/*
 * Supplies Gson by calling APIModule.provideGson afresh on each get(), with nothing cached here.
 */
package com.torroria.ylgj.injection.moudule;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class APIModule_ProvideGsonFactory implements Factory<Gson> {
  private final APIModule module;

  public APIModule_ProvideGsonFactory(APIModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null from the module raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(APIModule module) {
    return new APIModule_ProvideGsonFactory(module);
  }
}
