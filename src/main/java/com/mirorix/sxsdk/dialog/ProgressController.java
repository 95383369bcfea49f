/*
 * Wraps an indeterminate ProgressDialog that shows itself as soon as it is constructed and cannot
 * be closed by touching outside it. show and dismiss check isShowing first and swallow runtime
 * errors, so repeating either call does nothing. Setters return this for chaining.
 */
package com.mirorix.sxsdk.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * A progress dialog that is shown when made and shown again whenever its behaviour is set.
 */
public class ProgressController {
    private final ProgressDialog dialog;

    public ProgressController(Context context, String message, boolean showCancelBtn) {
        dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        // A null or empty message falls back to the default loading text.
        dialog.setMessage(TextUtils.isEmpty(message) ? "正在加载..." : message);
        if (showCancelBtn) {
            // The optional negative button cancels the dialog, which also dismisses it.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            d.cancel();
                        }
                    });
        }
        show();
    }

    public ProgressController getController() {
        return this;
    }

    public ProgressController setMessage(String message) {
        // An empty message is ignored and the current text stays.
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        return this;
    }

    /** Whether back closes the dialog; also brings the dialog up again if it was dismissed. */
    public ProgressController setBackPressEnabled(boolean enabled) {
        dialog.setCancelable(enabled);
        show();
        return this;
    }

    public void show() {
        try {
            // The isShowing check makes a second show call a no-op.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (RuntimeException ignored) {
            // the window of a finishing screen
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        try {
            // Dismisses only while showing.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException ignored) {
        }
    }
}
