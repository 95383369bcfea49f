package com.torroria.delatemessage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.torroria.android.ylgj.R;

/**
 * A list row that slides left to show an action area (the "holder", e.g. a delete button) on its
 * right. The row's own view goes in with {@link #setContentView(View)}; the list
 * ({@link CustomSwipeListView}) forwards its touch events through {@link #onRequireTouchEvent}.
 * A finished slide reports {@link #SLIDE_STATUS_ON} (open) or {@link #SLIDE_STATUS_OFF} (closed)
 * to the {@link OnSlideListener}; {@link #SLIDE_STATUS_START_SCROLL} while the finger moves it.
 */
public class SwipeItemView extends LinearLayout {

    public static final int SLIDE_STATUS_OFF = 0;
    public static final int SLIDE_STATUS_START_SCROLL = 1;
    public static final int SLIDE_STATUS_ON = 2;

    /** A move is a slide only when it is this many times more horizontal than vertical. */
    private static final int TAN = 2;

    protected Context mContext;
    protected Scroller mScroller;
    protected LinearLayout mViewContent;
    protected RelativeLayout mHolder;
    protected int mHolderWidth;

    private OnSlideListener mOnSlideListener;
    private int mLastX = 0;
    private int mLastY = 0;

    public SwipeItemView(Context context) {
        super(context);
        initView();
    }

    public SwipeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Builds the row: the content area and, right of it, the holder of fixed width.
     */
    public void initView() {
        mContext = getContext();
        mScroller = new Scroller(mContext);
        setOrientation(LinearLayout.HORIZONTAL);
        View.inflate(mContext, R.layout.slide_view_merge, this);
        mViewContent = (LinearLayout) findViewById(cn.torroria.wallet.R.id.view_content);
        mHolder = (RelativeLayout) findViewById(cn.torroria.wallet.R.id.holder);
        mHolderWidth = Math.round(80 * getResources().getDisplayMetrics().density);
        mHolder.setLayoutParams(new LayoutParams(mHolderWidth, LayoutParams.MATCH_PARENT));
    }

    public void setContentView(View view) {
        mViewContent.removeAllViews();
        mViewContent.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        mOnSlideListener = onSlideListener;
    }

    /**
     * Closes the row if it is (partly) open.
     */
    public void shrink() {
        if (getScrollX() != 0) {
            smoothScrollTo(0, 0);
            if (mOnSlideListener != null) {
                mOnSlideListener.onSlide(this, SLIDE_STATUS_OFF);
            }
        }
    }

    /**
     * Follows the finger horizontally; on release the row snaps open when more than half of the
     * holder shows, else closed.
     */
    public void onRequireTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int scrollX = getScrollX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                if (mOnSlideListener != null) {
                    mOnSlideListener.onSlide(this, SLIDE_STATUS_START_SCROLL);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                int deltaX = x - mLastX;
                int deltaY = y - mLastY;
                if (Math.abs(deltaX) < Math.abs(deltaY) * TAN) {
                    break;
                }
                int newScrollX = scrollX - deltaX;
                if (newScrollX < 0) {
                    newScrollX = 0;
                } else if (newScrollX > mHolderWidth) {
                    newScrollX = mHolderWidth;
                }
                scrollTo(newScrollX, 0);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int newScrollX = 0;
                if (scrollX - mHolderWidth * 0.5 > 0) {
                    newScrollX = mHolderWidth;
                }
                smoothScrollTo(newScrollX, 0);
                if (mOnSlideListener != null) {
                    mOnSlideListener.onSlide(this, newScrollX == 0 ? SLIDE_STATUS_OFF : SLIDE_STATUS_ON);
                }
                break;
            }
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
    }

    private void smoothScrollTo(int destX, int destY) {
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        mScroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    public interface OnSlideListener {
        /**
         * @param view   the row
         * @param status {@link #SLIDE_STATUS_OFF}, {@link #SLIDE_STATUS_START_SCROLL} or {@link #SLIDE_STATUS_ON}
         */
        void onSlide(View view, int status);
    }
}
