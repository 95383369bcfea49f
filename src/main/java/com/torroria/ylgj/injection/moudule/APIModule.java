/*
 * Builds the networking graph in dependency order: the logging interceptor feeds the OkHttp
 * client, and the client plus a Gson converter feed the Retrofit instance that yields FreightAPI.
 * Each provider is marked @Singleton, so one instance is shared per component.
 */
package com.torroria.ylgj.injection.moudule;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torroria.ylgj.api.FreightAPI;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import config.FlavorConfig;
import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ylgj Retrofit API: FreightAPI on FlavorConfig.BASE_URL (which the ylgj.backend system
 * property can point at the backend stand-in), Gson bodies and RxJava2 Observables.
 */
@Module
public class APIModule {
    /**
     * Applied separately to connect, read and write, so each phase of a call may take up to 30
     * seconds.
     */
    static final int TIMEOUT_SECONDS = 30;

    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideHttpLogger() {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines and leaves headers and bodies out of the
        // log.
        logger.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return logger;
    }

    @Provides
    @Singleton
    OkHttpClient provideHttpClient(HttpLoggingInterceptor logger) {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(logger)
                .build();
    }

    @Provides
    @Singleton
    Converter.Factory provideGsonConverter() {
        return GsonConverterFactory.create(new GsonBuilder().create());
    }

    @Provides
    @Singleton
    FreightAPI provideAPI(OkHttpClient client, Converter.Factory converter) {
        // Retrofit rejects a base URL whose path does not end in a slash.
        // RxJava2CallAdapterFactory.create() yields Observables that run the call on the
        // subscribing thread, so callers pick the thread with subscribeOn.
        return new Retrofit.Builder()
                .baseUrl(FlavorConfig.BASE_URL)
                .client(client)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(FreightAPI.class);
    }
}
