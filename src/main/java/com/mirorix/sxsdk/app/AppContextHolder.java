package com.mirorix.sxsdk.app;

import android.content.Context;

/**
 * Keeps the application context for the SDK's static helpers. Set when the SDK starts and by every
 * SDK screen.
 */
public class AppContextHolder {
    private static Context context;

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }
}
