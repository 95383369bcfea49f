/*
 * Lets the user pick one of their freights. It lists the items fetched for the current user with
 * insurance=0, ten per page and newest createDate first, and returns the tapped one to the caller.
 * Pull-to-refresh and load-more call onRefresh and onLoad, which set page and call queryData.
 * queryData then fills or extends the adapter and decides whether more can be loaded. The first
 * load is started by initParams when the activity opens.
 */
package com.torroria.ylgj.android.bx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.adapter.myPolicy.InsuranceGoodsAdapter;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.util.JSONUtils;
import com.torroria.ylgj.entity.Freight;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.utils.StringUtil;
import com.torroria.ylgj.view.MyRefreshLayout;

import java.util.List;

import org.json.JSONObject;

public class InsuranceGoodsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        MyRefreshLayout.OnLoadListener, View.OnClickListener, AdapterView.OnItemClickListener {
    private MyRefreshLayout refreshLayout;
    private ListView listView;
    private LinearLayout noData;
    /**
     * Page number sent to the server, starting at 1. onRefresh resets it, onLoad raises it, and a
     * failed later page rolls it back.
     */
    private int page = 1;
    /**
     * Page size. A reply with at least this many items enables load-more.
     */
    private int rows = 10;
    private InsuranceGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_goods);
        init();
    }

    /**
     * Views must exist before initEvents attaches listeners. initParams comes last because it
     * starts a load that uses both.
     */
    private void init() {
        initViews();
        initEvents();
        initParams();
    }

    private void initViews() {
        noData = (LinearLayout) findViewById(R.id.noData);
        refreshLayout = (MyRefreshLayout) findViewById(cn.torroria.wallet.R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_orange));
        listView = (ListView) findViewById(R.id.listView);
        adapter = new InsuranceGoodsAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initEvents() {
        findViewById(R.id.backBtn).setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        listView.setOnItemClickListener(this);
    }

    private void initParams() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
        // Loads page 1 on open. The spinner is set through post, after the current pass, and the
        // request starts right after it.
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backBtn) {
            finish();
        }
    }

    @Override
    protected String getPageName() {
        return "选择运单";
    }

    @Override
    public void onLoad() {
        // Requests the next page, and queryData's failure path lowers page again.
        page++;
        queryData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        queryData();
    }

    private void queryData() {
        String userId = ConfigUser.getInstance().getUserId();
        // Without a user id no request is sent. Both indicators are cleared so the spinner set in
        // initParams does not keep spinning.
        if (StringUtil.isEmpty(userId)) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoading(false);
            return;
        }
        // Sorting by createDate descending puts the newest freights first.
        String params = "?fbzId=" + userId + "&insurance=0&page=" + page + "&rows=" + rows + "&sort=createDate&order=desc";
        jsonRequest(Request.Method.GET, Constants.GET_REQ_LIST + params, null, "getReqList", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object response) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                JSON json = new JSON((JSONObject) response);
                List<Freight> freights = JSONUtils.getInsuranceFreights(json);
                // A null or empty page 1 shows the no-data view. Later pages only append, so an
                // empty later page changes nothing.
                if (page == 1) {
                    if (freights == null || freights.size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        adapter.resetList(freights);
                        adapter.notifyDataSetChanged();
                        noData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (freights != null && freights.size() > 0) {
                        adapter.addAll(freights);
                        adapter.notifyDataSetChanged();
                    }
                }
                // A full page of 10 enables load-more, and a short, empty or null page disables
                // it.
                if (freights != null && freights.size() > 0) {
                    if (freights.size() >= rows) {
                        refreshLayout.setCanLoadMore(true);
                    } else refreshLayout.setCanLoadMore(false);
                } else refreshLayout.setCanLoadMore(false);
            }

            @Override
            public void onRequestFailed(int errCode, String errMessage) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                // Rolls back the increment from onLoad so the same page is asked again. For
                // example, a failed page 2 returns page to 1, and the next load retries page 2.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns the tapped freight under the "freight" extra with result code 1. That code is
        // not RESULT_OK (-1), so a caller testing for RESULT_OK will not match it.
        Freight freight = (Freight) adapter.getItem(position);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("freight", freight);
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
    }
}
