// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.util.PermissionUtils): asks the platform for permissions of the named groups.
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    private PermissionUtils(String... groups) {
        for (String g : groups) {
            if ("android.permission-group.STORAGE".equals(g)) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if ("android.permission-group.CAMERA".equals(g)) {
                permissions.add(Manifest.permission.CAMERA);
            } else if ("android.permission-group.LOCATION".equals(g)) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else if ("android.permission-group.PHONE".equals(g)) {
                permissions.add(Manifest.permission.CALL_PHONE);
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            } else {
                permissions.add(g);
            }
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public static boolean isGranted(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /** asks through the given activity; the callback hears right away when all are already granted */
    public void request(Activity activity) {
        String[] wanted = permissions.toArray(new String[0]);
        if (isGranted(wanted)) {
            if (callback != null) callback.onGranted();
            return;
        }
        android.support.v4.app.ActivityCompat.requestPermissions(activity, wanted, 0x5A);
    }

    /**
     * Never asks the user here: it only reports whether every permission is already granted, and
     * does nothing without a callback, unlike the library, which opens its own activity to request
     * the missing ones.
     */
    public void request() {
        String[] wanted = permissions.toArray(new String[0]);
        if (callback == null) return;
        if (isGranted(wanted)) callback.onGranted();
        else callback.onDenied();
    }
}
