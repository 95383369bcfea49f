/*
 * Appends one trailing load-more row after the inner adapter's items when a load-more view or
 * layout id is set, and forwards every other position unchanged, since the extra row sits at the
 * end. Binding that row calls the load-more listener, so the listener fires each time RecyclerView
 * binds the row. getItemViewType and onCreateViewHolder agree on one fixed view type that routes
 * the row to its own holder.
 */
package com.mirorix.sxsdk.adapter.recycler.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.mirorix.sxsdk.adapter.recycler.helper.SpanHelper;
import com.mirorix.sxsdk.adapter.recycler.base.ViewHolder;

public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter innerAdapter;

    private View loadMoreView;

    private int loadMoreLayoutId;

    public LoadMoreWrapper(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /**
     * A layout id of 0 means none; when a view is also set, the view is used.
     */
    public void setLoadMoreView(int layoutId) {
        this.loadMoreLayoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        // Example: 10 inner items with a load-more view set give 11 rows.
        return innerAdapter.getItemCount() + (hasLoadMoreView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePosition(position)) {
            // onCreateViewHolder checks this same value, so an inner view type equal to it would
            // also get the load-more holder.
            return 2147483645;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        SpanHelper.attach(innerAdapter, recyclerView, new SpanHelper.SpanSizeCallback() {
            @Override
            public int spanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldSizeLookup, int position) {
                // In a grid the load-more row fills the whole row; otherwise the previous lookup
                // decides, or 1 if there is none.
                if (isLoadMorePosition(position)) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    return oldSizeLookup != null ? oldSizeLookup.getSpanSize(position) : 1;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoadMorePosition(position)) {
            // The listener is optional, and the row itself has no data to bind.
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
            return;
        } else {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2147483645) {
            return loadMoreView != null ? ViewHolder.of(parent.getContext(), loadMoreView):ViewHolder.inflate(parent.getContext(),parent,loadMoreLayoutId);
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);
        if (isLoadMorePosition(holder.getLayoutPosition())) {
            makeFullSpan(holder);
        }
    }

    // 是否有loadMore
    private boolean hasLoadMoreView() {
        return loadMoreView != null || loadMoreLayoutId != 0;
    }

    // 是否是loadMore
    private boolean isLoadMorePosition(int position) {
        // Example: with 10 inner items, position 10 is the load-more row.
        return hasLoadMoreView() && position >= innerAdapter.getItemCount();
    }

    private void makeFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Only staggered grid params are changed; other layout managers are left as they are.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }


    private OnLoadMoreListener loadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
