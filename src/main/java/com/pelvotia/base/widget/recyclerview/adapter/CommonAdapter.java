package com.pelvotia.base.widget.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.pelvotia.base.widget.SRefreshLayout;
import com.pelvotia.base.widget.emptyview.SEmptyView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter with paging and an empty/loading/error view, knowing its screen's view and
 * presenter. Bound to an SRefreshLayout, pull-down asks loadData(1) and pull-up
 * loadData(next page); subclasses override loadData to ask their presenter, and the rows that come
 * back through addData replace the list (page 1) or are appended.
 */
public abstract class CommonAdapter<T, V extends SV, P extends SP> extends BaseQuickAdapter<T, BaseViewHolder>
        implements ListStateHelper.Host {

    private V mV;
    private P mP;
    private final ListStateHelper mState;

    public CommonAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null, null, null);
    }

    public CommonAdapter(Context context, int layoutResId, List<T> data) {
        this(context, layoutResId, data, null, null);
    }

    public CommonAdapter(Context context, int layoutResId, V v, P p) {
        this(context, layoutResId, null, v, p);
    }

    public CommonAdapter(Context context, int layoutResId, List<T> data, V v, P p) {
        super(layoutResId, data == null ? new ArrayList<T>() : data);
        mContext = context;
        if (context != null) {
            mLayoutInflater = LayoutInflater.from(context);
        }
        mV = v;
        mP = p;
        mState = new ListStateHelper(context, this, this);
    }

    public V getV() {
        return mV;
    }

    public P getP() {
        return mP;
    }

    public Context getContext() {
        return mContext;
    }

    public void bindRefreshLayout(SRefreshLayout refreshLayout) {
        mState.bindRefreshLayout(refreshLayout);
    }

    public SRefreshLayout getRefreshLayout() {
        return mState.getRefreshLayout();
    }

    /**
     * Asks for a page (1 = from the start). Subclasses call super, then their presenter.
     */
    @Override
    public void loadData(int page) {
        mState.onLoadData(page);
    }

    public int getCurrentPage() {
        return mState.getCurrentPage();
    }

    /**
     * Starts paging over: the next rows that arrive replace the list as page 1.
     */
    public void pageReset() {
        mState.onLoadData(1);
    }

    /**
     * The page being loaded (asked for by loadData and not yet answered), else the last one loaded.
     */
    public int getPage() {
        return mState.getPage();
    }

    /**
     * Rows of the page asked for: page 1 replaces the list, later pages are appended.
     */
    @Override
    public void addData(Collection<? extends T> newData) {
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

    public void showEmpty() {
        mState.updateEmpty();
    }

    /**
     * Tapping the empty or error view; null makes it do nothing. By default it reloads page 1.
     */
    public void setEmptyViewOnClickListener(SEmptyView.OnEmptyOrErrorClickListener listener) {
        mState.setClickListener(listener);
    }

    public SEmptyView getSEmptyView() {
        return mState.getEmptyView();
    }

    public void destroy() {
        mState.destroy();
        mV = null;
        mP = null;
    }
}
