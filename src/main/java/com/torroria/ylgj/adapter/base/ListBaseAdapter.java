/*
 * Base RecyclerView adapter that owns its list and turns each list edit into the matching notify
 * call. onCreateViewHolder inflates the subclass layout into a SuperViewHolder, and both bind
 * paths end in onBindItemHolder; a subclass overrides the three-argument form only to handle
 * payloads. Rows should be changed through setDataList, addAll, remove and clear, since editing
 * the list from getDataList() directly sends no notification.
 */
package com.torroria.ylgj.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses give the row layout ({@link #getLayoutId()}) and
 * bind a row in {@link #onBindItemHolder(SuperViewHolder, int)}; the data is in {@code mDataList}.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Never reassigned, only cleared and refilled, so a reference taken from getDataList stays
     * current.
     */
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    /**
     * Called for partial updates (notifyItemChanged with a payload); binds the whole row by default.
     */
    public void onBindItemHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        onBindItemHolder(holder, position);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own layout params are applied.
        View itemView = mInflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; only a non-empty one reaches the
        // partial-update hook.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindItemHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        // Copies the items into mDataList; passing getDataList() itself would empty it here and
        // then add nothing.
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        if (list == null) {
            return;
        }
        // The old size is the first new position, e.g. 3 rows plus 2 added gives
        // notifyItemRangeInserted(3, 2).
        int lastIndex = mDataList.size();
        // addAll returns false for an empty collection, so nothing is notified then.
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void remove(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        mDataList.remove(position);
        notifyItemRemoved(position);
        // Later rows shift up by one, so they are rebound to show their new positions; removing
        // the last row needs no range. E.g. 5 rows, remove 1: size 4, range starts at 1 with count
        // 3.
        if (position != mDataList.size()) {
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
