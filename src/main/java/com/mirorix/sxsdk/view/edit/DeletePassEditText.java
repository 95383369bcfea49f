/*
 * Gives a PassGuardEdit the same clear icon as the plain edit field: the icon sits in the right
 * drawable slot, shows on focus when there is text, and a release inside it empties the field.
 * Unlike the plain version, the text watcher shows or hides the icon whatever the focus.
 */
package com.mirorix.sxsdk.view.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.passguard.PassGuardEdit;

import com.mirorix.sxsdk.R;

public class DeletePassEditText extends PassGuardEdit {

    private Drawable clearDrawable;

    private void setClearDrawableVisible(boolean show) {
        // Left, top and bottom drawables are kept; only the right slot changes.
        Drawable right = show ? clearDrawable : null;
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Region from the icon's left edge to the inner edge of the right padding; with
                // the icon hidden, start equals end and nothing matches.
                int end = getWidth() - getPaddingRight();
                int start = getWidth() - getTotalPaddingRight(); //Drawable的左边
                boolean isCancelRegion = event.getX() > start && event.getX() < end;
                if (isCancelRegion && isEnabled()) {
                    setText("");
                }
        }
        // The event still reaches the parent class after any clearing.
        return super.onTouchEvent(event);
    }

    /**
     * Set by the focus listener; the text watcher here does not read it.
     */
    boolean focused;

    private class PassFocusListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            focused = hasFocus;
            if (hasFocus) {
                boolean show = getText().toString().length() >= 1;
                setClearDrawableVisible(show);
            } else {
                setClearDrawableVisible(false);
            }
        }
    }

    private class PassClearTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = getText().toString();
            boolean show = content.length() >= 1;
                // Shows the icon whenever text is present, focused or not, for example after text
                // is set from code.
                setClearDrawableVisible(show);
        }

    }

    private void initView() {
        // In the layout editor preview nothing is set up.
        if (isInEditMode()) return;
        // Index 2 is the right drawable, reused as the clear icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.sdk_edit_delete, null);
        }
        addTextChangedListener(new PassClearTextWatcher());
        setOnFocusChangeListener(new PassFocusListener());
        setClearDrawableVisible(false);
    }


    public DeletePassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public DeletePassEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initView();
    }
}
