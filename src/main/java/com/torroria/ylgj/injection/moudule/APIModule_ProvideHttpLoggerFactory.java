/*
 * Supplies the HttpLoggingInterceptor by calling APIModule.provideHttpLogger on every get(), so
 * each call yields a new interceptor set to BASIC.
 */
package com.torroria.ylgj.injection.moudule;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class APIModule_ProvideHttpLoggerFactory implements Factory<HttpLoggingInterceptor> {
  private final APIModule module;

  public APIModule_ProvideHttpLoggerFactory(APIModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // A null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHttpLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(APIModule module) {
    return new APIModule_ProvideHttpLoggerFactory(module);
  }
}
