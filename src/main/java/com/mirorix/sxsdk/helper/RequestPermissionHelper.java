/*
 * Asks PermissionManager for the camera permission. When it is granted, either already or after
 * the prompt, the action runs; otherwise a toast asks the user to grant camera access. No refusal
 * dialog appears, since deniedDialog is never called.
 */
package com.mirorix.sxsdk.helper;

import android.app.Activity;

import com.mirorix.sxsdk.callback.Action;
import com.mirorix.sxsdk.fanpermission.PermissionCallback;
import com.mirorix.sxsdk.fanpermission.PermissionManager;

/**
 * Runs an action once the camera permission is granted.
 */
public class RequestPermissionHelper {
    public static void requstCameraPermission(Activity activity, final Action action) {
        PermissionManager.with(activity)
                .addPermission(android.Manifest.permission.CAMERA)
                .setCallback(new PermissionCallback() {
                    @Override
                    public void permissionRequestSuccess() {
                        // If the camera permission is already granted, this runs synchronously
                        // inside request().
                        action.call();
                    }

                    @Override
                    public void permissionRequestFail(String[] failed, String[] denied, String[] missed) {
                        ToastHelper.showToast("请授予APP相机权限");
                    }
                })
                .request();
    }
}
