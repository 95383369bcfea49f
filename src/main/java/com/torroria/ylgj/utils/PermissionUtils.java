package com.torroria.ylgj.utils;

import android.app.Activity;
import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

/**
 * The camera and storage permissions that taking and picking photos needs.
 */
public class PermissionUtils {

    private static final String[] CAMERA_STORAGE = {Permission.CAMERA,
            Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};

    private PermissionUtils() {
    }

    /**
     * True when camera and storage are both granted.
     */
    public static boolean checkCameraScanPermission(Context context) {
        return context != null && XXPermissions.isGranted(context, CAMERA_STORAGE);
    }

    /**
     * Asks for camera and storage; the answer goes to callback.
     */
    public static void cameraStorageRequest(Activity activity, OnPermissionCallback callback) {
        XXPermissions.with(activity).permission(CAMERA_STORAGE).request(callback);
    }
}
