package com.pelvotia.base.config;

import android.app.Application;

import com.hjq.toast.IToastStyle;

/**
 * Static holder of the base layer's settings, filled once at start-up by the Application:
 * the Application, the API base URL, the request parameters, the file locations and the toast
 * style.
 */
public final class ConfigModuleBase {

    private static Application sApplication;
    private static String sBaseUrl;
    private static SParams sSParams;
    private static SFile sSFile;
    private static IToastStyle sToastStyle;

    private ConfigModuleBase() {
    }

    public static void init(Application application, String baseUrl, SParams params, SFile file,
                            IToastStyle toastStyle) {
        sApplication = application;
        sBaseUrl = baseUrl;
        sSParams = params;
        sSFile = file;
        sToastStyle = toastStyle;
    }

    public static void init(Application application, String baseUrl, SParams params, SFile file) {
        init(application, baseUrl, params, file, null);
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    /**
     * Always ends with "/", as Retrofit needs; null before init.
     */
    public static String getBaseUrl() {
        if (sBaseUrl != null && !sBaseUrl.endsWith("/")) {
            return sBaseUrl + "/";
        }
        return sBaseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static SParams getSParams() {
        return sSParams;
    }

    public static void setSParams(SParams params) {
        sSParams = params;
    }

    public static SFile getSFile() {
        return sSFile;
    }

    public static void setSFile(SFile file) {
        sSFile = file;
    }

    public static IToastStyle getToastStyle() {
        return sToastStyle;
    }

    public static void setToastStyle(IToastStyle toastStyle) {
        sToastStyle = toastStyle;
    }
}
