/*
 * Renders a fixed-length numeric entry as a rounded box split into equal cells, with a filled dot
 * for each digit typed, while the real text and cursor stay invisible. The text drives everything:
 * each change redraws, and once it reaches the set length the listener is called once for that
 * value. It gets onEqual or onDifference first when a compare password was given, then
 * inputFinished. Selection and the copy/paste menu are locked so the caret stays at the end.
 */
package com.pelvotia.base.widget.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * A six-digit pay password box: draws one cell per digit with a dot for each digit typed. When
 * the last digit is typed the listener gets the password; with a password to compare set, it
 * also hears whether the two are equal.
 */
public class PasswordEditText extends AppCompatEditText {

    /**
     * Callbacks for a completed entry; onEqual and onDifference fire only when a compare password
     * is set, and inputFinished fires every time.
     */
    public interface onPasswordListener {
        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String password);
    }

    private static final int DEFAULT_LENGTH = 6;

    private int mPasswordLength = DEFAULT_LENGTH;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private onPasswordListener mListener;
    /**
     * Null skips the comparison, and only inputFinished is called.
     */
    private String mComparePassword;
    /**
     * The full password last reported; it stops the same value being reported twice until the text
     * gets shorter or is cleared.
     */
    private String mLastReported;

    public PasswordEditText(Context context) {
        super(context);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Background and text are transparent because onDraw paints the box and dots itself.
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input beyond the password length is dropped by the length filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mPasswordLength)});
        setLongClickable(false);
        setTextIsSelectable(false);
        // Returning false from onCreateActionMode stops the cut/copy/paste menu from opening.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#DDDDDD"));
        mDividerPaint.setStrokeWidth(density);
        mDividerPaint.setColor(Color.parseColor("#DDDDDD"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#333333"));
        // Falls back to a 48dp minimum height when the layout gave none.
        if (getMinHeight() <= 0) {
            setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    getResources().getDisplayMetrics()));
        }
    }

    public void setPasswordLength(int length) {
        // At least 1, since onDraw divides the width by this; 0 or a negative value becomes 1.
        mPasswordLength = Math.max(1, length);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mPasswordLength)});
        invalidate();
    }

    public int getPasswordLength() {
        return mPasswordLength;
    }

    /**
     * Sets only the listener; an earlier compare password stays in effect.
     */
    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    public void setComparePassword(String comparePassword, onPasswordListener listener) {
        mComparePassword = comparePassword;
        mListener = listener;
    }

    public String getPassword() {
        return getText() == null ? "" : getText().toString();
    }

    /**
     * Clears what was typed.
     */
    public void cleanPsd() {
        // Cleared first so the next complete entry is reported even if it repeats the old one.
        mLastReported = null;
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // A null listener returns early, which also covers calls made while the base class is
        // still being built.
        if (text == null || mListener == null) {
            return;
        }
        String password = text.toString();
        // A shorter text, for example after a backspace, forgets the last report so retyping the
        // same password reports again.
        if (password.length() < mPasswordLength) {
            mLastReported = null;
            return;
        }
        if (password.equals(mLastReported)) {
            return;
        }
        mLastReported = password;
        if (mComparePassword != null) {
            if (mComparePassword.equals(password)) {
                mListener.onEqual(password);
            } else {
                mListener.onDifference(mComparePassword, password);
            }
        }
        mListener.inputFinished(password);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays at the end.
        int length = getText() == null ? 0 : getText().length();
        if (selStart != length || selEnd != length) {
            // Moving the caret re-enters this method with start and end at the length, which then
            // passes the check.
            setSelection(length);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Insets the border by half its stroke so the line is drawn fully inside the view.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        mRect.set(left + half, top + half, left + width - half, top + height - half);
        float radius = 4 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);
        int typed = getText() == null ? 0 : getText().length();
        if (typed == 0 && getHint() != null) {
            // an empty box shows its hint (what to type) instead of the cells
            getPaint().setColor(getCurrentHintTextColor());
            canvas.drawText(getHint().toString(), left + width / 2 - getPaint().measureText(getHint().toString()) / 2,
                    top + height / 2 - (getPaint().descent() + getPaint().ascent()) / 2, getPaint());
            return;
        }
        // Example: 300px inner width and 6 cells give 50px cells and dividers at 50, 100, ... 250.
        // With a 48px height the dot radius is min(50, 48) / 8 = 6px, centred in each filled cell.
        float cell = width / mPasswordLength;
        for (int i = 1; i < mPasswordLength; i++) {
            float x = left + cell * i;
            canvas.drawLine(x, top, x, top + height, mDividerPaint);
        }
        float dot = Math.min(cell, height) / 8;
        // Bounded by both counts in case the text is longer than the cell count, for example after
        // the length is reduced.
        for (int i = 0; i < typed && i < mPasswordLength; i++) {
            canvas.drawCircle(left + cell * i + cell / 2, top + height / 2, dot, mDotPaint);
        }
    }
}
