/*
 * A full-screen dialog that searches the current user's orders by keyword and lists the results
 * page by page. afterCreate sets up the keyboard watcher, the toolbar input, the state layout, the
 * list and the refresh layout. Three actions lead to query: the search button, pull-to-refresh and
 * load-more. Each one first sets pageNumber. query reads the trimmed toolbar text, requests that
 * page from the freight data source and then replaces or appends the adapter data. A load-more
 * page that fails or comes back empty decrements pageNumber again. Tapping a row opens order
 * detail in one of two ways, depending on the row's state text.
 */
package com.torroria.ylgj.android.orders;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.router.SRouter;
import com.torroria.app.ConfigUser;
import com.torroria.common.R;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.ylgj.android.OrderDetailActivity;
import com.torroria.ylgj.android.adapter.OrderListSearchAdapter;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.android.util.RxUtils;
import com.torroria.ylgj.model.OrderListSearchResult;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class OrderSearchDialogFragment extends BaseFullDialogFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Values passed to query as isRefresh: refresh (true) replaces the list and more (false)
     * appends to it.
     */
    public static final boolean refresh = true;
    public static final boolean more = false;
    SimpleToolBar toolbar;
    CapaLayout stateLayout;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    MaterialHeader mhHeader;
    Unregistrar unregistrar;
    private OrderListSearchAdapter adapter;
    /**
     * Rows requested per page.
     */
    private int size = 10;
    /**
     * Page index starting at 1, reset to 1 by the search button and by pull-to-refresh.
     */
    private int pageNumber = 1;
    /**
     * Assigned only when the 300 ms countdown in showKeyboard completes, so it is null before
     * then.
     */
    private EditText etCenter;

    @Override
    public int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_dialog_order_search;
    }

    @Override
    protected String getPageName() {
        return "订单搜索";
    }

    @Override
    public void afterCreate(Bundle state) {
        initKeyboardWatcher();
        initToolbar();
        initStateLayout();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRecyclerView() {
        // The adapter starts with an empty list, so the screen shows no rows until the first
        // successful search.
        adapter = new OrderListSearchAdapter(new ArrayList(), false);
        mhHeader.setColorSchemeColors(0xffff8800);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by position in the adapter's current data, and a null entry
                // is ignored.
                OrderListSearchResult.BidsBean bidsBean = (OrderListSearchResult.BidsBean) adapter.getData().get(position);
                if (bidsBean == null) {
                    return;
                }
                if (view.getId() == R.id.ll_item) {
                    // An order whose state text equals "运输结束" opens OrderDetailActivity with its
                    // order number as the "bidId" extra. Every other order goes through the
                    // router's OrderDetailRoute.
                    if (!"运输结束".equals(bidsBean.getOrderStateShow())) {
                        SRouter.nav(new OrderDetailRoute(bidsBean.getOrderNo()));
                    } else {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("bidId", bidsBean.getOrderNo());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // After a load-more finishes, the content scrolls so the newly added rows come into view.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    private void initToolbar() {
        toolbar.backMode(this, "搜索");
        toolbar.inputMode();
        // Only the right padding changes, to 10 px, which leaves room beside the cancel icon.
        toolbar.getEtCenter().setPadding(toolbar.getEtCenter().getPaddingLeft(), toolbar.getEtCenter().getPaddingTop(), 10, toolbar.getEtCenter().getPaddingBottom());
        // Index 2 of the compound drawables is the right one, and the touch listener below uses
        // its width to detect taps on it.
        toolbar.getEtCenter().setCompoundDrawablesWithIntrinsicBounds(0, 0, com.torroria.android.ylgj.R.drawable.ic_cancel_in_query, 0);
        toolbar.getEtCenter().setHint("请输入查询信息");
        toolbar.getTvRight().setText("搜索");
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new search always restarts at page 1.
                pageNumber = 1;
                query(refresh);
            }
        });
        toolbar.getEtCenter().setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A tap on the right-hand drawable clears the input
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts as a tap on the clear icon when its raw X lies within the
                    // icon's width of the field's right edge. For example, with right = 1000 and
                    // an icon 48 wide, x ≥ 952 clears the field.
                    if (motionEvent.getRawX() >= (toolbar.getEtCenter().getRight() - toolbar.getEtCenter().getCompoundDrawables()[2].getBounds().width())) {
                        toolbar.getEtCenter().setText("");
                        hideSoftKeyboard();
                        return true;
                    }
                }
                // Other touches are not consumed, so normal cursor placement and editing still
                // work.
                return false;
            }
        });
        showKeyboard();
    }

    private void showKeyboard() {
        // onComplete fires once the 300 ms countdown ends, and it focuses the field and opens the
        // soft keyboard. The ticks delivered to onNext are ignored.
        bind(RxUtils.countDownMillisecond(300))
                .subscribeWith(new ResourceObserver<Integer>() {
                    @Override
                    public void onComplete() {
                        etCenter = toolbar.getEtCenter();
                        etCenter.setFocusable(true);
                        etCenter.setFocusableInTouchMode(true);
                        etCenter.requestFocus();
                        KeyboardUtils.showSoftInput(etCenter);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer value) {
                    }
                });
    }

    private void initKeyboardWatcher() {
        // The Unregistrar is kept so that onDestroy can detach this listener from the activity.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(
                getActivity(),
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        if (!isOpen) {
                            hideSoftKeyboard();
                        }
                    }
                });
    }

    private void hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden as the dialog goes away, and the visibility listener is
        // unregistered when one was registered.
        hideSoftKeyboard();
        if (unregistrar != null) {
            unregistrar.unregister();
        }
    }

    private void initStateLayout() {
        // Tapping the error view does nothing, so a retry happens through pull-to-refresh or the
        // search button.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        stateLayout.toContent();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request. The error and empty-result paths in query undo
        // this step.
        pageNumber++;
        query(more);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        query(refresh);
    }

    private void query(final boolean isRefresh) {
        String userId = ConfigUser.getInstance().getUserId();
        String keywordText = toolbar.getEtCenter().getText().toString().trim();
        // Blank input sends no request: it ends both spinners and clears the list.
        if (TextUtils.isEmpty(keywordText)) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
            return;
        }
        if (isRefresh) {
            // Only a refresh switches to the loading view, while a load-more keeps the current
            // rows visible.
            stateLayout.toLoad();
        }
        bind(getDataLayer().getFreightDataSource().orderListSearch(userId, pageNumber, size, keywordText)).subscribe(new Observer<OrderListSearchResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(OrderListSearchResult result) {
                // A state of "0" is the success case. Any other state is handled like an empty
                // page.
                if ("0".equals(result.getState())) {
                    List<OrderListSearchResult.BidsBean> bids = result.getBids();
                    if (bids == null || bids.size() == 0) {
                        tryShowContent(isRefresh);
                    } else {
                        stateLayout.toContent();
                        if (isRefresh) {
                            adapter.setNewData(bids);
                        } else {
                            adapter.addData(bids);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    tryShowContent(isRefresh);
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps pageNumber back, so the next load-more asks for the
                // same page again.
                if (!isRefresh) {
                    pageNumber--;
                }
                // The matching spinner is stopped before the error view and the network toast are
                // shown.
                close();
                stateLayout.toError();
                ToastUtil.show(getActivity(), "请检查您的网络");
            }

            @Override
            public void onComplete() {
                close();
            }

            // This stops either the refresh or the load-more animation, depending on which kind of
            // request this was. The null check covers refreshLayout having been cleared by unbind
            // before the response arrives.
            private void close() {
                if (isRefresh) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);
                    }
                }
            }

            // For a load-more, the page increment is undone. An empty list, or any refresh that
            // returned nothing, shows the empty view. A load-more that returned nothing while rows
            // already exist keeps those rows and shows an end-of-list toast.
            private void tryShowContent(boolean isRefresh) {
                if (!isRefresh) {
                    pageNumber--;
                }
                if (adapter.getData().size() == 0) {
                    stateLayout.toEmpty();
                } else {
                    if (isRefresh) {
                        stateLayout.toEmpty();
                    } else {
                        stateLayout.toContent();
                        ToastUtil.show("我是有底线的!");
                    }
                }
            }
        });
    }
}
