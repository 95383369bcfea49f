/*
 * Keeps one lazily created, process-wide instance. It owns a shared OkHttpClient with 30-second
 * timeouts, ParamsInterceptor and then basic logging, plus a Retrofit rebuilt whenever
 * ConfigModuleBase's base URL changes. create() caches one service per interface and checks the
 * URL first, so cached services are dropped together with their Retrofit. reset() clears
 * everything so the next call builds anew.
 */
package com.pelvotia.base.net.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvotia.base.config.ConfigModuleBase;
import com.pelvotia.base.net.interceptor.ParamsInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the app's Retrofit on ConfigModuleBase's base URL, with SParams' interceptor, and hands
 * out one service instance per interface. A change of base URL rebuilds it.
 */
public final class RetrofitFactory {

    /**
     * Used when no base URL is configured, because Retrofit.Builder.baseUrl rejects a missing URL.
     */
    private static final String FALLBACK_BASE_URL = "http://localhost/";
    private static volatile RetrofitFactory sInstance;

    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;
    private OkHttpClient mClient;
    private String mRetrofitBaseUrl;

    private RetrofitFactory() {
    }

    /**
     * Double-checked locking on the volatile field, so racing first calls still share one
     * instance.
     */
    public static RetrofitFactory getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitFactory.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitFactory();
                }
            }
        }
        return sInstance;
    }

    /**
     * The configured base URL, ending with "/".
     */
    public String getBaseUrl() {
        String url = ConfigModuleBase.getBaseUrl();
        // ConfigModuleBase has already added the trailing slash, so only null or empty input needs
        // the fallback.
        return url == null || url.isEmpty() ? FALLBACK_BASE_URL : url;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mClient == null) {
            // The logging interceptor is added after ParamsInterceptor, so the logged request
            // already carries the added headers and parameters.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new ParamsInterceptor())
                    .addInterceptor(logging)
                    .build();
        }
        return mClient;
    }

    public Gson getGson() {
        return new GsonBuilder().serializeNulls().create();
    }

    public synchronized Retrofit getRetrofit() {
        String baseUrl = getBaseUrl();
        // Compares against the URL of the last build. For example, after setBaseUrl switches to
        // another host, the next call rebuilds.
        if (mRetrofit == null || !baseUrl.equals(mRetrofitBaseUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mRetrofitBaseUrl = baseUrl;
            // Services made by the old Retrofit still point at the old URL, so they are dropped
            // and recreated on demand by create.
            mServices.clear();
        }
        return mRetrofit;
    }

    @SuppressWarnings("unchecked")
    public synchronized <S> S create(Class<S> serviceClass) {
        // Called before the cache lookup, so a changed URL empties the cache first.
        Retrofit retrofit = getRetrofit();
        Object service = mServices.get(serviceClass);
        if (service == null) {
            service = retrofit.create(serviceClass);
            mServices.put(serviceClass, service);
        }
        return (S) service;
    }

    /**
     * Drops the client and services, e.g. after the parameters changed.
     */
    public synchronized void reset() {
        // A null mRetrofit alone forces the next getRetrofit to rebuild, and a new client is built
        // along with it.
        mRetrofit = null;
        mClient = null;
        mServices.clear();
    }
}
