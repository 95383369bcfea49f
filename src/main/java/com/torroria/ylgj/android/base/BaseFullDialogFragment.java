/*
 * Builds a full-screen dialog with no frame for subclasses, plus helpers for a blocking loading
 * dialog and for opening the login screen. onCreateDialog gives the dialog an empty RelativeLayout
 * root that fills its parent, no title bar and a transparent background. showLoadingDialog and
 * hideLoadingDialog both post their work to the activity's UI thread and share one dialog field
 * that is created lazily, so repeated show calls reuse it and never stack a second dialog.
 */
package com.torroria.ylgj.android.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torroria.usercenter.ui.LoginActivity;

public abstract class BaseFullDialogFragment extends BaseDialogFragment {

    /**
     * Null until the first show; hideLoadingDialog checks for null, so calling hide before any
     * show does nothing.
     */
    private MaterialDialog mLoadingDialog;

    public BaseFullDialogFragment() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout rlRoot = new RelativeLayout(getActivity());
        rlRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rlRoot);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Setting the window itself to match parent in both directions makes the dialog cover the
        // whole screen instead of wrapping its content.
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        return dialog;
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String text) {
        // getActivity() must be non-null here, so call this only while the fragment is attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = OrderStateSettings.createLoadingDialog(getContext());
                    mLoadingDialog.setCancelable(false);
                }
                // Returns early so a second show call while the dialog is already visible has no
                // effect.
                if (mLoadingDialog.isShowing()) return;
                mLoadingDialog.show();
            }
        });
    }

    public void hideLoadingDialog() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 执行登录
     */
    public void login() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // NEW_TASK lets startActivity succeed even when getContext() is not an activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
