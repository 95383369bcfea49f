/*
 * Adds a tap-to-clear icon in the right compound-drawable slot that appears only while the field
 * is enabled, focused and non-empty. The view registers itself as its own focus listener and text
 * watcher, so each focus change and each edit re-evaluates the icon. A caller's focus listener is
 * kept aside and called after that.
 */
package com.pelvotia.base.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * EditText with an optional clear button at the end, shown while it has focus and text.
 */
public class CustomEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean mShowResetTextEnable = true;
    private OnFocusChangeListener mOuterFocusListener;

    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearDrawable != null) {
            // 16dp converted to pixels; for example, density 3 gives a 48px square.
            int size = (int) (16 * getResources().getDisplayMetrics().density);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        // super is used because the override below only stores outside listeners; this view must
        // stay the real one.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        updateClearIcon();
    }

    /**
     * False never shows the clear button.
     */
    public void setShowResetTextEnable(boolean enable) {
        mShowResetTextEnable = enable;
        updateClearIcon();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mOuterFocusListener = l;
    }

    private void updateClearIcon() {
        boolean show = mShowResetTextEnable && isEnabled() && hasFocus() && getText() != null && getText().length() > 0;
        // The array is left, top, right, bottom; only the right slot is replaced, keeping any
        // other drawables set on the view.
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The tap zone is the icon's width just inside the right padding: width 300px, padding
            // 20px and icon 48px give x from 232 up.
            int start = getWidth() - getPaddingRight() - right.getBounds().width();
            if (event.getX() >= start) {
                // Clearing fires afterTextChanged, which hides the icon; returning true keeps the
                // up event from reaching the normal text handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateClearIcon();
        if (mOuterFocusListener != null) {
            mOuterFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearIcon();
    }
}
