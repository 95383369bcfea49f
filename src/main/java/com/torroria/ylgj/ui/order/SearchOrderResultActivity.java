/*
 * Lists orders that match a SearchResult, which arrives as the "bean" extra set by
 * actionOrderResult. getData builds a FreightReq from the signed-in user id, the page number and
 * any non-empty criteria, and requests 20 rows per page. Pull to refresh resets page to 1, and
 * load more increments it. onNext either replaces the list or appends to it, and onError rolls
 * page back. Tapping a row opens the order detail route by its freight number.
 */
package com.torroria.ylgj.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ylgj.order.OderDetailRouter;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.v.main_orderBill.AdapterOrderList;
import com.torroria.ylgj.android.base.BaseActivity;

import java.util.ArrayList;

public class SearchOrderResultActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.capaLayout)
    CapaLayout capaLayout;
    /**
     * The page counter is one-based. It is moved before each request, so onError must undo a
     * failed load more to keep the counter on the last page that actually loaded.
     */
    int page = 1;
    SearchOrderActivity.SearchResult mResult;
    private AdapterOrderList mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchorder_result;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "搜索结果");
        if (getIntent() != null) {
            // Without a "bean" extra this stays null, and getData reads its fields directly.
            mResult = (SearchOrderActivity.SearchResult) getIntent().getSerializableExtra("bean");
        }
        initRv();
    }

    /**
     * The "bean" key must match the key read in afterCreate.
     */
    public static void actionOrderResult(Activity activity, SearchOrderActivity.SearchResult result) {
        Intent intent = new Intent(activity, SearchOrderResultActivity.class);
        intent.putExtra("bean", result);
        activity.startActivity(intent);
    }

    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterOrderList(this, new ArrayList<>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getItem(position) == null) {
                    return;
                }
                // A null item at the position does nothing, so only rows with data lead to the
                // detail route.
                FreightResultBean.DataBean.RowsBean  mFright = mAdapter.getItem(position);
                if (mFright == null) {
                    return;
                }
                SRouter.nav(new OderDetailRouter(mFright.getFreightNum()));

            }
        });
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a user id, the spinner is stopped and page is left unchanged. Otherwise
                // an increment would be kept with no request behind it.
                if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                page++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // A refresh always starts again from page 1. onNext then replaces the list instead
                // of appending.
                page = 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // getData returns silently here. The refresh and load-more listeners stop their own
        // indicators before calling it in this case.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            return;
        }
        FreightReq mReq = new FreightReq();
        mReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        mReq.setPageNum(page + "");
        // Only the criteria that were filled in are set on the request. A search by condition
        // alone therefore sends no dates.
        if (!TextUtils.isEmpty(mResult.condition)) {
            mReq.setCondition(mResult.condition);
        }
        if (!TextUtils.isEmpty(mResult.startTime)) {
            mReq.setStartTime(mResult.startTime);
        }
        if (!TextUtils.isEmpty(mResult.endTime)) {
            mReq.setEndTime(mResult.endTime);
        }
        mReq.setPageSize("20");
        bind(getDataLayer().getFreightDataSource().getFreightResult(mReq)).subscribe(new SimpleNextObserver<FreightResultBean>() {
            @Override
            public void onNext(FreightResultBean value) {
                // Both indicators are finished, whichever gesture started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // On page 1, a missing data or rows object clears the list and shows the empty
                // view. On later pages, a missing result is ignored, and page stays at the value
                // just requested.
                if (page == 1) {
                    if (value == null || value.getData() == null || value.getData().getRows() == null) {
                        mAdapter.setNewData(null);
                        capaLayout.toEmpty();
                        return;
                    }
                    capaLayout.toContent();
                    mAdapter.setNewData(value.getData().getRows());
                } else {
                    if (value == null || value.getData() == null || value.getData().getRows() == null) {
                        return;
                    }
                    mAdapter.addData(value.getData().getRows());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                // Switches to the error view only when page 1 failed. A failed later page keeps the
                // shown list, and the next load more requests that page again.
                if (page > 1) {
                    page--;
                } else {
                    capaLayout.toError();
                }
            }
        });
    }
}
