/*
 * A deprecated fragment that lists all of the current user's orders in a paged ListView filled
 * from a Volley GET request. Both onResume and becoming visible after creation call initParams,
 * which shows the spinner and reloads page 1. Scrolling to the end loads the next page. queryData
 * builds the query from the user id, page and rows, parses the "bids" array from the JSON reply
 * and replaces or extends the adapter's list. Tapping a row opens order detail, and a
 * "confirm_the_buckle_loss" event opens OrderDetailActivity for the given bid.
 */
package com.torroria.ylgj.android.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Request;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.adapter.orders.OrdersAdapter;
import com.torroria.ylgj.android.BaseFragment;
import com.torroria.ylgj.android.OrderDetailActivity;
import com.torroria.ylgj.js.JA;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class QbddFragment extends BaseFragment implements Constants, SwipeRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {
    private View view;
    private Activity activity;
    private MyRefreshLayout refreshLayout;
    private CapaLayout mStateLayout;
    private ListView listView;
    private OrdersAdapter adapter;
    private int page = 1;
    private int rows = 10;
    /**
     * Set true once the views exist. setUserVisibleHint sets it false whenever it is not both
     * visible and initialised, so after the fragment has been hidden once, later visibility
     * changes no longer trigger a reload. onResume still reloads each time.
     */
    private boolean isInit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // The value 3 is passed to OrdersAdapter as it stands.
        adapter = new OrdersAdapter(activity, 3);
        listView.setAdapter(adapter);
    }

    private void initEvents() {
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    private void initParams() {
        // setRefreshing is posted to the layout's message queue, so the spinner is set after
        // pending layout work while onRefresh starts the request right away.
        refreshLayout.post(new Runnable() {
                               @Override
                               public void run() {
                                   refreshLayout.setRefreshing(true);
                               }
                           }
        );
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
        // requestPage keeps the page in effect when the request was sent. The reply uses it rather
        // than page to choose between replacing and appending, because page can change before the
        // reply arrives.
        final int requestPage = page;
        // For example, with user U, page 2 and rows 10, this appends "?fbzId=U&page=2&rows=10" to
        // ALLBID.
        String url = "?fbzId=" + ConfigUser.getInstance().getUserId() + "&page=" + page + "&rows=" + rows;
        jsonRequest(Request.Method.GET, ALLBID + url, null, "qbdd", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object response) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                JSON json = new JSON((JSONObject) response);
                // A state of "1" is treated as failure: the page steps back (never below 1) and
                // the error view is shown.
                if ("1".equals(json.getString("state"))) {
                    if (page > 1) page--;
                    mStateLayout.toError();
                    return;
                }
                JA jsonArray = new JA(json.getString("bids"));
                List objects = new ArrayList();
                for (int i = 0; i < jsonArray.length(); i++) {
                    objects.add(jsonArray.getObject(i));
                }
                // Page 1 replaces the whole list, and an empty page 1 clears the list and shows
                // the empty view.
                if (requestPage == 1) {
                    if (objects.size() == 0) {
                        mStateLayout.toEmpty();
                        adapter.clearList();
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        mStateLayout.toContent();
                    }
                    adapter.resetList(objects);
                } else {
                    adapter.addAll(objects);
                }
                // Load-more stays enabled only when a full page came back. For example, with rows
                // = 10, a reply of 10 items keeps it on and a reply of 7 turns it off.
                if (objects.size() > 0) {
                    if (objects.size() >= rows) {
                        refreshLayout.setCanLoadMore(true);
                    } else {
                        refreshLayout.setCanLoadMore(false);
                    }
                } else {
                    refreshLayout.setCanLoadMore(false);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailed(int errorCode, String errorMsg) {
                // A failed request steps the page back, never below 1, so the next load-more
                // retries the same page.
                if (page > 1) page--;
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                mStateLayout.toError();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Each item is a JSON object, and its "id" field is used both for the route and for the
        // "bidId" extra.
        JSON json = (JSON) adapter.getItem(i);
        if (!"运输结束".equals(json.getString("orderStateShow"))) {
            OrderDetailRoute orderDetailRoute = new OrderDetailRoute(json.getString("id"));
            SRouter.nav(orderDetailRoute);
        } else {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("bidId", json.getString("id"));
            startActivity(intent);
        }
    }

    /**
     * Runs when a "confirm_the_buckle_loss" event is received, and opens OrderDetailActivity for
     * the bid id it carries.
     */
    @Receive("confirm_the_buckle_loss")
    public void openInterface(String bidId) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("bidId", bidId);
        startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "全部订单";
    }
}
