/*
 * Adapts a list of items of type T to a RecyclerView, binding each row by passing its holder and
 * item to convert. When circular is set, positions wrap around the list by modulo, so the same
 * items repeat without end.
 */
package com.mirorix.sxsdk.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.mirorix.sxsdk.adapter.recycler.base.ViewHolder;

import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Must be non-null before RecyclerView asks for a count, since getItemCount calls size() on
     * it.
     */
    protected List<T> data;

    protected boolean circular;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw null;
    }

    @Override
    public int getItemCount() {
        int count = data.size();
        // Circular mode with at least one item reports Integer.MAX_VALUE rows so scrolling never
        // reaches an end.
        return circular && count > 0 ? Integer.MAX_VALUE : count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isMultiType()) {
            position = circular ? position % data.size() : position;
            data.get(position);
            throw null;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: circular with 3 items, position 7 gives 7 % 3 = 1, so data.get(1) is bound. An
        // empty list reports no rows, so this modulo is not reached with a size of zero.
        position = circular ? position % data.size() : position;
        convert(holder, data.get(position));
    }


    public abstract static class OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    }

    public void convert(ViewHolder holder, T t) {
        holder.getAdapterPosition();
        throw null;
    }

    protected boolean isMultiType() {
        throw null;
    }
}
