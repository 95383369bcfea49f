/*
 * Supplies the Converter.Factory by calling APIModule.provideGsonConverter on each get(), keeping
 * no copy of its own.
 */
package com.torroria.ylgj.injection.moudule;

import retrofit2.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class APIModule_ProvideGsonConverterFactory implements Factory<Converter.Factory> {
  private final APIModule module;

  public APIModule_ProvideGsonConverterFactory(APIModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    // A null result throws NullPointerException with this message instead of being handed on to
    // Retrofit.
    return Preconditions.checkNotNull(
        module.provideGsonConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(APIModule module) {
    return new APIModule_ProvideGsonConverterFactory(module);
  }
}
