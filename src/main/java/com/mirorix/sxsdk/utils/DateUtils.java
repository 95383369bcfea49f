package com.mirorix.sxsdk.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.mirorix.sxsdk.dialog.ProgressController;
import com.mirorix.sxsdk.helper.DialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Dates of the certification forms ("yyyy-MM-dd"), the ID number check, a click guard, picked
 * file paths and the loading dialog of the web pages.
 */
public class DateUtils {
    private static final String LONG_TERM = "长期有效";
    private static long lastClick;
    private static final WeakHashMap<Activity, LoadingHelper> LOADINGS = new WeakHashMap<>();
    private static DateUtils instance;

    public static DateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DateUtils();
        }
        return instance;
    }

    /** Called when a screen that shows documents opens; nothing is kept about it. */
    public void onEnter(Activity activity) {
    }

    /** False for a second click within 1 s. */
    public static synchronized boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - lastClick < 1000) {
            return false;
        }
        lastClick = now;
        return true;
    }

    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String currentDate() {
        return getToday();
    }

    /**
     * Whether date is later than reference. "长期有效" counts as later than any date; an empty or
     * unreadable date is not later.
     */
    public static boolean isAfter(String date, String reference) {
        if (LONG_TERM.equals(date) || "9999-12-31".equals(date)) {
            return true;
        }
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(reference)) {
            return false;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setLenient(false);
            return f.parse(date.replace('.', '-')).after(f.parse(reference.replace('.', '-')));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * An 18-character mainland ID number: a valid birth date and the ISO 7064 check character.
     *
     * @throws ParseException when the birth date part cannot be read
     */
    public static boolean isValidIdCard(String id) throws ParseException {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        f.setLenient(false);
        Date birth = f.parse(id.substring(6, 14));
        if (birth.after(new Date())) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(id.charAt(17)) == checks[sum % 11];
    }

    /**
     * A local file path for a picked or captured picture. Content the app cannot read as a file is
     * copied into its cache first. Returns "" when nothing can be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath() == null ? "" : uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String path = c.getString(0);
                if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
        }
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return "";
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    public static LoadingHelper getLoadingHelper(Activity activity) {
        synchronized (LOADINGS) {
            Iterator<Activity> it = LOADINGS.keySet().iterator();
            while (it.hasNext()) {
                Activity a = it.next();
                if (a != null && a.isDestroyed()) {
                    it.remove();
                }
            }
            LoadingHelper helper = LOADINGS.get(activity);
            if (helper == null) {
                helper = new LoadingHelper();
                LOADINGS.put(activity, helper);
            }
            return helper;
        }
    }

    /** The loading dialog of one screen; safe to call from any thread. */
    public static class LoadingHelper {
        private ProgressController controller;

        public void show(final Activity activity, final boolean cancelable) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (controller == null) {
                        controller = DialogHelper.createProgressDialog(activity, "正在加载...", false);
                    }
                    controller.setBackPressEnabled(cancelable);
                }
            });
        }

        public void dismiss(Activity activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (controller != null) {
                        controller.dismiss();
                        controller = null;
                    }
                }
            });
        }
    }
}
