package com.mirorix.sxsdk.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps a screen that shows identity documents out of screen recordings.
 */
public class ScreenRecordHelper {
    public static void prevent(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
