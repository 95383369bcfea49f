package com.mirorix.sxsdk.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.mirorix.sxsdk.app.AppContextHolder;

/**
 * Device facts sent in request headers.
 */
public class DeviceHelper {
    public static String getDeviceModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getDeviceAndroidVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    /** The Android id of this device, or "" when unknown. */
    public static String getDeviceId() {
        Context ctx = AppContextHolder.getContext();
        if (ctx == null) {
            return "";
        }
        try {
            String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the device has a camera and the app may use it. */
    public static boolean isCameraCanUse() {
        Context ctx = AppContextHolder.getContext();
        if (ctx == null) {
            return false;
        }
        return ctx.checkCallingOrSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
