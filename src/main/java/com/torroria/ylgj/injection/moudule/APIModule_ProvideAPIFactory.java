/*
 * Supplies FreightAPI to the component by pulling an OkHttpClient and a Converter.Factory from
 * their providers and passing them to APIModule.provideAPI.
 */
package com.torroria.ylgj.injection.moudule;

import com.torroria.ylgj.api.FreightAPI;

import okhttp3.OkHttpClient;
import retrofit2.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APIModule_ProvideAPIFactory implements Factory<FreightAPI> {
  private final APIModule module;
  /**
   * The providers are read inside get(), not at construction, so they can be wired in before their
   * values exist.
   */
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Converter.Factory> converterProvider;

  public APIModule_ProvideAPIFactory(APIModule module, Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public FreightAPI get() {
    // Nothing is cached here, so each get() builds a fresh Retrofit service. A null from
    // provideAPI becomes a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        module.provideAPI(clientProvider.get(), converterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FreightAPI> create(APIModule module, Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterProvider) {
    return new APIModule_ProvideAPIFactory(module, clientProvider, converterProvider);
  }
}
