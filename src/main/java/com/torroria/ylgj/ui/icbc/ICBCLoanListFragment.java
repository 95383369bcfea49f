/*
 * Shows a paged list of loans with totals, pull-to-refresh and load-more. Every path ends in
 * getLoanList(page): pull-to-refresh and the refresh text reset the shared page field to 1, while
 * load-more increments it before requesting. In the response callback, the page that was requested
 * decides whether records replace the list (page 1) or are appended. A page with fewer than 10
 * records switches load-more off. Tapping a row opens ICBCLoanDetailsActivity with that row's
 * record.
 */
package com.torroria.ylgj.ui.icbc;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.callback.SimpleObservable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.ui.icbc.model.LoanListModel;

import java.util.ArrayList;

public class ICBCLoanListFragment extends BaseFragment {
    RelativeLayout relativeLayout;
    CapaLayout tontentLayout;
    TextView refreshTextView;
    TextView total;
    TextView total_amount;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    LinearLayout ll_no_data;

    private ICBCLoanListAdapter icbcLoanListAdapter;
    /**
     * Created with the no-argument constructor, so delayed runnables run on the looper of the
     * thread that builds the fragment.
     */
    private Handler handler = new Handler();
    /**
     * The current page number, shared by the refresh, load-more and retry listeners; it starts at
     * 1 for the first request.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icbc_back_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The title bar is hidden and the state layout starts in its content state.
        relativeLayout.setVisibility(View.GONE);
        tontentLayout.toContent();

        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state and reloads from page 1; the runnable below returns to
                // the content state after 1000 ms whether or not the response has arrived.
                tontentLayout.toLoad();
                page = 1;
                getLoanList(page);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tontentLayout.toContent();
                    }
                }, 1000);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The pre-increment advances the field first, so with page 1 this requests page 2
                // and leaves the field at 2.
                getLoanList(++page);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh starts over from the first page, so its response replaces the
                // list.
                page = 1;
                getLoanList(page);
            }
        });

        icbcLoanListAdapter = new ICBCLoanListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(icbcLoanListAdapter);
        icbcLoanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The raw adapter type needs a cast; position indexes into the same list the
                // adapter shows.
                LoanListModel.RecordsDTO recordsDTO = (LoanListModel.RecordsDTO) adapter.getData().get(position);
                ICBCLoanDetailsActivity.start(getActivity(), recordsDTO);
            }
        });
        // Initial load uses page 1.
        getLoanList(page);
    }

    private void getLoanList(int page) {
        // The parameter page shadows the field, so the callback below sees the page number this
        // request was made with, not later changes to the field.
        bind(getDataLayer().getFreightDataSource().getGhLoanList(page)).subscribe(new SimpleObservable<BaseResp<LoanListModel>>() {
            @Override
            public void onNext(BaseResp<LoanListModel> icbcLoadListModelBaseResp) {
                // Both indicators are stopped because the callback does not know whether a refresh
                // or a load-more triggered it.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Success needs state 0 plus non-null data and records; any other outcome, on any
                // page, hides the list and shows the no-data view.
                if (icbcLoadListModelBaseResp != null && icbcLoadListModelBaseResp.getState() == 0 &&
                        icbcLoadListModelBaseResp.getData() != null && icbcLoadListModelBaseResp.getData().getRecords() != null) {
                    ll_no_data.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);

                    // An empty total amount leaves the previous text in place.
                    if (!TextUtils.isEmpty(icbcLoadListModelBaseResp.getData().getTotalAmount())) {
                        total_amount.setText("借款总金额：" + icbcLoadListModelBaseResp.getData().getTotalAmount() + "元");
                    }
                    // The total count is concatenated, e.g. 12 gives "共12笔".
                    total.setText("共" + icbcLoadListModelBaseResp.getData().getTotal() + "笔");

                    if (icbcLoadListModelBaseResp.getData().getRecords() != null) {
                        // fewer than a full page of records means there is nothing more to load
                        if (icbcLoadListModelBaseResp.getData().getRecords().size() < 10) {
                            smartRefreshLayout.setNoMoreData(true);
                            smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            // Exactly 10 records keeps load-more on, so a next page can come back
                            // empty, which then switches it off through the branch above.
                            smartRefreshLayout.setNoMoreData(false);
                            smartRefreshLayout.setEnableLoadMore(true);
                        }

                        // Page 1 replaces all rows, so a refresh drops earlier pages.
                        if (page == 1) {
                            icbcLoanListAdapter.setNewData(icbcLoadListModelBaseResp.getData().getRecords());

                            // An empty first page counts as no data, and the list area is hidden.
                            if (icbcLoanListAdapter.getData().size() == 0) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }

                        } else {
                            // Later pages are appended after the rows already shown.
                            icbcLoanListAdapter.addData(icbcLoadListModelBaseResp.getData().getRecords());
                        }
                    }

                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
