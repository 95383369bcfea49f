// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.util.Utils): holds the application that the other helpers use.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;

public final class Utils {
    private static Application sApp;

    private Utils() {
    }

    /**
     * Only stores the application here; the library's init also registers activity lifecycle
     * callbacks.
     */
    public static void init(Context context) {
        if (context != null) sApp = (Application) context.getApplicationContext();
    }

    public static Application getApp() {
        if (sApp != null) return sApp;
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object app = at.getMethod("currentApplication").invoke(null);
            if (app instanceof Application) sApp = (Application) app;
        } catch (Exception e) {
            throw new IllegalStateException("Utils.init(context) was not called", e);
        }
        if (sApp == null) throw new IllegalStateException("Utils.init(context) was not called");
        return sApp;
    }
}
