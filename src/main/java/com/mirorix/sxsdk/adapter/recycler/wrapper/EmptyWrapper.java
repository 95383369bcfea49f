/*
 * Decorates another adapter so that, when an empty view or layout is set and the inner adapter has
 * no items, the list shows a single placeholder row instead. Each callback re-checks isEmpty, so
 * the switch follows the inner count without extra state. In every other case calls are forwarded
 * unchanged, with the same positions.
 */
package com.mirorix.sxsdk.adapter.recycler.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mirorix.sxsdk.adapter.recycler.helper.SpanHelper;
import com.mirorix.sxsdk.adapter.recycler.base.ViewHolder;

public class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter innerAdapter;

    private View emptyView;

    private int emptyLayoutId;

    public EmptyWrapper(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    @Override
    public int getItemCount() {
        // Example: an inner adapter with 0 items and a layout set gives 1 row; one with 5 items
        // gives 5.
        if (isEmpty()){
            return 1;
        }else {
            return innerAdapter.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()){
            return 2147483646;
        }else {
            return innerAdapter.getItemViewType(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        SpanHelper.attach(innerAdapter, recyclerView, new SpanHelper.SpanSizeCallback() {
            @Override
            public int spanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldSizeLookup, int position) {
                // In a grid the placeholder fills the whole row, e.g. 3 spans in a 3-column grid;
                // otherwise the previous lookup decides, or 1 if there is none.
                if (isEmpty()) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    return oldSizeLookup != null ? oldSizeLookup.getSpanSize(position) : 1;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isEmpty()) {
            return;
        } else {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isEmpty()) {
            // emptyView wins when both a view and a layout id are set.
            return emptyView != null ? ViewHolder.of(parent.getContext(), emptyView):ViewHolder.inflate(parent.getContext(),parent,emptyLayoutId);
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);
        if (isEmpty()) {
            SpanHelper.makeFullSpan(holder);
        }
    }


    private boolean isEmpty() {
        // A layout id of 0 counts as unset.
        return (emptyView != null || emptyLayoutId != 0) && innerAdapter.getItemCount() == 0;
    }
}
