/*
 * Hands shared common code each app-specific setting through the ApplicationCommon contract. Most
 * getters return another lazily created singleton for user, OSS, image loader, pay, file or
 * params, or a URL constant from FlavorConfig, so the URLs follow the build flavor. The instance
 * itself is built lazily with double-checked locking on a volatile field, so concurrent first
 * calls create it only once.
 */
package com.torroria.app;

import android.app.Application;

import com.hjq.toast.IToastStyle;
import com.hjq.toast.style.ToastQQStyle;
import com.pelvotia.base.config.SFile;
import com.pelvotia.base.config.SParams;
import com.torroria.common.config.ApplicationCommon;
import com.torroria.common.config.SAliOssConfig;
import com.torroria.common.config.SImageLoader;
import com.torroria.common.config.SPayConfig;
import com.torroria.common.config.SUser;

import config.FlavorConfig;

/**
 * Common接口的实现类
 */
public class ApplicationApp implements ApplicationCommon {

    private static volatile ApplicationApp mApplicationApp;

    public static ApplicationApp getInstance() {
        if (mApplicationApp == null) {
            synchronized (ApplicationApp.class) {
                if (mApplicationApp == null) {
                    mApplicationApp = new ApplicationApp();
                }
            }
        }
        return mApplicationApp;
    }

    @Override
    public <T> SUser<T> getUser() {
        // Unchecked cast: the caller's type argument T is not checked against what ConfigUser
        // holds.
        return (SUser<T>) ConfigUser.getInstance();
    }

    @Override
    public SAliOssConfig getAliOssConfig() {
        return ConfigAliOss.getInstance();
    }

    @Override
    public SImageLoader getImageLoader() {
        return ConfigImageLoader.getInstance();
    }

    @Override
    public SPayConfig getPayConfig() {
        return ConfigPay.getInstance();
    }

    @Override
    public Application getApplication() {
        return App.Companion.getInstance();
    }

    @Override
    public SFile getConfigFile() {
        return ConfigFile.getInstance();
    }

    @Override
    public IToastStyle getToastStyle() {
        // Each call builds a new toast style, bound to the application returned by getApplication.
        return new ToastQQStyle(getApplication());
    }

    @Override
    public String getBaseUrl() {
        return FlavorConfig.BASE_URL_COMMON;
    }

    @Override
    public String getYlhApiBaseUrl() {
        return FlavorConfig.BASE_URL;
    }

    @Override
    public String getMallBaseUrl(){
        return FlavorConfig.BASE_MALL_URL;
    }

    @Override
    public SParams getSParams() {
        return ConfigParams.getInstance();
    }

    /**
     * This getter is not an override, so callers need the concrete ApplicationApp type to reach
     * it.
     */
    public String getTaxtUrl() {
        return FlavorConfig.BASE_TAX_URL;
    }
}
