/*
 * Draws a column of text rows around a middle row, the current item, shifted by a drag offset that
 * onTouchEvent accumulates. When the offset passes half a row, the current item steps by one and
 * the offset moves back by a row, so the rows stay continuous as mCurrentItem changes. On release
 * the offset snaps to zero. setCurrentItem wraps or clamps every index change and notifies change
 * listeners. Scroll listeners hear when a drag starts and ends, and click listeners hear a tap on
 * a row.
 */
package com.torroria.cascade.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items (for cascading pickers): the middle row is the current item.
 * Dragging turns the wheel and it settles on the nearest row; a tap on a row reports that row.
 * Listeners hear changes of the current item, scroll start/finish and taps.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    private String[] mItems = new String[0];
    private int mCurrentItem;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean mCyclic;
    /**
     * Pixel shift of the drawn rows from their rest position. It stays within about half a row
     * except at the ends of a non-cyclic wheel, and it is reset to 0 on release and in setItems.
     */
    private float mScrollOffset;
    private float mLastY;
    /**
     * Y of the touch-down, used to tell a drag (more than a quarter row away) from a tap.
     */
    private float mDownY;
    private boolean mScrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(sp);
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextSize(sp * 1.1f);
        mCenterPaint.setColor(Color.parseColor("#333333"));
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mLinePaint.setStrokeWidth(2);
    }

    public void setItems(String[] items) {
        mItems = items == null ? new String[0] : items;
        mScrollOffset = 0;
        // Listeners hear this change only if the previous index was not 0. With an empty array the
        // index simply becomes 0.
        setCurrentItem(0);
        invalidate();
    }

    public String[] getItems() {
        return mItems;
    }

    public int getVisibleItems() {
        return mVisibleItems;
    }

    public void setVisibleItems(int count) {
        // OR with 1 forces an odd count so that one row sits in the middle: 4 becomes 5, 5 stays
        // 5, and 0 or any negative ends at 1.
        mVisibleItems = Math.max(1, count | 1);
        requestLayout();
    }

    public boolean isCyclic() {
        return mCyclic;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = mItems.length;
        if (count == 0) {
            mCurrentItem = 0;
            return;
        }
        if (mCyclic) {
            // Wraps both ways: with 5 items, -1 becomes 4 and 6 becomes 1. A non-cyclic wheel
            // clamps instead.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        // Listeners get the old and new index only on a real change, but invalidate runs either
        // way.
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    private float itemHeight() {
        // A row is 2.4 text sizes tall. With 40 px text a row is 96 px, so five rows measure 480
        // px plus padding, which resolveSize then fits to the parent's height spec.
        return mTextPaint.getTextSize() * 2.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * mVisibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // Draws one extra row beyond the visible half on each side (rows -3 to 3 for 5 visible),
        // which keeps the edges filled during a drag.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic && mItems.length > 0) {
                index = ((index % mItems.length) + mItems.length) % mItems.length;
            } else if (index < 0 || index >= mItems.length) {
                continue;
            }
            float y = centerY + i * h + mScrollOffset;
            // The middle row uses the larger, darker paint only while it is less than half a row
            // from the centre.
            Paint p = (i == 0 && Math.abs(mScrollOffset) < h / 2) ? mCenterPaint : mTextPaint;
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs
            // vertically on y.
            canvas.drawText(mItems[index], x, y - (p.descent() + p.ascent()) / 2f, p);
        }
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, mLinePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mItems.length == 0) {
            return false;
        }
        float h = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                mLastY = event.getY();
                if (!mScrolling && Math.abs(event.getY() - mDownY) > h / 4) {
                    mScrolling = true;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingStarted(this);
                    }
                }
                mScrollOffset += dy;
                // Dragging down past half a row makes the previous item current and moves the
                // offset up by one row: with 96 px rows, an offset of 50 becomes -46. At the ends
                // of a non-cyclic wheel the offset keeps growing instead.
                while (mScrollOffset > h / 2 && (mCyclic || mCurrentItem > 0)) {
                    mScrollOffset -= h;
                    setCurrentItem(mCurrentItem - 1);
                }
                while (mScrollOffset < -h / 2 && (mCyclic || mCurrentItem < mItems.length - 1)) {
                    mScrollOffset += h;
                    setCurrentItem(mCurrentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps back to the current row and drops any partial drag.
                mScrollOffset = 0;
                if (mScrolling) {
                    mScrolling = false;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingFinished(this);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Counts rows from the centre to the tap: with a 480 px view, 96 px rows and a
                    // tap at y 400, (400-240)/96 rounds to 2, so the current index plus 2 is
                    // reported. The current item itself does not change.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / h);
                    int index = mCurrentItem + rows;
                    if (mCyclic) {
                        index = ((index % mItems.length) + mItems.length) % mItems.length;
                    }
                    // A tap past either end of a non-cyclic wheel reports nothing.
                    if (index >= 0 && index < mItems.length) {
                        for (OnWheelClickedListener l : clickingListeners) {
                            l.onItemClicked(this, index);
                        }
                    }
                    performClick();
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Called after a tap, so an OnClickListener set on the view also fires.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
