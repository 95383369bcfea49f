/*
 * Shows one page of freight collect records in a refreshable RecyclerView.
 * FreightCollectRecordAdapter backs the list, and FreightColletRecordListPresenter supplies the
 * rows. Two arguments select the data: the outer page index and the tab's status index. Both go
 * unchanged to the adapter and to the first page request. Results come back through
 * getDateListResult.
 */
package com.torroria.modulecollectioncharges.ui.record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvotia.base.ui.BaseFragment;
import com.pelvotia.base.widget.SRefreshLayout;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.modulecollectioncharges.R;
import com.torroria.modulecollectioncharges.model.CollectRecordModel;
import com.torroria.modulecollectioncharges.ui.adapter.FreightCollectRecordAdapter;

import java.util.List;

public class FreightCollectRecordListFragment extends BaseFragment<FreightColletRecordListContract.P> implements FreightColletRecordListContract.V {


    SRefreshLayout refreshLayout;
    RecyclerView rv;
    private CommonAdapter mAdapter;
    private int state;
    private int type;

    public static FreightCollectRecordListFragment newInstance(int mViewPagerCurrentItem, int state) {
        FreightCollectRecordListFragment fragment = new FreightCollectRecordListFragment();
        Bundle data = new Bundle();
        // The status is stored under "CURRENT_ITEM" and the outer index under "TYPE"; initToolbar
        // reads them back under the same keys.
        data.putInt("CURRENT_ITEM", state);
        data.putInt("TYPE", mViewPagerCurrentItem);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.cc_fragment_record_list;
    }

    @Override
    protected void initToolbar(View view) {
        if (getArguments() != null) {
            state = getArguments().getInt("CURRENT_ITEM");
            type = getArguments().getInt("TYPE");
        }
    }

    @Override
    protected void initView(View view) {
        // The presenter must exist before initRv runs, because initRv passes getP() into the
        // adapter.
        setP(new FreightColletRecordListPresenter(this));
        initRv();
    }

    private void initRv() {
        mAdapter = new FreightCollectRecordAdapter(getHostActivity(), state, type, this, getP());
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mAdapter.bindRefreshLayout(refreshLayout);
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        refreshData();
    }

    private void refreshData() {
        // An empty list means nothing has loaded yet, so this shows the loading view and requests
        // page 0 directly. Otherwise the refresh layout runs its own refresh.
        if (mAdapter.getData().size() == 0) {
            mAdapter.showLoading();
            if (getP() != null) getP().getDateList(state, type, 0);
        } else refreshLayout.autoRefresh(0);
    }

    @Override
    public void getDateListResult(List<CollectRecordModel.DataBean> dataList, boolean isSuccess, String msg) {
        // On failure, msg holds the server message or the exception text. On success, the rows are
        // appended to the existing ones rather than replacing them.
        if (!isSuccess) mAdapter.showError(msg);
        else mAdapter.addData(dataList);
    }
}
