/*
 * Shows a short toast built from the SDK's stored app context, running it directly on the main
 * thread or posting it there from any other thread.
 */
package com.mirorix.sxsdk.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.mirorix.sxsdk.app.AppContextHolder;

/**
 * Short toasts from any thread; empty messages are not shown.
 */
public class ToastHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg) || AppContextHolder.getContext() == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        // On the main thread the toast is shown at once; elsewhere it is queued on MAIN.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
