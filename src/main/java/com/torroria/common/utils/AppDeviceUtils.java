/*
 * Exposes one eagerly created shared instance whose single method reads the device's ANDROID_ID
 * string from the secure system settings through the caller's context.
 */
package com.torroria.common.utils;

import android.content.Context;
import android.provider.Settings;

public class AppDeviceUtils {

    private static final AppDeviceUtils ourInstance = new AppDeviceUtils();

    public static AppDeviceUtils getInstance() {
        return ourInstance;
    }

    private AppDeviceUtils() {
    }

    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
