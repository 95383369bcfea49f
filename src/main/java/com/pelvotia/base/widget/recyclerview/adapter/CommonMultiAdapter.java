/*
 * Multi-layout counterpart of CommonAdapter: it holds the screen's view and presenter and hands
 * paging, refresh-layout callbacks and the empty/loading/error view to a ListStateHelper it
 * creates. Rows arrive through addData or setNewData, which fill the list and then report their
 * arrival to the helper.
 */
package com.pelvotia.base.widget.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.pelvotia.base.widget.SRefreshLayout;
import com.pelvotia.base.widget.emptyview.SEmptyView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * CommonAdapter for rows of several layouts (addItemType(type, layout) in the constructor).
 */
public abstract class CommonMultiAdapter<T extends MultiItemEntity, V extends SV, P extends SP>
        extends BaseMultiItemQuickAdapter<T, BaseViewHolder> implements ListStateHelper.Host {

    private V mV;
    private P mP;
    private final ListStateHelper mState;

    public CommonMultiAdapter(Context context, List<T> data, V v, P p) {
        // A null list becomes an empty ArrayList so the adapter always has a list to add to.
        super(data == null ? new ArrayList<T>() : data);
        mContext = context;
        if (context != null) {
            mLayoutInflater = LayoutInflater.from(context);
        }
        mV = v;
        mP = p;
        // Created last, passing this both as the Host that loads pages and as the adapter that
        // receives the empty view.
        mState = new ListStateHelper(context, this, this);
    }

    public CommonMultiAdapter(Context context, List<T> data) {
        this(context, data, null, null);
    }

    public V getV() {
        return mV;
    }

    public P getP() {
        return mP;
    }

    public void bindRefreshLayout(SRefreshLayout refreshLayout) {
        mState.bindRefreshLayout(refreshLayout);
    }

    @Override
    public void loadData(int page) {
        mState.onLoadData(page);
    }

    @Override
    public void addData(Collection<? extends T> newData) {
        // super.setNewData is called rather than this class's override so onDataArrived runs once
        // per batch; the rows are copied into a new list.
        if (mState.isReplacing()) {
            super.setNewData(newData == null ? new ArrayList<T>() : new ArrayList<T>(newData));
        } else if (newData != null && !newData.isEmpty()) {
            super.addData(newData);
        }
        mState.onDataArrived(newData);
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        mState.onDataArrived(data);
    }

    public void showLoading() {
        mState.showLoading();
    }

    public void showError(String msg) {
        mState.showError(msg);
    }

    public void showError(Throwable throwable) {
        mState.showError(throwable != null ? throwable.getMessage() : null);
    }

    public void setEmptyViewOnClickListener(SEmptyView.OnEmptyOrErrorClickListener listener) {
        mState.setClickListener(listener);
    }

    public void destroy() {
        mState.destroy();
        mV = null;
        mP = null;
    }
}
