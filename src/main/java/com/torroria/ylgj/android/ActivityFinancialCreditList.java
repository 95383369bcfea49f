/*
 * Shows a paged list of loan products and lets the user apply for one, see its details, or check
 * an earlier application. Each load copies the current page and user into the shared request body,
 * fetches one page, and either replaces the adapter's items (refresh) or appends to them (load
 * more). The refresh layout drives paging, and the state layout switches between content, empty
 * and error views. Broadcasts received through the annotated methods can swap in a new filter body
 * and reload, or close the screen.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.adapter.FinancialCreditListAdapter;
import com.torroria.ylgj.android.base.WebViewDialogFragment;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ToastUtil;

import config.FlavorConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActivityFinancialCreditList extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    CapaLayout stateLayout;
    SimpleToolBar mToolbar;
    /**
     * Read once when the activity object is built, then copied into the request body before every
     * fetch.
     */
    private String userId = ConfigUser.getInstance().getUserId();
    FinancialCreditListAdapter adapter = new FinancialCreditListAdapter(new ArrayList<>());

    List<FinancialCreditListPayload.Data> data = new ArrayList<>();

    /**
     * A single request object that every fetch reuses; a filter broadcast may replace it with
     * another instance.
     */
    FinancialCreditListBody body = new FinancialCreditListBody();
    /**
     * Passed as the load-state flag: true means a refresh, so the fetched page replaces the list
     * and the pull-to-refresh indicator is finished.
     */
    public static final boolean refresh = true;
    public static final boolean more = false;
    /**
     * The 1-based page number. A refresh resets it to 1, and each load-more adds 1 before the
     * fetch.
     */
    private int page = 1;
    /**
     * Page size sent with each request, so every page asks for at most 10 items.
     */
    private int rows = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_credit_list);
        afterCreate(savedInstanceState);
    }

    /**
     * The views are set up before the first load because the fetch callbacks use the adapter, the
     * state layout and the refresh layout.
     */
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
        initStateLayout();
        initData(refresh);
    }

    /**
     * The page number and user id are copied in on every call, so a body swapped in by a filter
     * still gets them; fields the fetch does not set here, such as the org id, keep whatever that
     * body holds.
     */
    private void initDatas() {
        body.userId = userId;
        body.pageNum = page;
        body.pageSize = rows;
        body.state = 1;

    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "金融贷款");
        mToolbar.getTvRight().setText("筛选");
        mToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the filter dialog with the org id currently in use; a changed filter is
                // expected to come back through the list-change broadcast.
                FragmentFinalcialCreditDialog.newInstance(body.orgId).show(getSupportFragmentManager(), null);
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging starts over at 1 so the request asks for the first page again.
                page = 1;
                adapter.setNewData(data);
                initData(refresh);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the fetch, so with 10 rows the second load-more
                // asks for page 3, items 21 to 30.
                page++;
                initData(more);
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    /**
     * loadState says whether this fetch is a refresh (replace the list) or a load-more (append),
     * and it also picks which indicator to stop when the fetch ends.
     */
    private void initData(boolean loadState) {
        initDatas();
            bind(getDataLayer().getFreightDataSource().getFinancialCreditList(body)).subscribe(new Observer<FinancialCreditListPayload>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(FinancialCreditListPayload financialCreditListPayload) {
                    // A state of "0" marks a successful reply; any other state is handled like an
                    // empty page.
                    if ("0".equals(financialCreditListPayload.state)) {
                        List<FinancialCreditListPayload.Data> data = financialCreditListPayload.data;
                        if (data == null || data.size() == 0) {
                            tryShowContent(loadState);
                        } else {
                            stateLayout.toContent();
                            // For example, after a refresh that returns 10 items the list holds
                            // 10; a load-more that returns 4 more makes it 14.
                            if (loadState) {
                                adapter.setNewData(data);
                            } else {
                                adapter.addData(data);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // 有问题
                        tryShowContent(loadState);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The indicator is stopped first so the spinner does not keep running on top
                    // of the error view.
                    close();
                    stateLayout.toError();
                }

                @Override
                public void onComplete() {
                    close();
                }

                // The null check covers a callback that arrives after unbind has cleared the view
                // fields.
                private void close() {
                    if (refreshLayout == null) {
                        return;
                    }
                    // 判断是否下拉刷新
                    if (loadState) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        refreshLayout.finishLoadmore(true);
                    }
                }

                // With items already in the list, an empty refresh shows the empty view, while an
                // empty load-more keeps the content visible and shows an end-of-list toast. With
                // no items at all, the empty view is shown either way.
                private void tryShowContent(boolean isRefresh) {
                    if (adapter.getData().size() != 0) {
                        if (isRefresh) {
                            stateLayout.toEmpty();
                        } else {
                            stateLayout.toContent();
                            ToastUtil.show("我是有底线的!");
                        }
                    } else {
                        stateLayout.toEmpty();
                    }
                }
            });
    }

    /**
     * Child clicks inside each row send the user to the application form, to the result screen, or
     * to a details dialog, depending on which view was tapped and whether the product already has
     * an application.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                FinancialCreditListPayload.Data data = (FinancialCreditListPayload.Data) adapter.getData().get(position);
                FinancialCreditListPayload.Data.YlgjLoanApplicationInfo info = data.getYlgjLoanApplicationInfo();
                if (id == R.id.item_financial_credit_list_commit) { // 立即申请
                    // A null info means no application yet, so the application screen opens with
                    // the product id.
                    if (info == null) {
                        Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreitMessage.class);
                        intent.putExtra("productId", ((FinancialCreditListPayload.Data) adapter.getData().get(position)).getId());
                        startActivity(intent);
                    } else {
                        if (info.getState() == 0) { // 审核中
                            Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                        } else if (1 == info.getState()) {
                            Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                            intent.putExtra("message",info.getRefuse());
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    }
                } else if (id == R.id.item_financial_credit_list_product_introduction) { // 详情
                    if (info == null) {
                        // The details page URL is built from the base URL and the product id. The
                        // "0" flag goes with the product id when there is no application, while
                        // the "1" flag below goes with the application state and refusal text.
                        WebViewDialogFragment.newInstance(FlavorConfig.BASE_URL + "fbz/loan/getProductById?productId=" + data.getId(), "产品介绍", "0", ((FinancialCreditListPayload.Data) adapter.getData().get(position)).getId(), "").show(getSupportFragmentManager(), null);
                    } else {
                        WebViewDialogFragment.newInstance(FlavorConfig.BASE_URL + "fbz/loan/getProductById?productId=" + data.getId(), "产品介绍", "1", info.getState(), info.getRefuse()).show(getSupportFragmentManager(), null);
                    }
                }
            }
        });
    }

    /**
     * Tapping the empty or error view retries the load.
     */
    private void initStateLayout() {
        stateLayout.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVisible();
            }
        });
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onVisible();
            }
        });
    }

    /**
     * The content view is shown first, then autoRefresh starts the pull-to-refresh, which calls
     * the refresh listener and reloads page 1.
     */
    public void onVisible() {
        stateLayout.toContent();
        refreshLayout.autoRefresh();
    }

    /**
     * These interface methods match the anonymous listeners set in initRefreshLayout; the refresh
     * layout calls only the listeners that were registered with it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        initData(more);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        initData(refresh);
    }

    @Override
    protected String getPageName() {
        return "金融贷款列表";
    }

    @Receive("financial_credit_list_change")
    public void refresh(FinancialCreditListBody model) {
        // The received body replaces the shared one, and initDatas then writes the page, size,
        // user and state into it before the first page is fetched.
        this.body = model;
        page = 1;
        initData(refresh);
    }

    @Receive("closr_activity_financial_credit_list")
    public void closeActiviy() {
        finish();
    }

    /**
     * The result screen sends this event when its return-home button is tapped, so this list
     * closes along with it.
     */
    @Receive("return_to_the_home_page")
    public void closeActivity() {
        finish();
    }
}
