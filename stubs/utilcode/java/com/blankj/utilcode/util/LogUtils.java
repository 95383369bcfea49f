// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.util.LogUtils): logging with a default tag.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    /**
     * Messages here all use this fixed tag; the library by default tags each with the calling
     * class's name.
     */
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    private static String join(Object... contents) {
        if (contents == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o);
        }
        return sb.toString();
    }

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, join(contents));
    }

    public static void w(Object... contents) {
        Log.w(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void dTag(String tag, Object... contents) {
        Log.d(tag, join(contents));
    }

    public static void iTag(String tag, Object... contents) {
        Log.i(tag, join(contents));
    }

    public static void eTag(String tag, Object... contents) {
        Log.e(tag, join(contents));
    }
}
