/*
 * Builds a modal loading box entirely in code: a rounded dark panel holding a spinner and a text
 * line, on a transparent, lightly dimmed window. Callers go through LoadingDialog: showLoading
 * sets or hides the text and shows the dialog once, and hideLoading dismisses it if it is shown.
 */
package com.pelvotia.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark box with a spinner and an optional line of text.
 */
public class SimpleLoadingDialog extends Dialog implements LoadingDialog {

    private final Activity mActivity;
    private final TextView mMessageView;

    public SimpleLoadingDialog(Activity activity) {
        super(activity);
        // Assigned before anything else because dp() reads the activity's display metrics.
        mActivity = activity;
        // Must run before setContentView; Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int pad = dp(16);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(dp(100));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(activity);
        box.addView(progressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));

        mMessageView = new TextView(activity);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        box.addView(mMessageView, lp);

        setContentView(box);
        // Outside taps leave the box up; cancelable stays at its default, so the back key can
        // still close it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // The window's own background is cleared so only the rounded panel is seen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.2f);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics());
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void showLoading(String msg) {
        // A finishing activity's window may be going away, and showing a dialog on it can fail, so
        // the request is dropped.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mMessageView.setText(msg);
        // Null or empty text collapses the line, leaving just the spinner.
        mMessageView.setVisibility(TextUtils.isEmpty(msg) ? android.view.View.GONE : android.view.View.VISIBLE);
        // Repeated calls while shown only swap the text.
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void hideLoading() {
        if (isShowing()) {
            try {
                dismiss();
            } catch (IllegalArgumentException windowGone) {
                // The activity's window went first.
            }
        }
    }

    @Override
    public boolean isLoadingShowing() {
        return isShowing();
    }
}
