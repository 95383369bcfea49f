package com.torroria.ylgj.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The app's small dialogs: a loading dialog with a message, and the customer-service call dialog.
 * One loading dialog at a time.
 */
public class RoundedCornersDialogUtils {

    /** The customer-service number the dialog dials (placeholder). */
    public static final String SERVICE_PHONE = "4000000000";

    private static RoundedCornersDialogUtils sInstance;
    private Dialog mLoadingDialog;

    private RoundedCornersDialogUtils() {
    }

    public static synchronized RoundedCornersDialogUtils getInstance() {
        if (sInstance == null) {
            sInstance = new RoundedCornersDialogUtils();
        }
        return sInstance;
    }

    /**
     * Shows a loading dialog with msg (closing one that is still shown).
     */
    public void showLoading(Activity activity, String msg) {
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(msg == null ? "加载中..." : msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        mLoadingDialog = dialog;
        dialog.show();
    }

    public void dismiss() {
        if (mLoadingDialog != null) {
            try {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } catch (Exception ignore) {
                // the window may already be gone with its activity
            }
            mLoadingDialog = null;
        }
    }

    /**
     * Asks whether to call customer service; "呼叫" opens the dialer with the number.
     */
    public void showServicePhone(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("联系客服")
                .setMessage("客服电话：" + SERVICE_PHONE)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
