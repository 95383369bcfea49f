/*
 * Builds and shows SweetAlertDialog confirmation popups on a given Activity, reached through one
 * lazily created shared instance. Each method creates a new dialog that can be cancelled by back
 * press or an outside touch, fills in its texts and shows it at once. On confirm, the dialog is
 * dismissed with animation first, and then either the caller's IClickResult runs or, in the
 * four-argument showPhone, the phone dialer opens. No state is kept between calls, so dialogs are
 * independent of each other.
 */
package com.torroria.common.utils.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelvotia.base.widget.dialog.LoadingDialog;

public class CommonDialogUtil {
    /**
     * Volatile so a thread that sees a non-null value also sees the fully built object, which the
     * double-checked locking in getInstance relies on.
     */
    public static volatile CommonDialogUtil util;
    public LoadingDialog dialog;

    public static CommonDialogUtil getInstance() {
        if (util == null) {
            synchronized (CommonDialogUtil.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and acquiring the lock.
                if (util == null) {
                    util = new CommonDialogUtil();
                }
            }
        }
        return util;
    }

    /**
     * Title is set empty and no cancel text is passed, so only the content and confirm label come
     * from the caller.
     */
    public void showSingleToast(Activity activity, String content, String confirmText, final IClickResult iClickResult) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity);
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.setTitleText("")
                .setContentText(content)
                .setConfirmText(confirmText)
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Dismissal runs before the callback, so the callback can open another
                        // dialog without this one still on screen.
                        sweetAlertDialog.dismissWithAnimation();
                        // A null callback is allowed; confirm then only closes the dialog.
                        if (iClickResult != null) {
                            iClickResult.onclick();
                        }
                    }
                })
                .show();
    }

    /**
     * @param activity
     * @param content
     * @param cancelText
     * @param confirmText
     * @param iClickResult
     */
    public void showPhone(Activity activity, String content, String cancelText, String confirmText, final IClickResult iClickResult) {
        // Same as showSingleToast but with a caller-supplied cancel label; only the confirm button
        // has a listener.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity);
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.setTitleText("")
                .setContentText(content)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        if (iClickResult != null) {
                            iClickResult.onclick();
                        }
                    }
                }).show();
    }

    /**
     * @param activity
     * @param contentText
     * @param cancelText
     * @param confirmText
     */
    public void showPhone(final Activity activity, final String contentText, String cancelText, String confirmText) {
        // The content text doubles as the phone number to dial, so it should hold just the number.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity);
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.setTitleText("")
                .setContentText(contentText)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call, for example content "10086" gives the URI tel:10086.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contentText));
                        activity.startActivity(intent);
                    }
                }).show();
    }

    /**
     * 提示对话框
     *
     * @param activity
     * @param title
     * @param content
     * @param cancelText
     * @param confirmText
     * @param iClickResult
     */
    public void showTipsDialog(Activity activity, String title, String content, String cancelText, String
            confirmText,
                               final IClickResult iClickResult) {
        // The only variant that sets a real title; all others leave it empty.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity);
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.setTitleText(title)
                .setContentText(content)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        if (iClickResult != null) {
                            iClickResult.onclick();
                        }
                    }
                }).show();
    }

    //回调接口
    public interface IClickResult {

        /**
         * Called after the dialog is dismissed on confirm; it takes no arguments.
         */
        void onclick();
    }
}
