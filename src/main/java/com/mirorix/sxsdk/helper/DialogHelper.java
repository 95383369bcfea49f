/*
 * Builds CommDialogs from either of two button-description types. Each description is wrapped in a
 * ButtonAction that forwards the click with the view and the dialog. It also builds a progress
 * dialog and a one-button tip dialog. The createCommDialog variants return their dialog without
 * showing it, while showTipsDialog and createProgressDialog show theirs.
 */
package com.mirorix.sxsdk.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.mirorix.sxsdk.dialog.CommDialog;
import com.mirorix.sxsdk.dialog.ProgressController;

/**
 * Common dialogs of the SDK.
 */
public class DialogHelper {
    /**
     * Uses button descriptions from the dialog.comm package. Left is added before right, and a
     * null side gets no button, so passing only one non-null description gives a single full-width
     * button.
     */
    public static CommDialog createCommDialog(Activity activity, String title, String message,
                                              final com.mirorix.sxsdk.dialog.comm.DialogButtonListener left,
                                              final com.mirorix.sxsdk.dialog.comm.DialogButtonListener right) {
        CommDialog dialog = new CommDialog(activity).setTitleText(title).setMessage(message);
        if (left != null) {
            dialog.addButton(left.getText(), new CommDialog.ButtonAction() {
                @Override
                public void onClick(View v, Dialog d) {
                    // When this runs, CommDialog has already dismissed the dialog.
                    left.onButtonClick(v, d);
                }
            });
        }
        if (right != null) {
            dialog.addButton(right.getText(), new CommDialog.ButtonAction() {
                @Override
                public void onClick(View v, Dialog d) {
                    right.onButtonClick(v, d);
                }
            });
        }
        return dialog;
    }

    /**
     * The same layout for descriptions from the widget.dialog package: the label comes from
     * getText and clicks go to their onClick.
     */
    public static CommDialog createCommDialog(Activity activity, String title, String message,
                                              final com.mirorix.sxsdk.widget.dialog.DialogButtonListener left,
                                              final com.mirorix.sxsdk.widget.dialog.DialogButtonListener right) {
        CommDialog dialog = new CommDialog(activity).setTitleText(title).setMessage(message);
        if (left != null) {
            dialog.addButton(left.getText(), new CommDialog.ButtonAction() {
                @Override
                public void onClick(View v, Dialog d) {
                    left.onClick(v, d);
                }
            });
        }
        if (right != null) {
            dialog.addButton(right.getText(), new CommDialog.ButtonAction() {
                @Override
                public void onClick(View v, Dialog d) {
                    right.onClick(v, d);
                }
            });
        }
        return dialog;
    }

    /** Makes and shows a progress dialog. */
    public static ProgressController createProgressDialog(Context context, String message, boolean showCancelBtn) {
        ProgressController controller = new ProgressController(context, message, showCancelBtn);
        // The constructor has already shown the dialog, so this call finds it showing and does
        // nothing.
        controller.show();
        return controller;
    }

    public static CommDialog showTipsDialog(Activity activity, String message) {
        // A titled tip with one confirm button; its null action makes it only close the dialog.
        CommDialog dialog = new CommDialog(activity).setTitleText("提示").setMessage(message)
                .addButton("确定", null);
        dialog.show();
        return dialog;
    }
}
