/*
 * Reads this app's own PackageInfo from the PackageManager and exposes its version code and name,
 * with fallbacks when the lookup fails.
 */
package com.torroria.ylgj.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed version of this app.
 */
public class SystemVersion {

    private SystemVersion() {
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null is the failure signal both getters test, so callers get 0 or "" instead of an
            // exception.
            return null;
        }
    }

    /**
     * versionCode, or 0 if unknown.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * versionName, or "" if unknown.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
