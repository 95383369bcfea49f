/*
 * Shows a text as a toast and skips null or empty text. Without a context the text goes through
 * the toast library; otherwise it uses the application context and shows on the main thread,
 * either directly or by posting.
 */
package com.torroria.ylgj.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;

/**
 * Short toasts from any thread. Empty texts are not shown.
 */
public class ToastUtil {

    /**
     * Bound to the main looper so that calls from background threads can post the toast there.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    /**
     * Through the app-wide toaster (set up by the Application).
     */
    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.show(msg);
    }

    public static void show(Context context, final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (context == null) {
            show(msg);
            return;
        }
        // The application context keeps the toast from referring to the calling screen; the given
        // context is used only when it has none.
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
