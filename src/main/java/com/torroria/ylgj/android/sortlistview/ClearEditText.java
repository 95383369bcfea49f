/*
 * Keeps the clear icon in the right compound-drawable slot and uses its presence as the flag:
 * setClearIconVisible puts mClearDrawable there or null, focus and text changes call it, and
 * onTouchEvent clears the text only when that slot holds a drawable. The view registers itself as
 * its own focus listener and text watcher, so a focus listener set from outside is stored and
 * called from onFocusChange instead of replacing it.
 */
package com.torroria.ylgj.android.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An EditText with a clear button at its right end: shown while it has focus and text (or when
 * a screen asks with {@link #setClearIconVisible}), a tap on it empties the field. The button is
 * not shown or used while the field is disabled.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private final Drawable mClearDrawable;
    private boolean mHasFocus;
    private OnFocusChangeListener mOuterFocusListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 18 dp in pixels, truncated by the cast: density 3 gives 54, density 1.33 gives 23.94,
        // which becomes 23.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        mClearDrawable = new ClearDrawable();
        // setCompoundDrawables uses the drawable's own bounds, so they are set once here; without
        // them the icon would have empty bounds.
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // Calls super because the override below only stores the listener; calling it would never
        // register this view.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // keep our own listener; chain the screen's
        mOuterFocusListener = l;
    }

    /**
     * Shows or hides the clear button.
     */
    public void setClearIconVisible(boolean visible) {
        // Slots 0 to 3 are left, top, right, bottom; the other three are passed back unchanged, so
        // only the right one is replaced.
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible && isEnabled() ? mClearDrawable : null, d[3]);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The null check covers a call made before the constructor assigns mClearDrawable.
        // Enabling again does not bring the icon back; it returns on the next focus or text
        // change.
        if (!enabled && mClearDrawable != null) {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mHasFocus = hasFocus;
        setClearIconVisible(hasFocus && length() > 0);
        if (mOuterFocusListener != null) {
            mOuterFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        // Text set while the view has no focus, including setText from code, leaves the icon as it
        // was.
        if (mHasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && getCompoundDrawables()[2] != null) {
            float x = event.getX();
            // The hit area runs from the left edge of the drawable and its padding gap to the
            // inner edge of the plain right padding; with width 300, total right padding 60 and
            // right padding 10, a tap with x between 240 and 290 clears.
            if (x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight()) {
                setText("");
                // Returning true consumes the up event, so super never sees it and no cursor move
                // or click follows the clear.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** A grey disc with a white cross. */
    private static class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // The disc fills the smaller side; with 54 px bounds r is 27, the cross half-length a
            // is 12.15 and the stroke 6.75.
            float r = Math.min(b.width(), b.height()) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFBBBBBB);
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(r / 4f);
            float a = r * 0.45f;
            canvas.drawLine(cx - a, cy - a, cx + a, cy + a, mPaint);
            canvas.drawLine(cx - a, cy + a, cx + a, cy - a, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners of the bounds outside the disc stay unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
