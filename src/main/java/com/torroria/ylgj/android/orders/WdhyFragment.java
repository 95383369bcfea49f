/*
 * Lists the current user's orders in pages of ten with pull-to-refresh and scroll-to-load, turning
 * each response into JSON items for the adapter, and opens a source detail route when a row is
 * tapped. Every resume and every select_the_carrier event reloads from page 1. A
 * retry_supply_goods event checks the stored user state and, if it allows, asks the server to
 * resend the goods. When the server reports that the loading time has passed, a confirmation
 * dialog resends the request with the delivery-time flag set, behind a loading dialog created once
 * in onCreateView.
 */
package com.torroria.ylgj.android.orders;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.adapter.orders.OrdersAdapter;
import com.torroria.ylgj.android.BaseFragment;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.js.JA;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.OrderListResult;
import com.torroria.ylgj.model.RetryDeliverGoodsBody;
import com.torroria.ylgj.model.RetryDeliverGoodsResult;
import com.torroria.ylgj.utils.JsonShiftUtil;
import com.torroria.ylgj.utils.SweetAlertDialogUtils;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.view.MyRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * My supply fragment
 *
 * 废弃
 */
@Deprecated
public class WdhyFragment extends BaseFragment implements Constants,
        SwipeRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadListener, ListView.OnItemClickListener {

    private Activity activity;
    private View view;
    private OrdersAdapter adapter;
    private MaterialDialog mDialog;
    private boolean isInit;
    private CapaLayout mStateLayout;
    private MyRefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Page number starting at 1: onRefresh sets it to 1 and onLoad raises it by one before each
     * request.
     */
    private int page = 1;
    /**
     * Also the threshold queryData uses to decide whether load-more stays enabled.
     */
    private int rows = 10;// 每页请求条数
    /**
     * Raw rows of the latest non-null response, kept alongside the JSON items held by the adapter.
     */
    private List<OrderListResult.RowsBean> rowsBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_orders, container, false);
        activity = getActivity();
        // Order matters: initEvents uses the views found in initViews, and initDialog must run
        // before any retry request shows mDialog.
        this.initViews();
        this.initEvents();
        this.initDialog();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, not only the first.
        initParams();
    }


    private void initViews() {
        refreshLayout = (MyRefreshLayout) view.findViewById(cn.torroria.wallet.R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_orange));

        mStateLayout = (CapaLayout) view.findViewById(com.torroria.common.R.id.state_layout);
        mStateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mStateLayout.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new OrdersAdapter(activity, 1);
        listView.setAdapter(adapter);

    }

    private void initEvents() {
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    private void initParams() {
        // Posting defers the spinner until the view has been laid out, while the request below
        // starts at once.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
        onRefresh();
    }

    @Override
    public void onLoad() {
        this.page = this.page + 1;
        this.queryData();
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        this.queryData();
    }

    private void queryData() {
        String userId = ConfigUser.getInstance().getUserId();
        bind(getDataLayer().getFreightDataSource()
                .getOrderList(userId, page, rows)).subscribe(new Consumer<OrderListResult>() {
            @Override
            public void accept(OrderListResult orderListResult) throws Exception {
                // Both indicators are stopped before parsing, whichever one started this request.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                if (orderListResult != null) {
                    try {
                        // The typed result is converted to JSON and parsed again because the
                        // adapter holds JSON items; a state of "1" shows the error view and leaves
                        // the list as it is.
                        JSONObject jo = JsonShiftUtil.objectToJson(orderListResult);
                        JSON js = new JSON(jo);
                        if ("1".equals(js.getString("state"))) {
                            mStateLayout.toError();
                            return;
                        } else {
                            JA ja = new JA(js.getString("rows"));
                            List list = new ArrayList<>();
                            for (int i = 0; i < ja.length(); i++) {
                                list.add(ja.getObject(i));
                            }
                            // The first page replaces the list, or clears it and shows the empty
                            // view when no rows came back; later pages are appended.
                            if (page == 1) {
                                if (list.size() == 0) {
                                    mStateLayout.toEmpty();
                                    adapter.clearList();
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                                mStateLayout.toContent();
                                adapter.resetList(list);
                            } else {
                                adapter.addAll(list);
                            }
                            // Load-more stays enabled only while full pages arrive: with rows at
                            // 10, a page of 10 allows another load, and a page of 7 or 0 ends
                            // paging.
                            if (list.size() > 0) {
                                if (list.size() >= rows) {
                                    refreshLayout.setCanLoadMore(true);
                                } else {
                                    refreshLayout.setCanLoadMore(false);
                                }
                            } else {
                                refreshLayout.setCanLoadMore(false);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        // A parse failure shows the error view; the indicators were already
                        // stopped, and rowsBean is still updated below.
                        e.printStackTrace();
                        mStateLayout.toError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mStateLayout.toError();
                    }
                    rowsBean = orderListResult.getRows();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                mStateLayout.toError();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转
        JSON js = (JSON) adapter.getItem(position);
        // Items are the JSON objects built in queryData, and the row's "id" string is passed to
        // the detail route.
        SRouter.nav(new SourceDetailRoute(js.getString("id")));
    }

    @Receive("select_the_carrier")
    public void selectTheCarrier() {
        // Reloads the list from page 1 when the select_the_carrier event arrives.
        initParams();
    }

    // 重新发货
    @Receive("retry_supply_goods")
    public void retry(RetryDeliverGoodsBody retryDeliverGoodsBody) {
        // State "2" shows the under-review dialog, "4" and "0" show the incomplete-data dialog,
        // and any other value, null included, sends the retry without changing the delivery time.
        String userState = FileUtils.getInstance(getActivity()).getUserState();
        if ("2".equals(userState)) {
            //            审核中
            new SweetAlertDialogUtils().inAuthenticationShow(getActivity());
        } else if (!"4".equals(userState) && !"0".equals(userState)) {
            requestUpdate(retryDeliverGoodsBody, false);
        } else {
            //              未提交信息 / 未完善信息
            new SweetAlertDialogUtils().incompleteDataShow(getActivity(), getActivity().getSupportFragmentManager());
        }
    }

    private void requestUpdate(RetryDeliverGoodsBody retryDeliverGoodsBody, boolean deliverTime) {
        // mDialog must already exist, so this only works after onCreateView; the flag is written
        // onto the same body object that the confirmation path passes back in.
        mDialog.show();
        if (deliverTime) {
            retryDeliverGoodsBody.setUpdateDeliverTime(1);
        } else {
            retryDeliverGoodsBody.setUpdateDeliverTime(0);
        }
        bind(getDataLayer().getFreightDataSource()
                .retryDeliverGoods(retryDeliverGoodsBody)).subscribe(new Observer<RetryDeliverGoodsResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RetryDeliverGoodsResult retryDeliverGoodsResult) {
                // Only state "0" is a success; any other state shows the server's message. A value
                // of 1 toasts and reloads from page 1, 2 asks the user to confirm a new loading
                // time, and 0 or any other value does nothing more.
                if ("0".equals(retryDeliverGoodsResult.getState())) {
                    int updateCreateTime = retryDeliverGoodsResult.getUpdateCreateTime();
                    mDialog.dismiss();
                    switch (updateCreateTime) {
                        case 0:
                            break;
                        case 1://提交成功
                            ToastUtil.show(getActivity(), "重新发货成功");
                            initParams();//重新请求服务器
                            break;
                        case 2://弹出对话框
                            updateDeliverGoods(retryDeliverGoodsBody);
                            break;
                    }
                } else {
                    ToastUtil.show(getActivity(), retryDeliverGoodsResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(getActivity(), "操作失败");
                mDialog.dismiss();
            }

            @Override
            public void onComplete() {
                // Also dismissed on completion, which covers a non-"0" state where onNext leaves
                // the dialog open.
                mDialog.dismiss();
            }
        });
    }

    private void updateDeliverGoods(RetryDeliverGoodsBody retryDeliverGoodsBody) {
        // The positive action resends the same body with deliverTime true, so the second request
        // sets updateDeliverTime to 1; it fires only when the callback reports a which value of 1.
        OrderStateSettings.createDialog(getActivity(), "提示", "您的装货时间已过，系统会默认今天为新的装货时间。", null, "重发货源", new OrderStateSettings.DialogCallback() {
            @Override
            public void onPositive(MaterialDialog dialog, int which) {
                switch (which) {
                    case 1://重发
                        requestUpdate(retryDeliverGoodsBody, true);
                        break;
                }
            }
        }).show();
    }


    // 初始化进度条
    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        // Not cancelable, so the user cannot dismiss it while a retry request is running.
        mDialog.setCancelable(false);
    }

    @Override
    protected String getPageName() {
        return "我的货源";
    }
}
