// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.util.SnackbarUtils): shows and dismisses one Snackbar at a time.
package com.blankj.utilcode.util;

import android.support.design.widget.Snackbar;
import android.view.View;

import java.lang.ref.WeakReference;

public final class SnackbarUtils {
    private static WeakReference<Snackbar> current;

    private SnackbarUtils() {
    }

    public static void show(View parent, CharSequence text) {
        dismiss();
        Snackbar bar = Snackbar.make(parent, text, Snackbar.LENGTH_SHORT);
        current = new WeakReference<>(bar);
        bar.show();
    }

    public static void dismiss() {
        Snackbar bar = current == null ? null : current.get();
        if (bar != null) bar.dismiss();
        current = null;
    }
}
