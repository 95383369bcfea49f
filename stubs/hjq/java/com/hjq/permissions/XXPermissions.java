// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): checks permissions, asks the platform for the
// missing ones through a headless fragment, and calls back with the answer.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(android.support.v4.app.Fragment fragment) {
        return new XXPermissions(fragment.getActivity());
    }

    public XXPermissions permission(String... names) {
        for (String p : names) add(p);
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] g : groups) permission(g);
        return this;
    }

    public XXPermissions permission(List<String> names) {
        for (String p : names) add(p);
        return this;
    }

    private void add(String p) {
        if ("android.permission-group.STORAGE".equals(p)) {
            add(Permission.READ_EXTERNAL_STORAGE);
            add(Permission.WRITE_EXTERNAL_STORAGE);
        } else if ("android.permission-group.LOCATION".equals(p)) {
            add(Permission.ACCESS_FINE_LOCATION);
            add(Permission.ACCESS_COARSE_LOCATION);
        } else if (!permissions.contains(p)) {
            permissions.add(p);
        }
    }

    public void request(final OnPermissionCallback callback) {
        final List<String> denied = new ArrayList<>();
        for (String p : permissions) if (!isGranted(context, p)) denied.add(p);
        if (denied.isEmpty()) {
            if (callback != null) callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            report(context, permissions, callback);
            return;
        }
        RequestFragment.start(activity, permissions, denied, callback);
    }

    private static void report(Context context, List<String> asked, OnPermissionCallback callback) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : asked) (isGranted(context, p) ? granted : denied).add(p);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        // The never flag is always false in this stub, while XXPermissions sets it when a
        // permission has been permanently refused.
        if (!denied.isEmpty()) callback.onDenied(denied, false);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (context.checkPermission(p, android.os.Process.myPid(), android.os.Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return isGranted(context, permissions.toArray(new String[0]));
    }

    /** opens this app's page in the system settings, where the user can grant what was refused */
    public static void startPermissionActivity(Context context, String... permissions) {
        // The permissions are ignored here, and the app-details page is always opened;
        // XXPermissions uses them to choose a settings page, such as a dedicated one for special
        // permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        startPermissionActivity(context, permissions.toArray(new String[0]));
    }

    /** asks for the permissions and hands the answer back; removes itself afterwards */
    public static final class RequestFragment extends Fragment {
        private static int sNextCode = 0x3F00;
        private List<String> all;
        private OnPermissionCallback callback;
        private String[] toAsk;
        private int code;

        static void start(Activity activity, List<String> all, List<String> denied, OnPermissionCallback callback) {
            RequestFragment f = new RequestFragment();
            f.all = new ArrayList<>(all);
            f.callback = callback;
            f.toAsk = denied.toArray(new String[0]);
            f.code = sNextCode++ & 0xFF;
            FragmentManager fm = activity.getFragmentManager();
            fm.beginTransaction().add(f, "XXPermissions" + f.code).commitAllowingStateLoss();
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (toAsk != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(toAsk, code);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != code) return;
            Activity activity = getActivity();
            OnPermissionCallback cb = callback;
            callback = null;
            if (activity != null) {
                activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                report(activity, all, cb);
            }
        }
    }

    static List<String> asList(String... p) {
        return Arrays.asList(p);
    }
}
