package com.mirorix.sxsdk.helper;

import android.util.Log;

/**
 * SDK logging under one tag when none is given.
 */
public class Logs {
    private static final String TAG = "sxsdk";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
