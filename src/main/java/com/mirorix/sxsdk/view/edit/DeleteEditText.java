/*
 * An EditText that shows a clear icon in its right drawable slot while it is focused and holds
 * text. Releasing a tap inside that icon's area empties it. The focus listener and text watcher
 * share the focused flag. initView takes the right drawable set in XML, or a default resource, and
 * starts with it hidden.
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
import android.widget.EditText;

import com.mirorix.sxsdk.R;

/**
 * 带一键清空自身的EditText
 */

public class DeleteEditText extends EditText {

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
                // The region runs from the icon's left edge to the inner edge of the right
                // padding. Example: width 300, padding 10, icon 40, no drawable padding gives
                // start 250 and end 290, so x 270 clears. With the icon hidden, start equals end
                // and no tap matches.
                int end = getWidth() - getPaddingRight();
                int start = getWidth() - getTotalPaddingRight(); //Drawable的左边
                boolean isCancelRegion = event.getX() > start && event.getX() < end;
                if (isCancelRegion && isEnabled()) {
                    setText("");
                }
        }
        // The event still reaches the parent class, so cursor and focus handling continue.
        return super.onTouchEvent(event);
    }

    /**
     * Mirrors the last focus change; the text watcher only toggles the icon while it is true.
     */
    boolean focused;

    private class FocusListener implements OnFocusChangeListener {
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

    private class ClearTextWatcher implements TextWatcher {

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
            if (focused) {
                setClearDrawableVisible(show);
            }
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
        addTextChangedListener(new ClearTextWatcher());
        setOnFocusChangeListener(new FocusListener());
        setClearDrawableVisible(false);
    }


    public DeleteEditText(Context context) {
        super(context);
        initView();
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
