package com.torroria.common.config;

import android.app.Application;

import com.hjq.toast.IToastStyle;
import com.pelvotia.base.config.SFile;
import com.pelvotia.base.config.SParams;

/**
 * What the app hands to the shared modules at start (implemented by com.torroria.app.ApplicationApp,
 * given to ConfigModuleCommon.init).
 */
public interface ApplicationCommon {
    <T> SUser<T> getUser();

    SAliOssConfig getAliOssConfig();

    SImageLoader getImageLoader();

    SPayConfig getPayConfig();

    Application getApplication();

    SFile getConfigFile();

    IToastStyle getToastStyle();

    /** Base URL of the common API. */
    String getBaseUrl();

    /** Base URL of the main (ylh-api) API. */
    String getYlhApiBaseUrl();

    /** Base URL of the mall API. */
    String getMallBaseUrl();

    SParams getSParams();
}
