/*
 * Supplies the OkHttpClient by taking an HttpLoggingInterceptor from its provider and handing it
 * to APIModule.provideHttpClient.
 */
package com.torroria.ylgj.injection.moudule;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APIModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final APIModule module;
  private final Provider<HttpLoggingInterceptor> loggerProvider;

  public APIModule_ProvideHttpClientFactory(APIModule module, Provider<HttpLoggingInterceptor> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logger is fetched inside get(), so every call asks the provider again and builds a new
    // client. A null client throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHttpClient(loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(APIModule module, Provider<HttpLoggingInterceptor> loggerProvider) {
    return new APIModule_ProvideHttpClientFactory(module, loggerProvider);
  }
}
