package com.torroria.ylgj.android.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager for tickers: vertical or horizontal, and with looping on the list scrolls
 * past its last row back to the first (the adapter position wraps around when the end is hit).
 */
public class LooperLayoutManager extends LinearLayoutManager {

    private boolean mLooperEnable = true;

    public LooperLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setLooperEnable(boolean looperEnable) {
        mLooperEnable = looperEnable;
    }

    public boolean isLooperEnable() {
        return mLooperEnable;
    }

    public void setScrollVertical(boolean vertical) {
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        if (mLooperEnable && dy > 0 && scrolled < dy && getItemCount() > 0) {
            // reached the end: start again from the top
            scrollToPositionWithOffset(0, 0);
        }
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        if (mLooperEnable && dx > 0 && scrolled < dx && getItemCount() > 0) {
            scrollToPositionWithOffset(0, 0);
        }
        return scrolled;
    }
}
