/*
 * Shows the user's loan list with paging and pull-to-refresh. afterCreate sets up the toolbar (its
 * right-hand text opens ICBCLoanBackListActivity), the retry text, the refresh and load-more
 * listeners, and the adapter, then loads page 1. getLoanList requests one page through the data
 * layer, and in onNext it updates the totals and the load-more switch and then either replaces or
 * appends the adapter data. The page field is shared by all listeners: refresh and retry reset it
 * to 1, and load-more pre-increments it. Tapping an item opens ICBCLoanDetailsActivity with that
 * record.
 */
package com.torroria.ylgj.ui.icbc;

import android.content.Intent;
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
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.ui.icbc.model.LoanListModel;

import java.util.ArrayList;

public class ICBCBackFragment extends BaseFragment {
    public static String TAG = ICBCBackFragment.class.getSimpleName();
    SimpleToolBar simpleToolBar;
    RelativeLayout relativeLayout;
    CapaLayout tontentLayout;
    TextView refreshTextView;
    TextView total;
    TextView total_amount;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    LinearLayout ll_no_data;

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and the delayed
     * retry runnable runs on that looper.
     */
    private Handler handler = new Handler();

    private ICBCLoanListAdapter icbcLoanListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icbc_back_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        StatusBarUtil.setPaddingSmart(getContext(), relativeLayout);

        simpleToolBar.backMode(getActivity(), "我的借款");
        simpleToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView v) {
                getActivity().finish();
            }
        });
        simpleToolBar.getTvRight().setText("借还记录");
        simpleToolBar.getTvRight().setVisibility(View.VISIBLE);
        simpleToolBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ICBCLoanBackListActivity.class));
            }
        });

        // Starts in the content state; only the retry tap switches the state layout to loading.
        tontentLayout.toContent();
        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state, reloads from page 1, and returns to content after a
                // fixed 1000 ms, whether or not the request has answered by then.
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
                // The pre-increment moves the shared counter before the request, so after page 1
                // the first load-more asks for page 2.
                getLoanList(++page);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onNext replace the adapter data instead of appending to it.
                page = 1;
                getLoanList(page);
            }
        });

        // Starts empty; rows arrive only through setNewData or addData in getLoanList.
        icbcLoanListAdapter = new ICBCLoanListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(icbcLoanListAdapter);
        icbcLoanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data list, which holds the RecordsDTO items
                // taken from the responses.
                LoanListModel.RecordsDTO dto = (LoanListModel.RecordsDTO) adapter.getData().get(position);
                ICBCLoanDetailsActivity.start(getActivity(), dto);
            }
        });

        // The field still holds its initial 1 here, so the first response replaces the empty list.
        getLoanList(page);

    }

    /**
     * Next page to request; it is shared by the refresh, retry and load-more listeners.
     */
    int page = 1;
    /**
     * The parameter shadows the field, so the page == 1 test in onNext uses the value passed in,
     * not the field's value when the response arrives.
     */
    private void getLoanList(int page) {
        bind(getDataLayer().getFreightDataSource().getGhLoanList(page))
                .subscribe(new SimpleObservable<BaseResp<LoanListModel>>() {
                    @Override
                    public void onNext(BaseResp<LoanListModel> data) {
                        // Both finish calls run on every response, so whichever gesture started
                        // the request stops its indicator.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Only state 0 with non-null data and non-null records counts as success.
                        // Any other response hides the list and shows the no-data view.
                        if (data != null && data.getState() == 0 && data.getData() != null && data.getData().getRecords() != null) {
                            ll_no_data.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            // A null or empty amount leaves the previous total text unchanged.
                            if (!TextUtils.isEmpty(data.getData().getTotalAmount())) {
                                total_amount.setText("借款总金额：" + data.getData().getTotalAmount() + "元");
                            }
                            total.setText("共" + data.getData().getTotal() + "笔");
                            if (data.getData().getRecords() != null) {
                                // A page with fewer than 10 records is treated as the last one.
                                // For example, 7 records switch load-more off, while 10 records
                                // keep it on.
                                if (data.getData().getRecords().size() < 10) {
                                    smartRefreshLayout.setNoMoreData(true);
                                    smartRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    smartRefreshLayout.setNoMoreData(false);
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                                // Page 1 replaces the list, and an empty first page shows the
                                // no-data view instead of an empty list. Later pages are appended.
                                if (page == 1) {
                                    icbcLoanListAdapter.setNewData(data.getData().getRecords());
                                    if(icbcLoanListAdapter.getData().size()==0){
                                        ll_no_data.setVisibility(View.VISIBLE);
                                        smartRefreshLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    icbcLoanListAdapter.addData(data.getData().getRecords());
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
