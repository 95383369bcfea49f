/*
 * Keeps two page counters: mCurrentPage, the last page whose rows arrived (0 before any), and
 * mPendingPage, the page requested and not yet answered (0 when none). loadData records a request,
 * addData consults isReplacing to replace or append, and onDataArrived or showError settles it,
 * finishing the refresh layout and updating the empty view. The empty view is created here,
 * installed on the adapter and starts in the loading state.
 */
package com.pelvotia.base.widget.recyclerview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvotia.base.widget.SRefreshLayout;
import com.pelvotia.base.widget.emptyview.SEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collection;
import java.util.List;

/**
 * The paging and state logic CommonAdapter and CommonMultiAdapter share: a page is asked for
 * with loadData(page); the rows that come back replace the list (page 1) or are appended, and
 * the refresh layout and the empty/loading/error view follow.
 */
final class ListStateHelper {

    interface Host {
        void loadData(int page);

        List<?> getData();
    }

    private final Host mHost;
    private final SEmptyView mEmptyView;
    private SRefreshLayout mRefreshLayout;
    private int mCurrentPage;
    private int mPendingPage;

    ListStateHelper(Context context, Host host, BaseQuickAdapter<?, ?> adapter) {
        mHost = host;
        mEmptyView = context != null ? new SEmptyView(context) : null;
        if (mEmptyView != null) {
            mEmptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mEmptyView.showLoading();
            // The default tap on the empty or error view, or on its button, shows loading and
            // reloads page 1.
            setClickListener(new SEmptyView.OnEmptyOrErrorClickListener() {
                @Override
                public void onEmptyOrErrorClick(boolean isEmpty) {
                    showLoading();
                    mHost.loadData(1);
                }

                @Override
                public void onButtonClick(boolean isEmpty) {
                    onEmptyOrErrorClick(isEmpty);
                }
            });
            adapter.setEmptyView(mEmptyView);
        }
    }

    void setClickListener(SEmptyView.OnEmptyOrErrorClickListener listener) {
        if (mEmptyView != null) {
            mEmptyView.setEmptyViewClickListener(listener);
            // With no listener the view stops being clickable, so taps no longer reach its click
            // handler.
            mEmptyView.setClickable(listener != null);
        }
    }

    SEmptyView getEmptyView() {
        return mEmptyView;
    }

    void bindRefreshLayout(SRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                mHost.loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Asks for the page after the last one loaded: current 3 asks for 4, and with
                // nothing loaded yet (0) it asks for 2.
                mHost.loadData(Math.max(mCurrentPage, 1) + 1);
            }
        });
    }

    SRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    void onLoadData(int page) {
        // Pages below 1 are treated as 1, so 0 or -1 start over.
        mPendingPage = Math.max(page, 1);
        if (mPendingPage == 1 && mRefreshLayout != null) {
            // A fresh first page re-enables pull-up after an earlier no-more-data.
            mRefreshLayout.setNoMoreData(false);
        }
    }

    int getCurrentPage() {
        return mCurrentPage;
    }

    /**
     * The page whose rows are awaited (so that a result callback, before addData, knows whether
     * it is page 1); the last page loaded when none is awaited.
     */
    int getPage() {
        // Example: pending 3 gives 3; with none pending and current 0 it gives 1.
        return mPendingPage > 0 ? mPendingPage : Math.max(mCurrentPage, 1);
    }

    /**
     * True when the rows answer a first-page request and must replace the list.
     */
    boolean isReplacing() {
        return mPendingPage == 1;
    }

    /**
     * After rows arrived (already put into the list).
     */
    void onDataArrived(Collection<?> rows) {
        boolean empty = rows == null || rows.isEmpty();
        if (mPendingPage > 0) {
            mCurrentPage = mPendingPage;
        } else if (mCurrentPage == 0) {
            mCurrentPage = 1;
        }
        // Read before the pending page is cleared; an empty answer to page 2 or later marks the
        // end of the data.
        boolean wasLoadMore = mPendingPage > 1;
        mPendingPage = 0;
        if (mRefreshLayout != null) {
            // Both refresh and load-more are finished, whichever one was running.
            mRefreshLayout.finishRefresh();
            if (wasLoadMore && empty) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
        updateEmpty();
    }

    void updateEmpty() {
        // Checks the whole list, not the new rows, so an empty later page leaves existing rows on
        // screen; a non-empty list leaves the view's state untouched.
        if (mEmptyView != null && mHost.getData().isEmpty()) {
            mEmptyView.showEmpty();
        }
    }

    void showLoading() {
        if (mEmptyView != null) {
            mEmptyView.showLoading();
        }
    }

    void showError(String msg) {
        boolean wasLoadMore = mPendingPage > 1;
        mPendingPage = 0;
        if (mRefreshLayout != null) {
            // false reports the refresh as failed; existing rows stay, and the error view appears
            // only over an empty list.
            mRefreshLayout.finishRefresh(false);
            if (wasLoadMore) {
                mRefreshLayout.finishLoadMore(false);
            }
        }
        if (mEmptyView != null && mHost.getData().isEmpty()) {
            // An empty msg is passed as null so the view falls back to its default error text.
            mEmptyView.showError(TextUtils.isEmpty(msg) ? null : msg);
        }
    }

    void destroy() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout.setOnLoadMoreListener(null);
            mRefreshLayout = null;
        }
        // Drops the default listener, which refers to the host.
        setClickListener(null);
    }
}
