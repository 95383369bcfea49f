/*
 * Adds load-more on top of pull-to-refresh by combining the finger's vertical travel with the
 * list's position. Touch dispatch records where a gesture starts and ends. Both the finger lift
 * and every list scroll callback check canLoad(), so a fling that reaches the last row after the
 * lift can also trigger a load. loadData() sets the loading flag before calling the listener,
 * which blocks further calls until setLoading(false).
 */
package com.torroria.ylgj.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Pull-to-refresh layout that also loads more: when the list inside it is scrolled to its last row
 * by an upward swipe, {@link OnLoadListener#onLoad()} is called once, until the screen calls
 * {@code setLoading(false)}. {@code setCanLoadMore(false)} stops it (no more pages).
 * The list is the first AbsListView found among the children, or a list placed next to this layout.
 */
public class MyRefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    private final int mTouchSlop;
    private AbsListView mListView;
    private OnLoadListener mOnLoadListener;
    private boolean isLoading;
    private boolean canLoadMore = true;
    private float mDownY;
    private float mLastY;

    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The lookup repeats at each layout until a list is found; it checks direct children of
        // this layout, then direct children of its parent. setOnScrollListener replaces any scroll
        // listener already set on that list.
        if (mListView == null) {
            mListView = findList(this);
            if (mListView == null && getParent() instanceof ViewGroup) {
                mListView = findList((ViewGroup) getParent());
            }
            if (mListView != null) {
                mListView.setOnScrollListener(this);
            }
        }
    }

    private static AbsListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the measured travel independent of this layout's own
                // position.
                mDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                mLastY = event.getRawY();
                if (canLoad()) {
                    loadData();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isBottom() {
        if (mListView == null || mListView.getAdapter() == null || mListView.getCount() == 0) {
            return false;
        }
        // True when the adapter's last item is the last visible row.
        return mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1;
    }

    private boolean isPullUp() {
        // An upward swipe moves the finger to smaller Y: down at 800 and up at 700 gives 100,
        // which counts as a pull-up once it reaches the touch slop, e.g. 24 px.
        return (mDownY - mLastY) >= mTouchSlop;
    }

    private boolean canLoad() {
        // Also refused while a pull-to-refresh runs, so the two requests never overlap.
        return canLoadMore && isBottom() && !isLoading && !isRefreshing() && isPullUp();
    }

    private void loadData() {
        if (mOnLoadListener != null) {
            // Setting the flag first means scroll callbacks fired while the listener works see a
            // load in progress and do nothing.
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    /**
     * true while a next page is being fetched; the screen sets false when the page arrived.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        if (!loading) {
            // Clearing both positions makes the travel 0, so later scroll callbacks cannot reuse
            // the previous swipe to trigger another load.
            mDownY = 0;
            mLastY = 0;
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (canLoad()) {
            loadData();
        }
    }
}
