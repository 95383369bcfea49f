/*
 * Thin wrappers over android.util.Log at the debug, info and error levels. String.valueOf turns a
 * null message into the text "null", so Log never receives null. The private constructor keeps the
 * class from being instantiated.
 */
package com.torroria.jmessage.takevideo.utils;

import android.util.Log;

/**
 * Debug logging under one tag ("torroria"), or under the tag given.
 */
public class LogUtils {

    private static final String TAG = "torroria";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
