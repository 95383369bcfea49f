/*
 * SmartRefreshLayout that keeps its own reference to the refresh listener, so
 * autoRefreshAnimationNo can call it directly.
 */
package com.pelvotia.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The app's pull-to-refresh layout. Adds autoRefreshAnimationNo(): refresh without the
 * pull-down animation.
 */
public class SRefreshLayout extends SmartRefreshLayout {

    /**
     * Set only through the setOnRefreshListener override; null until then.
     */
    private OnRefreshListener mOnRefreshListener;

    public SRefreshLayout(Context context) {
        super(context);
    }

    public SRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
        return super.setOnRefreshListener(listener);
    }

    /**
     * Calls the refresh listener at once, with no header shown.
     */
    public void autoRefreshAnimationNo() {
        // This only calls the listener, and the layout's own refresh is not started, so no header
        // shows; with no listener set, nothing happens.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }
}
