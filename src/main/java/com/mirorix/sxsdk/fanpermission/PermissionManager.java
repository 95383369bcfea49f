/*
 * Collects permissions in insertion order, then request() finds those not yet granted. With none
 * missing, success is reported at once. Below Android 6.0, or with a null or finishing activity,
 * the missing ones fail immediately. Otherwise a headless RequestFragment is added to ask the
 * system, and its answer returns through onResult. fail hands the refused permissions to the
 * callback and, only if deniedDialog or settingTip was called, may also show a dialog leading to
 * the app's settings page. The callback and dialog settings must be set before request().
 */
package com.mirorix.sxsdk.fanpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks for runtime permissions and reports through a PermissionCallback. When some are refused it
 * can show a dialog that leads to the app's settings page.
 */
public class PermissionManager {
    private final Activity activity;
    /**
     * A LinkedHashSet drops repeats while keeping order, so adding CAMERA twice asks for it once.
     */
    private final Set<String> permissions = new LinkedHashSet<>();
    private PermissionCallback callback;
    private final DialogConfig dialogConfig = new DialogConfig();

    private PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(Activity activity) {
        return new PermissionManager(activity);
    }

    public PermissionManager permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionManager addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionManager callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionManager setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Settings of the dialog shown when permissions are refused. */
    public DialogConfig deniedDialog() {
        // Calling this turns the refusal dialog on; without a call to it or to settingTip, fail
        // never shows one.
        dialogConfig.show = true;
        return dialogConfig;
    }

    public DialogConfig settingTip() {
        dialogConfig.show = true;
        return dialogConfig;
    }

    public static String getAppName(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // A null label or any exception gives an empty string.
            CharSequence label = context.getPackageManager().getApplicationLabel(info);
            return label == null ? "" : label.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public void request() {
        final List<String> missing = missing();
        if (missing.isEmpty()) {
            if (callback != null) callback.permissionRequestSuccess();
            return;
        }
        // Runtime permission prompts exist only from API 23. Below that, the missing permissions
        // fail with an empty denied list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity == null || activity.isFinishing()) {
            fail(missing, new ArrayList<String>());
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.manager = this;
        // Only the missing permissions are asked; ones already granted take no part in the result.
        fragment.toAsk = missing.toArray(new String[0]);
        // The tag is made unique with nanoTime so overlapping requests do not share a tag.
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        fm.beginTransaction().add(fragment, "sxsdk_permission_" + System.nanoTime()).commitAllowingStateLoss();
    }

    private List<String> missing() {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            // With a null activity, every permission counts as missing, and request then sends
            // them all to fail.
            if (activity == null || activity.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        return list;
    }

    void onResult(String[] asked, int[] results) {
        List<String> failed = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            // A results array shorter than the asked list counts the extra entries as failed. For
            // example, asked [CAMERA, STORAGE] with results [GRANTED] fails STORAGE only.
            if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                failed.add(asked[i]);
                // A refusal for which the system no longer offers a rationale is also put in
                // denied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !activity.shouldShowRequestPermissionRationale(asked[i])) {
                    denied.add(asked[i]);
                }
            }
        }
        if (failed.isEmpty()) {
            if (callback != null) callback.permissionRequestSuccess();
        } else {
            fail(failed, denied);
        }
    }

    private void fail(List<String> failed, List<String> denied) {
        if (callback != null) {
            String[] failedArray = failed.toArray(new String[0]);
            // The failed list is passed both as the failed argument and as the missed argument.
            callback.permissionRequestFail(failedArray, denied.toArray(new String[0]), failedArray);
        }
        // The dialog needs show (set by deniedDialog or settingTip), showDialog (true unless
        // turned off) and a live activity.
        if (dialogConfig.show && dialogConfig.showDialog && activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage(dialogConfig.message)
                    .setCancelable(dialogConfig.cancelable)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the system details page for this package; if starting it
                            // throws, the error is ignored.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                            try {
                                activity.startActivity(intent);
                            } catch (RuntimeException ignored) {
                            }
                        }
                    }).show();
        }
    }

    /** Text and behaviour of the refusal dialog. */
    public class DialogConfig {
        /**
         * Set only by deniedDialog or settingTip; showDialog defaults to true, and fail needs
         * both.
         */
        boolean show;
        boolean showDialog = true;
        boolean cancelable = true;
        String message = "请前往设置中打开相关权限，否则功能无法正常运行！";

        public DialogConfig setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        public DialogConfig setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogConfig setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Returns to the manager so a chain can continue, as in
         * with(a).permission(p).deniedDialog().setMessage(m).done().request().
         */
        public PermissionManager done() {
            return PermissionManager.this;
        }
    }

    /** Headless fragment that receives the system's answer. */
    public static class RequestFragment extends Fragment {
        PermissionManager manager;
        String[] toAsk;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored by the system without a manager asks for nothing and removes
            // itself.
            if (manager == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Request code 77; onRequestPermissionsResult does not check it.
            requestPermissions(toAsk, 77);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (manager != null) {
                // An empty permissions array from the system falls back to the asked list.
                // onResult then counts every entry as failed because the results array is shorter.
                manager.onResult(perms.length == 0 ? toAsk : perms, grantResults);
                // Clearing the manager makes the result be reported at most once; the fragment
                // removes itself either way.
                manager = null;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
