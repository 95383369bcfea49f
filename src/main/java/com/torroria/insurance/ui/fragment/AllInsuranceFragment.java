/*
 * Shows one filtered, paged list of the current user's insurance records, with pull-to-refresh and
 * load-more. initView attaches the presenter, builds a PayMoreInsureReq from the "state" argument,
 * sets up the list and refresh layout, and then asks for page 1. Refresh resets page to 1 and
 * load-more increments it. getData copies page into the shared req before each request, and
 * getInsuranceListResult replaces the adapter data when page is 1 and appends otherwise. The page
 * counter and req are the state shared by all of these calls.
 */
package com.torroria.insurance.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.ui.BaseFragment;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pay.PayMoreInsureReq;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.common.ui.PdfViewerActivity;
import com.torroria.insurance.R;
import com.torroria.insurance.ui.adapter.NewInsuranceAdapter;

import java.util.ArrayList;

public class AllInsuranceFragment extends BaseFragment<InsuranceListContract.P> implements
        InsuranceListContract.V, OnRefreshListener, OnLoadMoreListener {
    /**
     * Filter code read from the arguments; values 1 to 5 select filters, and any other value sends
     * neither status nor payStatus.
     */
    private int state;
    private PayMoreInsureReq req;

    /**
     * 1-based page number of the next or current request. It must stay in step with the adapter
     * contents, because page 1 means replacing the list.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * These views are assigned by AllInsuranceFragment_ViewBinding when the view is bound and set
     * to null again by unbind.
     */
    RecyclerView rvActivityRecordRecycleview;
    SmartRefreshLayout srlFragmentHomeNewList;
    private NewInsuranceAdapter mAdapter;
    CapaLayout stateLayout;

    public static AllInsuranceFragment newInstance() {
        return new AllInsuranceFragment();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.i_fragment_insurance_list;
    }

    @Override
    protected void initView(View view) {
        // This order is required: the presenter and req must exist, and the adapter must be
        // attached, before getData sends the first request and its result arrives.
        setP(new InsuranceListPresenter(this));
        initDate();
        initRv();
        initSmartRefresh();
        getData();
    }

    private void initSmartRefresh() {
        srlFragmentHomeNewList.setOnRefreshListener(this);
        srlFragmentHomeNewList.setOnLoadMoreListener(this);
        srlFragmentHomeNewList.setEnableLoadMore(true);
        // After a load-more finishes, the list scrolls so the newly added items come into view.
        srlFragmentHomeNewList.setEnableScrollContentWhenLoaded(true);
    }

    private void initRv() {
        mAdapter = new NewInsuranceAdapter(new ArrayList<>());
        rvActivityRecordRecycleview.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvActivityRecordRecycleview.setAdapter(mAdapter);
        // Tapping a row opens its electronic policy PDF; rows without a download URL do nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMoreInusranceListModel.DataBean.RecordsBean item = (PayMoreInusranceListModel.DataBean.RecordsBean) adapter.getData().get(position);
                if (!TextUtils.isEmpty(item.getDownloadUrl())) {
                    PdfViewerActivity.start(getActivity(), item.getDownloadUrl(), "电子保单");

                }

            }
        });
    }

    private void initDate() {
        Bundle arguments = getArguments();
        // A missing "state" key defaults to 0, which leaves the request unfiltered.
        state = arguments.getInt("state", 0);

        req = new PayMoreInsureReq();
        // The request is scoped to the signed-in user. Page size is sent as the text "10", and
        // getData fills in the page number.
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setPageSize("10");
        // state 1 asks for status 1 with payStatus 1, and state 2 asks for status 1 with payStatus
        // 2. These are the two cases NewInsuranceAdapter labels differently under status 1. States
        // 3, 4 and 5 filter only on status 2, 4 and 5.
        if (state == 1) {
            req.setPayStatus("1");
            req.setStatus("1");
        } else if (state == 2) {
            req.setPayStatus("2");
            req.setStatus("1");
        } else if (state == 3) {
            req.setStatus("2");
        } else if (state == 4) {
            req.setStatus("4");
        } else if (state == 5) {
            req.setStatus("5");
        }
    }

    @Override
    public void getInsuranceListResult(boolean isSuccess, PayMoreInusranceListModel model) {
        // Both spinners are stopped on every reply, whichever gesture started the request.
        srlFragmentHomeNewList.finishRefresh();
        srlFragmentHomeNewList.finishLoadMore();
        if (isSuccess) {
            // An empty reply on page 1 shows the empty state. On a later page it marks the end of
            // the list and keeps the loaded items. For example, with 23 records and 10 per page,
            // pages 1 to 3 fill the list and the empty page 4 sets no more data.
            if (model.getData()==null || model.getData().getRecords().size() <= 0){
                if (page == 1){
                    stateLayout.toEmpty();
                    return;
                }else {
                    srlFragmentHomeNewList.setNoMoreData(true);
                    return;
                }
            }
            // Page 1 comes from the first load or a refresh, so it replaces the list; later pages
            // are appended.
            if (page == 1){
                mAdapter.setNewData(model.getData().getRecords());
            }else {
                mAdapter.addData(model.getData().getRecords());
            }
            stateLayout.toContent();
        } else {
            // A failed reply switches the whole layout to the error state, even during load-more.
            stateLayout.toError();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Clears the end-of-list flag a previous load-more may have set, so load-more works again
        // after a refresh.
        srlFragmentHomeNewList.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the request, so getData sends the next page number.
        page++;
        getData();
    }
    private void getData(){
        if (getPresenter() != null) {
            // The page number is written into the shared req on each call, because the same object
            // is reused for every page.
            req.setPageNum(page+"");
                getP().getInsuranceList(req);
        }
    }

    @Override
    protected void initToolbar(View toolbar) {
    }
}
