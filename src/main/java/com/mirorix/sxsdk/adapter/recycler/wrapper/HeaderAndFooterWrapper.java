/*
 * Shows header views, then the inner adapter's items, then footer views as one list. Positions in
 * the item range are shifted back by the header count before being forwarded to the inner adapter.
 * Header and footer views are kept keyed by view type, and that key is both what getItemViewType
 * returns and what onCreateViewHolder looks up, so headers and footers are matched by type, not by
 * position. In grids they take the full row.
 */
package com.mirorix.sxsdk.adapter.recycler.wrapper;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mirorix.sxsdk.adapter.recycler.helper.SpanHelper;
import com.mirorix.sxsdk.adapter.recycler.base.ViewHolder;

public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Keys are view types; a key equal to an inner adapter view type would make onCreateViewHolder
     * return this header instead of an inner holder.
     */
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();

    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    private RecyclerView.Adapter innerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    private int getRealItemCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 items and 1 footer give 8 rows.
        return getHeaderCount() + getFooterCount() + getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // keyAt goes by index, which in SparseArrayCompat is ascending key order.
            return headerViews.keyAt(position);
        }
        if (isFooterPosition(position)) {
            // Example: with 2 headers and 5 items, position 7 gives footer index 7 - 2 - 5 = 0.
            return footerViews.keyAt(position - getHeaderCount() - getRealItemCount());
        }
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        SpanHelper.attach(innerAdapter, recyclerView, new SpanHelper.SpanSizeCallback() {
            @Override
            public int spanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldSizeLookup, int position) {
                int viewType = getItemViewType(position);
                if (headerViews.get(viewType) != null) {
                    return gridLayoutManager.getSpanCount();
                } else if (footerViews.get(viewType) != null) {
                    return gridLayoutManager.getSpanCount();
                }
                return oldSizeLookup != null ? oldSizeLookup.getSpanSize(position) : 1;
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            // Header and footer views are supplied already built, so nothing is bound to them.
            return;
        } else if (isFooterPosition(position)) {
            return;
        }
        position -= getHeaderCount();
        innerAdapter.onBindViewHolder(holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerViews.get(viewType) != null) {
            return ViewHolder.of(parent.getContext(), headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return ViewHolder.of(parent.getContext(), footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            SpanHelper.makeFullSpan(holder);
        }
    }

    private boolean isFooterPosition(int position) {
        // Rows split as headers in [0, H), items in [H, H + N) and footers from H + N on, with H
        // headers and N items.
        return position >= getHeaderCount() + getRealItemCount();
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }


}
