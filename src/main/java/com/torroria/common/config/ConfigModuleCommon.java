package com.torroria.common.config;

import android.app.Application;

/**
 * Static access of the shared modules to what the app configures: the user, base URLs, image
 * loading, pay and OSS settings. The app calls {@link #init(ApplicationCommon)} once in its
 * Application.onCreate, before any screen or request runs.
 */
public class ConfigModuleCommon {
    private static volatile ApplicationCommon sApplicationCommon;

    private ConfigModuleCommon() {
    }

    public static void init(ApplicationCommon applicationCommon) {
        sApplicationCommon = applicationCommon;
    }

    public static boolean isInit() {
        return sApplicationCommon != null;
    }

    public static ApplicationCommon getApplicationCommon() {
        if (sApplicationCommon == null) {
            throw new IllegalStateException("ConfigModuleCommon.init(ApplicationCommon) was not called (Application.onCreate)");
        }
        return sApplicationCommon;
    }

    public static <T> SUser<T> getSUser() {
        return getApplicationCommon().getUser();
    }

    public static String getBaseUrl() {
        return getApplicationCommon().getBaseUrl();
    }

    public static String getYlhApiBaseUrl() {
        return getApplicationCommon().getYlhApiBaseUrl();
    }

    public static String getMallBaseUrl() {
        return getApplicationCommon().getMallBaseUrl();
    }

    public static SImageLoader getSImageLoader() {
        return getApplicationCommon().getImageLoader();
    }

    public static SPayConfig getSPayConfig() {
        return getApplicationCommon().getPayConfig();
    }

    public static SAliOssConfig getSAliOssConfig() {
        return getApplicationCommon().getAliOssConfig();
    }

    public static Application getApplication() {
        return getApplicationCommon().getApplication();
    }
}
