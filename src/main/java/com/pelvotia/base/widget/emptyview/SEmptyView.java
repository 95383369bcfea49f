/*
 * Overlays a content area with one of four states kept in mState: loading shows only the spinner,
 * empty and error show a message and an optional button, and content hides the whole view.
 * showLoading, showEmpty, showError and showContent each set the state, make the view visible or
 * hidden and then call onStateChanged, which subclasses use as a hook. Taps on the view or its
 * button are routed by the current state, and the view starts hidden.
 */
package com.pelvotia.base.widget.emptyview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A cover laid over a content area that shows one of: loading, empty, error, or nothing (the
 * content). Tapping the empty or error state, or its button, goes to the click listener.
 */
public class SEmptyView extends FrameLayout {

    /**
     * isEmpty is true for the empty state and false for the error state.
     */
    public interface OnEmptyOrErrorClickListener {
        void onEmptyOrErrorClick(boolean isEmpty);

        void onButtonClick(boolean isEmpty);
    }

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    protected LinearLayout mStateBox;
    protected ProgressBar mProgressBar;
    protected TextView mTextView;
    protected Button mButton;
    /**
     * One of the STATE_ constants; it starts as content to match the hidden view.
     */
    private int mState = STATE_CONTENT;
    private OnEmptyOrErrorClickListener mListener;
    private String mEmptyText = "暂无数据";
    private String mErrorText = "加载失败，点击重试";
    /**
     * Button labels per state; null or empty keeps the button hidden in that state.
     */
    private String mEmptyButtonText;
    private String mErrorButtonText;

    public SEmptyView(Context context) {
        this(context, null);
    }

    public SEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        // Clickable so that, while visible, it takes the touches meant for the content underneath.
        setClickable(true);
        mStateBox = new LinearLayout(context);
        mStateBox.setOrientation(LinearLayout.VERTICAL);
        mStateBox.setGravity(Gravity.CENTER);
        addView(mStateBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Runs during construction, so an override cannot rely on its own subclass fields, which
        // are not yet initialised.
        onCreateStateViews(context, mStateBox);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in the loading state are swallowed without a callback.
                if (mListener != null && (mState == STATE_EMPTY || mState == STATE_ERROR)) {
                    mListener.onEmptyOrErrorClick(mState == STATE_EMPTY);
                }
            }
        });
        setVisibility(GONE);
    }

    /**
     * Builds the spinner, text and button in box; subclasses may add their own look.
     */
    protected void onCreateStateViews(Context context, LinearLayout box) {
        mProgressBar = new ProgressBar(context);
        box.addView(mProgressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.parseColor("#999999"));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(12);
        box.addView(mTextView, lp);
        mButton = new Button(context);
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        blp.topMargin = dp(12);
        box.addView(mButton, blp);
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onButtonClick(mState == STATE_EMPTY);
                }
            }
        });
    }

    /**
     * Lays this view over parent's children (filling it).
     */
    public void attach(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        // A view with a parent cannot be added elsewhere, so it is detached from any previous
        // parent first.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Puts it after the parent's other children so it draws and receives touches above them.
        bringToFront();
    }

    public void setEmptyViewClickListener(OnEmptyOrErrorClickListener listener) {
        mListener = listener;
    }

    /**
     * Default texts are read on the next showEmpty or showError; a state already on screen keeps
     * its text.
     */
    public void setEmptyText(String text) {
        mEmptyText = text;
    }

    public void setErrorText(String text) {
        mErrorText = text;
    }

    public void setEmptyButtonText(String text) {
        mEmptyButtonText = text;
    }

    public void setErrorButtonText(String text) {
        mErrorButtonText = text;
    }

    public int getState() {
        return mState;
    }

    public void showLoading() {
        mState = STATE_LOADING;
        // Brought forward again in case other views were added to the parent since attach.
        setVisibility(VISIBLE);
        bringToFront();
        mProgressBar.setVisibility(VISIBLE);
        mTextView.setVisibility(GONE);
        mButton.setVisibility(GONE);
        onStateChanged(mState);
    }

    public void showContent() {
        mState = STATE_CONTENT;
        // Hiding the whole view reveals the content; the child views keep their last visibility.
        setVisibility(GONE);
        onStateChanged(mState);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public void showEmpty(String msg) {
        // A null or empty msg falls back to mEmptyText.
        showMessage(STATE_EMPTY, TextUtils.isEmpty(msg) ? mEmptyText : msg, mEmptyButtonText);
    }

    public void showError() {
        showError(null);
    }

    public void showError(String msg) {
        showMessage(STATE_ERROR, TextUtils.isEmpty(msg) ? mErrorText : msg, mErrorButtonText);
    }

    private void showMessage(int state, String text, String buttonText) {
        mState = state;
        setVisibility(VISIBLE);
        bringToFront();
        mProgressBar.setVisibility(GONE);
        mTextView.setVisibility(VISIBLE);
        mTextView.setText(text);
        // The button is shown only when a label exists for this state.
        mButton.setVisibility(TextUtils.isEmpty(buttonText) ? GONE : VISIBLE);
        mButton.setText(buttonText);
        onStateChanged(mState);
    }

    /**
     * Called after every state change.
     */
    protected void onStateChanged(int state) {

    }
}
