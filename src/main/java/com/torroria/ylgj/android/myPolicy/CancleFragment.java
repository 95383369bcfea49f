/*
 * Shows one page-by-page list of the user's policies fetched with state=1, inside a
 * pull-to-refresh layout that also loads more at the end of the list. onCreateView inflates and
 * wires the views, and becoming visible after that starts a first refresh. Refresh and load-more
 * both go through queryData, which shares the page counter with its callback so a result knows
 * whether to replace the list or append to it. The empty and error screens retry by refreshing,
 * and tapping a row opens its details.
 */
package com.torroria.ylgj.android.myPolicy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Request;
import com.lorsalix.capa.CapaLayout;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.adapter.myPolicy.MyPolicyAdapter;
import com.torroria.ylgj.android.BaseFragment;
import com.torroria.ylgj.android.bx.AApplyDetails;
import com.torroria.ylgj.android.util.JSONUtils;
import com.torroria.ylgj.entity.MyPolicy;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.view.MyRefreshLayout;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class CancleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadListener, View.OnClickListener, AdapterView.OnItemClickListener{

    private View view;
    private MyRefreshLayout refreshLayout;
    private CapaLayout mStateLayout;
    private ListView listView;
    /**
     * One-based page number sent to the server; refresh resets it to 1 and each load-more raises
     * it by one.
     */
    private int page=1;
    /**
     * Page size sent as rows, and also the threshold that decides whether another load-more is
     * allowed.
     */
    private int rows=10;
    private MyPolicyAdapter adapter;
    private boolean isInit;
    private Activity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_all, container,false);
        activity = getActivity();

        init();
        // Set only after init, so setUserVisibleHint cannot start a load before the views it
        // touches exist.
        isInit = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when shown while isInit is still true; any other call clears the flag, so
        // once hidden, showing the fragment again does not reload until onCreateView runs again.
        if (isVisibleToUser && isInit) {
            initParams();
        } else {
            isInit = false;
        }
    }


    private void init(){

        initViews();
        initEvents();
    }

    private void initViews() {
        refreshLayout = (MyRefreshLayout) view.findViewById(cn.torroria.wallet.R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_orange));
        mStateLayout = (CapaLayout) view.findViewById(com.torroria.common.R.id.state_layout);
        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new MyPolicyAdapter(activity);
        listView.setAdapter(adapter);
    }

    private void initEvents() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);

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

        listView.setOnItemClickListener(this);
    }

    private void initParams() {

        // The spinner is posted to the view's queue so it is set after pending layout work, while
        // the request starts right away.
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
        // The page is raised before the query, so the callback sees page > 1 and appends instead
        // of replacing.
        page++;
        queryData();
    }

    @Override
    public void onRefresh() {
        page=1;
        queryData();
    }

    private void queryData(){
        // Filters by the current user and state=1, newest statusTime first; for example page 2
        // with rows 10 asks for the second block of ten.
        String cond = "?fbzId=" + ConfigUser.getInstance().getUserId()+"&state=1"+"&page="+page+"&rows="+rows+"&order=DESC&sort=statusTime";
        jsonRequest(Request.Method.GET, Constants.GET_BX_DATA + cond, null, "getAllBx", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object result) {
                // Both spinners are stopped on every success, since either a refresh or a
                // load-more may have started this request.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                JSON json = new JSON((JSONObject) result);
                List<MyPolicy> data = JSONUtils.getMyPolicy(json);
                // Page 1 replaces the adapter contents, or shows the empty view when nothing came
                // back; later pages only append, so an empty later page leaves the list as it was.
                if(page==1){
                    if(data.size()==0){
                        mStateLayout.toEmpty();
                    }else {
                        adapter.resetList(data);
                        mStateLayout.toContent();
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    if(data.size()>0){
                        adapter.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }

                // A full page means more may exist: 10 rows back with rows=10 enables load-more,
                // while 7 or 0 disables it.
                if(data.size()>0){
                    if(data.size()>=rows)
                        refreshLayout.setCanLoadMore(true);
                    else
                        refreshLayout.setCanLoadMore(false);
                }else {
                    refreshLayout.setCanLoadMore(false);
                }
            }

            @Override
            public void onRequestFailed(int eCode, String eMsg) {
                // Failure swaps the whole screen to the error view, whose click retries from page
                // 1.
                mStateLayout.toError();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.noData:
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                    }
                });
                onRefresh();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row object is passed to the details screen as a Serializable extra under "myPolicy".
        MyPolicy myPolicy = (MyPolicy) adapter.getItem(position);

        Intent intent = new Intent(activity,AApplyDetails.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("myPolicy",myPolicy);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
