package com.mirorix.sxsdk.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * A long toast prepared for one context.
 */
public class ToastUtil {
    private final Toast toast;

    public ToastUtil(Context context, String msg) {
        toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
    }

    public void show() {
        toast.show();
    }
}
