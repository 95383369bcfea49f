/*
 * Shows a paged list of the current user's insurance records, requested with status 1, that loads
 * when the page becomes visible, refreshes on pull-down and grows on pull-up. onRefresh and onLoad
 * both set the page number and then call queryData. queryData asks the freight data source for
 * that page, then replaces or appends the shared list and hands it to the adapter. The state
 * layout switches between content, empty and error views from the result, and the error and empty
 * views retry by refreshing. Tapping a row opens the application details screen for that row's
 * order.
 */
package com.torroria.ylgj.android.myPolicy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorsalix.capa.CapaLayout;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.adapter.myPolicy.MyPolicyAdapter;
import com.torroria.ylgj.android.BaseViewPagerLazyFragment;
import com.torroria.ylgj.android.bx.AApplyDetails;
import com.torroria.ylgj.model.InsuranceListResult;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.view.MyRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TbFragment extends BaseViewPagerLazyFragment implements SwipeRefreshLayout.OnRefreshListener,
        MyRefreshLayout.OnLoadListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private MyRefreshLayout refreshLayout;
    private CapaLayout mStateLayout;
    private ListView listView;
    private Activity activity;
    private MyPolicyAdapter adapter;
    /**
     * page is the 1-based number of the last page requested: onRefresh resets it to 1, onLoad
     * advances it before the request, and a failed load steps it back.
     */
    private int page = 1, rows = 10;
    /**
     * Rows shown so far, in server order; a refresh replaces them and a load appends. onItemClick
     * indexes into this same list, so its order must match the adapter's rows.
     */
    List<InsuranceListResult.Insurance> list = new ArrayList<>();
    private View view;

    @Override
    public void onVisible() {
        // The spinner is turned on here because onRefresh only resets the page and queries; it
        // does not show the indicator itself.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onHidden() {
        // Both indicators are cleared so a request still running when the page is hidden does not
        // leave a spinner showing when it comes back.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all,  container,false);

        activity = getActivity();
        // init must run after view is assigned, because initViews looks up every widget inside it.
        init();
        return view;
    }

    private void init() {
        initViews();
        initEvents();
    }

    private void initViews() {
        refreshLayout = view.findViewById(cn.torroria.wallet.R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_orange));
        mStateLayout = view.findViewById(com.torroria.common.R.id.state_layout);
        listView = view.findViewById(R.id.listView);
        adapter = new MyPolicyAdapter(activity);
        listView.setAdapter(adapter);
    }

    private void initEvents() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        // Retrying from the error or empty view reloads page 1 but does not switch the spinner on
        // first.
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

    @Override
    public void onLoad() {
        // The page is advanced before the request so queryData sends the next page; for example
        // after page 2 is shown, a pull-up requests page 3.
        page++;
        queryData(false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        queryData(true);
    }

    /**
     * ifRefresh chooses between replacing the list (true, page 1) and appending to it (false, a
     * later page); it also decides which indicator to stop and whether a failure rolls page back.
     */
    private void queryData(final boolean ifRefresh) {
        //已投保 1
        ConfigUser configUser = ConfigUser.getInstance();
        String id = configUser.getUserId();
        bind(getDataLayer().getFreightDataSource()
                .getInsuranceList(id, page, 10, 1))
                .subscribe(new Observer<InsuranceListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InsuranceListResult value) {
                        // A state of "0" is the success case; any other state is treated as a
                        // failure reported by the server and goes to the else branch.
                        if ("0".equals(value.getState())) {
                            if (ifRefresh) {
                                refreshLayout.setRefreshing(false);
                                // The old rows are dropped before the new page is added, so an
                                // empty first page leaves an empty list behind the empty view.
                                list.clear();
                                if (value.getData() != null && value.getData().size() > 0) {
                                    list.addAll(value.getData());
                                    mStateLayout.toContent();
                                } else {
                                    mStateLayout.toEmpty();
                                }
                            } else {
                                refreshLayout.setLoading(false);
                                if (value.getData() != null && value.getData().size() > 0) {
                                    list.addAll(value.getData());
                                    mStateLayout.toContent();
                                } else {
                                    // When a later page comes back empty, the rows already loaded
                                    // stay shown in the list.
                                    mStateLayout.toContent();
                                }
                            }
                            // The full shared list is handed over after every successful response,
                            // whether it was replaced or appended.
                            adapter.resetList(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.setRefreshing(false);
                            refreshLayout.setLoading(false);
                            ToastUtil.show(value.getMessage());
                            if (!ifRefresh) {
                                // Rolling back means the next pull-up asks for the same page
                                // again; for example a load of page 3 that fails returns page to
                                // 2, and the next load retries 3.
                                page--;
                            }
                            mStateLayout.toError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure gets the same rollback as a server failure, but
                        // shows a fixed message instead of the server's.
                        ToastUtil.show(getActivity(), "操作失败");
                        if (!ifRefresh) {
                            page--;
                        }
                        mStateLayout.toError();
                        refreshLayout.setRefreshing(false);
                        refreshLayout.setLoading(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only a view with id noData triggers a refresh; posting the spinner change runs it on the
        // layout's message queue, and the query itself starts at once.
        if (v.getId() == R.id.noData) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
            onRefresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes straight from the ListView and is used on list, so it must stay within
        // the rows handed to the adapter.
        Intent intent = new Intent(activity, AApplyDetails.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).getOrderid());
        bundle.putString("type", list.get(position).getType());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "我的保单 -- 已投保";
    }

}
