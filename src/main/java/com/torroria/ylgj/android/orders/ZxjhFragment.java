/*
 * Shows a server-fed, paged list with pull-to-refresh and load-more, and opens a detail route for
 * the tapped row's id. onCreateView builds the views and wires listeners. onResume, and becoming
 * visible after init, call initParams, which shows the spinner and calls onRefresh. onRefresh
 * resets page to 1 and onLoad increments it; both end in queryData, whose callback replaces or
 * appends adapter rows, toggles load-more and switches the state layout between content, empty and
 * error. The shared page field is rolled back on failure so the next load asks for the same page
 * again.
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

import com.android.volley.Request;
import com.lorsalix.capa.CapaLayout;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.adapter.orders.OrdersAdapter;
import com.torroria.ylgj.android.BaseFragment;
import com.torroria.ylgj.js.JA;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZxjhFragment extends BaseFragment implements Constants, SwipeRefreshLayout.OnRefreshListener,
        MyRefreshLayout.OnLoadListener,
        AdapterView.OnItemClickListener {
    private View view;
    private Activity activity;
    // 刷新布局
    private MyRefreshLayout refreshLayout;
    private CapaLayout mStateLayout;
    // 列表框
    private ListView listView;
    // 是否已初始化
    private boolean isInit;
    private OrdersAdapter adapter;

    /**
     * page is 1-based; rows is both the page size sent to the server and the threshold that
     * decides whether more pages may exist.
     */
    private int page = 1;
    private int rows = 10;

    // 所有Fragment的视图都在此加载
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_orders, container, false);
        activity = getActivity();
        initViews();
        initEvents();
        isInit = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initParams();
    }

    /**
     * Reloads only when shown after onCreateView has run. Any other call, including being hidden,
     * clears isInit, so later visibility changes stop reloading until the view is created again,
     * while onResume still reloads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isInit) {
            initParams();
        } else {
            isInit = false;
        }
    }

    private void initViews() {
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_orange));
        mStateLayout = view.findViewById(R.id.state_layout);
        // Tapping the error or empty view retries from page 1.
        mStateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        mStateLayout.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        listView = view.findViewById(R.id.listView);
        adapter = new OrdersAdapter(activity, 2);
        listView.setAdapter(adapter);
    }

    private void initEvents() {
        // 加载与刷新
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    private void initParams() {
        // Posting defers the spinner to the view's message queue, while onRefresh below starts the
        // request right away without waiting for it.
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
        page++;
        queryData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        queryData();
    }

    private void queryData() {
        // Captured so the callback knows which page this response answers, even if page changes
        // before the response arrives.
        final int requestPage = page;
        String params = "?fbzId=" + ConfigUser.getInstance().getUserId() + "&page=" + requestPage + "&rows=" + rows;
        jsonRequest(Request.Method.GET, EXECUTEBID + params, null, "zxjh", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object result) {
                // 刷新完成
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                JSON json = new JSON(((JSONObject) result));
                String state = json.getString("state");
                // A state of "1" is handled as an error: page steps back, so after a failed load
                // of page 3 the next onLoad requests page 3 again.
                if ("1".equals(state)) {
                    if (page > 1) page--;
                    mStateLayout.toError();
                    return;
                }
                JA js = new JA(json.getString("bids"));
                List<JSON> list = new ArrayList<>();
                for (int i = 0; i < js.length(); i++) {
                    list.add(js.getObject(i));
                }
                // The first page replaces all rows; an empty first page clears the list and shows
                // the empty view instead of content.
                if (requestPage == 1) {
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
                // Load-more stays on only after a full page: with rows 10, a reply of 10 items
                // allows another onLoad, while 7 or 0 stops it.
                if (list.size() > 0) {
                    if (list.size() >= rows) {
                        refreshLayout.setCanLoadMore(true);
                    } else {
                        refreshLayout.setCanLoadMore(false);
                    }
                } else {
                    refreshLayout.setCanLoadMore(false);
                }
                // 刷新ListView
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailed(int errorCode, String message) {
                // Same rollback as the state "1" branch, so a failed load-more is retried with the
                // same page number.
                if (page > 1) page--;
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                mStateLayout.toError();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Rows are JSON objects, and their "id" string is what the detail route receives.
        JSON json = (JSON) adapter.getItem(position);
        SRouter.nav(new OrderDetailRoute(json.getString("id")));
    }


    @Override
    protected String getPageName() {
        return "执行订单";
    }
}
