/*
 * Shows SweetAlert dialogs of five kinds (progress, normal, success, error and warning) plus a
 * custom-image dialog. Each kind has an overload chain that fills in defaults such as a null
 * title, dismissOnClick true and the labels "取消"/"确定". Each chain ends in showDialog with the
 * matching dialog type, while image dialogs end in showImage. The varargs listeners are
 * positional: index 0 handles confirm and index 1 handles cancel. With dismissOnClick true, each
 * listener is wrapped so the dialog closes before the caller's listener runs.
 */
package com.torroria.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.StringUtil;

public class SweetDailogUtil {

    /**
     * 显示等待框
     */
    public static void showProgressSingle(Context context, String content, String btnText, SweetAlertDialog.OnSweetClickListener confirmClickListener) {
        // Passing one listener means only the confirm button gets a handler; the cancel label is
        // null and the confirm label is btnText.
        showProgress(context, true, null, content, null, btnText, confirmClickListener);
    }

    /**
     * 显示等待框
     */
    public static void showProgress(Context context, String content, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        // Default labels are "取消" for cancel and "确定" for confirm, so showDialog shows both
        // buttons.
        showProgress(context, content, "取消", "确定", confirmAndCancelListeners);
    }

    /**
     * 显示等待框
     */
    public static void showProgress(Context context, String content, String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        // Fixes the title to null and dismissOnClick to true for the multi-listener progress
        // overloads.
        showProgress(context, true, null, content, cancelText, confirmText, confirmAndCancelListeners);
    }

    /**
     * 显示等待框
     */
    public static void showProgress(Context context, boolean dismissOnClick, String title, String content, String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        // This is the only step that picks the dialog kind; everything after it is shared in
        // showDialog.
        showDialog(context, SweetAlertDialog.PROGRESS_TYPE, dismissOnClick, title, content, cancelText, confirmText, confirmAndCancelListeners);
    }


    /**
     * 显示提示框
     */
    public static void showNormalSingle(Context context, String content, String btnText, SweetAlertDialog.OnSweetClickListener confirmClickListener) {
        // Same single-button pattern as showProgressSingle, ending in a NORMAL_TYPE dialog.
        showNormal(context, true, null, content, null, btnText, confirmClickListener);
    }

    /**
     * 显示提示框
     */
    public static void showNormal(Context context, String content, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        showNormal(context, content, "取消", "确定", confirmAndCancelListeners);
    }

    /**
     * 显示提示框
     */
    public static void showNormal(Context context, String content, String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        showNormal(context, true, null, content, cancelText, confirmText, confirmAndCancelListeners);
    }

    /**
     * 显示提示框
     */
    public static void showNormal(Context context, boolean dismissOnClick, String title, String content, String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        showDialog(context, SweetAlertDialog.NORMAL_TYPE, dismissOnClick, title, content, cancelText, confirmText, confirmAndCancelListeners);
    }


    /**
     * 显示成功框
     */
    public static void showSuccessSingle(Context context, String content, String btnText, SweetAlertDialog.OnSweetClickListener confirmClickListener) {
        // Same single-button pattern, ending in a SUCCESS_TYPE dialog.
        showSuccess(context, true, null, content, null, btnText, confirmClickListener);
    }

    /**
     * 显示成功框
     */
    public static void showSuccess(Context context, String content, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        showSuccess(context, content, "取消", "确定", confirmAndCancelListeners);
    }

    /**
     * 显示成功框
     */
    public static void showSuccess(Context context, String content, String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        showSuccess(context, true, null, content, cancelText, confirmText, confirmAndCancelListeners);
    }

    /**
     * 显示成功框
     */
    public static void showSuccess(Context context, boolean dismissOnClick, String title, String content, String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        showDialog(context, SweetAlertDialog.SUCCESS_TYPE, dismissOnClick, title, content, cancelText, confirmText, confirmAndCancelListeners);
    }

    /**
     * 显示错误框
     */
    public static void showErrorSingle(Context context, String content, String btnText, SweetAlertDialog.OnSweetClickListener confirmClickListener) {
        // Same single-button pattern, ending in an ERROR_TYPE dialog.
        showError(context, true, null, content, null, btnText, confirmClickListener);
    }

    /**
     * 显示错误框
     */
    public static void showError(Context context, String content, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        showError(context, content, "取消", "确定", confirmAndCancelListeners);
    }

    /**
     * 显示错误框
     */
    public static void showError(Context context, String content, String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        showError(context, true, null, content, cancelText, confirmText, confirmAndCancelListeners);
    }

    /**
     * 显示错误框
     */
    public static void showError(Context context, boolean dismissOnClick, String title, String content, String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        showDialog(context, SweetAlertDialog.ERROR_TYPE, dismissOnClick, title, content, cancelText, confirmText, confirmAndCancelListeners);
    }

    /**
     * 显示提示框
     */
    public static void showWarningSingle(Context context, String content, String btnText, SweetAlertDialog.OnSweetClickListener confirmClickListener) {
        // Resolves to the four-string overload with null cancel text, so the title stays null
        // here, unlike the two-argument showWarning.
        showWarning(context, content, null, btnText, confirmClickListener);
    }

    /**
     * 显示提示框
     */
    public static void showWarning(Context context, String content, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        // The only default chain in this class that supplies a title, "提示".
        showWarning(context, true, "提示", content, "取消", "确定", confirmAndCancelListeners);
    }

    /**
     * 显示提示框
     */
    public static void showWarning(Context context, String content, String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        // The title stays null on this path; the six-string overload is the one that sets a title.
        showWarning(context, null, content, cancelText, confirmText, confirmAndCancelListeners);
    }

    /**
     * 显示提示框
     */
    public static void showWarning(Context context, String title, String content, String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        showWarning(context, true, title, content, cancelText, confirmText, confirmAndCancelListeners);
    }

    /**
     * 显示提示框
     */
    public static void showWarning(Context context, boolean dismissOnClick, String title, String content, String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        showDialog(context, SweetAlertDialog.WARNING_TYPE, dismissOnClick, title, content, cancelText, confirmText, confirmAndCancelListeners);
    }

    /**
     * 显示对话框
     */
    public static void showDialog(Context context, int type, boolean dismissOnClick, String title, String content,
                                  String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        // Returns without showing anything when CheckUtil.checkContextNull flags the context.
        if (CheckUtil.checkContextNull(context)) {
            return;
        }
        // Content text and the cancel button are shown only when their strings are non-empty by
        // StringUtil.isEmpty; the title and confirm text are set as given.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, type)
                .setTitleText(title)
                .setContentText(content)
                .showContentText(!StringUtil.isEmpty(content))
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .showCancelButton(!StringUtil.isEmpty(cancelText));
        // The first listener becomes the confirm handler; the second becomes the cancel handler
        // only when exactly two are given, so with three or more the cancel button gets none.
        if (!CheckUtil.checkArrayIsEmpty(confirmAndCancelListeners)) {
            if (confirmAndCancelListeners.length >= 1) {
                // Without dismissOnClick, the caller's listener is attached directly and itself
                // decides whether the dialog closes.
                if (!dismissOnClick) {
                    sweetAlertDialog.setConfirmClickListener(confirmAndCancelListeners[0]);
                } else {
                    // The wrapper dismisses first, then calls the caller's listener if that entry
                    // is non-null, so a null entry still yields a button that just closes the
                    // dialog.
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // This sweetAlertDialog is the callback's parameter, the dialog whose
                            // button was pressed, and it shadows the outer local.
                            if (sweetAlertDialog != null) {
                                sweetAlertDialog.dismiss();
                            }
                            if (confirmAndCancelListeners[0] != null) {
                                confirmAndCancelListeners[0].onClick(sweetAlertDialog);
                            }

                        }
                    });
                }
            }
            // Exactly two listeners are required here; the same wrapping rule applies to the
            // cancel button.
            if (confirmAndCancelListeners.length == 2) {
                if (!dismissOnClick) {
                    sweetAlertDialog.setCancelClickListener(confirmAndCancelListeners[1]);
                } else {
                    sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            if (sweetAlertDialog != null) {
                                sweetAlertDialog.dismiss();
                            }
                            if (confirmAndCancelListeners[1] != null) {
                                confirmAndCancelListeners[1].onClick(sweetAlertDialog);
                            }

                        }
                    });
                }

            }
        }
        // Reached in every case past the context check, with or without listeners.
        sweetAlertDialog.show();
    }

    /**
     * 显示图片框
     */
    public static void showImageSingle(Context context, Object cover, String btnText, SweetAlertDialog.OnSweetClickListener confirmClickListener) {
        // The cover may be an Integer resource id, a file-path String or a Drawable, as showImage
        // dispatches it.
        showImage(context, true, null, cover, null, btnText, confirmClickListener);
    }

    /**
     * 显示图片框
     */
    public static void showImage(Context context, String cover, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        // showImage substitutes "确定" for the null confirm label, while the cancel button's
        // visibility is decided on the original null cancelText.
        showImage(context, cover, null, null, confirmAndCancelListeners);
    }

    /**
     * 显示图片框
     */
    public static void showImage(Context context, Object cover, String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        // Title null and dismissOnClick true, as in the other three-label chains.
        showImage(context, true, null, cover, cancelText, confirmText, confirmAndCancelListeners);
    }

    /**
     * 显示图片框
     */
    public static void showImage(Context context, boolean dismissOnClick, String title, Object cover, String cancelText, String confirmText, SweetAlertDialog.OnSweetClickListener... confirmAndCancelListeners) {
        // Unlike showDialog, this uses plain null checks and also returns when there is no cover.
        if (context == null || cover == null) {
            return;
        }
        // Empty labels fall back to "确定" and "取消", but showCancelButton tests the caller's
        // cancelText, so an empty cancelText hides the button even though its label defaults to
        // "取消".
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(title)
                .setConfirmText(StringUtil.isEmpty(confirmText) ? "确定" : confirmText)
                .setCancelText(StringUtil.isEmpty(cancelText) ? "取消" : cancelText)
                .showCancelButton(!StringUtil.isEmpty(cancelText));
        // An Integer cover is used as a drawable resource id and a String cover as the path of an
        // image file; any other cover is cast to Drawable and throws ClassCastException if it is
        // not one.
        if (cover instanceof Integer) {
            // The (int) cast unboxes the Integer, which selects the resource-id setter.
            sweetAlertDialog.setCustomImage((int) cover);
        } else if (cover instanceof String) {
            // Drawable.createFromPath returns null when the file is missing or cannot be decoded.
            sweetAlertDialog.setCustomImage(Drawable.createFromPath((String) cover));
        } else {
            sweetAlertDialog.setCustomImage((Drawable) cover);
        }

        // Listener positions and the dismissOnClick wrapping follow showDialog: index 0 confirms,
        // and index 1 cancels only when exactly two are passed.
        if (!CheckUtil.checkArrayIsEmpty(confirmAndCancelListeners)) {
            if (confirmAndCancelListeners.length >= 1) {
                if (!dismissOnClick) {
                    sweetAlertDialog.setConfirmClickListener(confirmAndCancelListeners[0]);
                } else {
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            if (sweetAlertDialog != null) {
                                sweetAlertDialog.dismiss();
                            }
                            // Null listener entries are skipped, as in showDialog.
                            if (confirmAndCancelListeners[0] != null) {
                                confirmAndCancelListeners[0].onClick(sweetAlertDialog);
                            }
                        }
                    });
                }
            }
            if (confirmAndCancelListeners.length == 2) {
                if (!dismissOnClick) {
                    sweetAlertDialog.setCancelClickListener(confirmAndCancelListeners[1]);
                } else {
                    sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            if (sweetAlertDialog != null) {
                                sweetAlertDialog.dismiss();
                            }
                            if (confirmAndCancelListeners[1] != null) {
                                confirmAndCancelListeners[1].onClick(sweetAlertDialog);
                            }
                        }
                    });
                }

            }
        }
        sweetAlertDialog.show();
    }
}
