/*
 * Shows the user's wallet transactions as a paged list with pull-to-refresh and load-more, and
 * opens a detail dialog when an item row is tapped. Refresh resets pageNumber to 1 and replaces
 * the adapter's data. Load-more advances pageNumber and appends, stepping it back if the request
 * fails so the same page is asked for again. initData sends each page request and drives both the
 * CapaLayout states and the end of the refresh or load-more animation. The first load starts
 * through autoRefresh in afterCreate, and a tap on the error view repeats it.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.app.ConfigUser;
import com.torroria.common.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.WalletDetailsBody;
import com.torroria.ylgj.model.WalletDetailsResult;
import com.torroria.ylgj.ui.me.mywallet.adapter.WalletDetailsListAdapter;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细
 */
@Deprecated
public class WalletDetailsDialogFragment extends BaseFullDialogFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Passed to initData to tell a full refresh (replace the list) from a next-page load (append).
     */
    public static final boolean REFRESH = true;
    public static final boolean MORE = false;

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新控件
    @BindView(R.id.state_layout)
    CapaLayout stateLayout;
    @BindView(R.id.mh_header)
    MaterialHeader mhHeader;

    /**
     * Created in the constructor with an empty list, so it exists before afterCreate attaches it
     * to the bound RecyclerView.
     */
    WalletDetailsListAdapter adapter;

    /**
     * Page size and 1-based page index sent with each request; pageNumber holds the page most
     * recently asked for.
     */
    private int size = 10;
    private int pageNumber = 1;

    public WalletDetailsDialogFragment() {
        adapter = new WalletDetailsListAdapter(new ArrayList<>());
    }

    @Override
    public int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_dialog_wallet_details;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initRecyclerView();
        initRefreshLayout();
        initStateLayout();

        stateLayout.toContent();
        refreshLayout.autoRefresh();
    }

    private void initToolbar() {
        toolbar.backMode(this, "钱包明细");
    }

    private void initRecyclerView() {
        mhHeader.setColorSchemeColors(0xFFFF8800);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get());

        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        // Only child clicks on ll_item are handled. The item is read from the adapter's current
        // data by position, so after two 10-item pages, position 12 is the third entry of page 2.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WalletDetailsResult.DataBean item = (WalletDetailsResult.DataBean)adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_item:
                        //详情
                        WalletPaymentDetailsDialogFragment.newInstance(item)
                                .show(getChildFragmentManager(), null);
                        break;
                }
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Lets the list scroll to show newly appended rows once a load-more finishes.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        initData(REFRESH);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request and rolled back by initData on failure, so two failed
        // load-mores from page 3 still leave pageNumber at 3.
        pageNumber = pageNumber + 1;
        initData(MORE);
    }

    /**
     * @param loadState 刷新状态
     */
    private void initData(boolean loadState) {
        // Builds the request from the current pageNumber and the fixed size, so callers must set
        // pageNumber first.
        WalletDetailsBody body = new WalletDetailsBody();
        body.setUserId(ConfigUser.getInstance().getUserId());
        body.setPageNum(pageNumber);
        body.setPageSize(size);
        bind(getDataLayer().getFreightDataSource().getWalletDetailsList(body))
                .subscribe(new Observer<WalletDetailsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WalletDetailsResult response) {
                        if ("0".equals(response.getState())) {
                            List<WalletDetailsResult.DataBean> list = response.getData();
                            // An empty page means no data at all on refresh, shown as the empty
                            // state, but only the end of the list on load-more. pageNumber is not
                            // rolled back here, so after an empty page 3 the next load-more asks
                            // for page 4.
                            if (list == null || list.size() == 0) {
                                if (loadState) {
                                    stateLayout.toEmpty();
                                } else {
                                    ToastUtil.show("我是有底线的!");
                                }
                                return;
                            }
                            stateLayout.toContent();
                            if (loadState) {
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A state other than "0" is handled like a network failure: a
                            // load-more page index is rolled back and a toast is shown, but the
                            // state layout is left unchanged.
                            if (!loadState) {
                                pageNumber = pageNumber - 1;
                            }
                            ToastUtil.show(getActivity(), "请检查您的网络");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // close ends whichever animation this request started. The error view then
                        // replaces the list, for load-more as well as refresh.
                        close();
                        Log.d("66666666666", e + "");
                        if (!loadState) {
                            pageNumber = pageNumber - 1;
                        }
                        stateLayout.toError();
                        ToastUtil.show(getActivity(), "请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        close();
                    }

                    // The null checks allow for a callback that arrives after unbind has cleared
                    // refreshLayout.
                    private void close() {
                        if (loadState) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadmore(true);
                            }
                        }
                    }
                });
    }

    private void initStateLayout() {
        // Tapping the error view returns to the content state and reloads from page 1, because
        // autoRefresh leads to onRefresh.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.toContent();
                refreshLayout.autoRefresh();
            }
        });
    }
}
