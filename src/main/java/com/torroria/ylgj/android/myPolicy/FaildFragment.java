/*
 * Shows a paged, pull-to-refresh list of the user's policies fetched with state=4 and lets a row
 * start a refund. The adapter's refund callback either opens the refund screen directly for rows
 * whose state is "5" or asks for confirmation and then calls refundPolicy. A successful refund
 * request broadcasts the policy inside the app; this fragment's own receiver marks that row "5"
 * and swaps it into the adapter, so the list changes without a new query. The receiver is
 * registered on each view creation and unregistered in onDestroy. Refresh resets the page to 1,
 * load-more raises it, and queryData replaces or appends depending on the page.
 */
package com.torroria.ylgj.android.myPolicy;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.lorsalix.capa.CapaLayout;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.adapter.myPolicy.MyPolicyAdapter;
import com.torroria.ylgj.android.BaseFragment;
import com.torroria.ylgj.android.bx.AApplyDetails;
import com.torroria.ylgj.android.bx.AApplyForRefund;
import com.torroria.ylgj.android.util.JSONUtils;
import com.torroria.ylgj.entity.MyPolicy;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.InsuranceListResult;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.view.MyRefreshLayout;
import com.torroria.ylgj.android.util.ReceiverUtils;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class FaildFragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private View view;
    /**
     * Progress dialog for the refund request; it is non-null only while a request is pending and
     * blocks a second submit.
     */
    private SweetAlertDialog pDialog;
    private MyRefreshLayout refreshLayout;
    private CapaLayout mStateLayout;
    private ListView listView;
    private int page = 1;
    private int rows = 10;
    private MyPolicyAdapter adapter;
    private boolean isInit;
    private Activity activity;
    /**
     * Kept so the receiver can be unregistered before re-registering and again in onDestroy.
     */
    private MyReceiver myReceiver;
    /**
     * Refund confirmation dialog; a new one is built only when none is showing.
     */
    private SweetAlertDialog confirmDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_all, container, false);
        activity = getActivity();

        init();
        isInit = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when shown while isInit is still true; any other call clears the flag, so
        // after being hidden the list reloads only after onCreateView runs again.
        if (isVisibleToUser && isInit) {
            initParams();
        } else {
            isInit = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in registReceive.
        getActivity().unregisterReceiver(myReceiver);
    }

    private void init() {
        initViews();
        initEvents();
        // The receiver is registered after the adapter exists, because its onReceive writes into
        // the adapter.
        registReceive();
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
        adapter.setOnCallBack(new MyPolicyAdapter.CallBack() {
            @Override
            public void refund(final InsuranceListResult.Insurance policy) {
                // A row already in state "5" skips the request and opens the refund screen; any
                // other state needs confirmation first.
                if ("5".equals(policy.getState())) {
                    Intent intent = new Intent(activity, AApplyForRefund.class);
                    activity.startActivity(intent);
                } else {
                    // This check keeps repeated taps from stacking several confirmation dialogs.
                    if (confirmDialog == null || !confirmDialog.isShowing()) {
                        confirmDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                        confirmDialog.setTitleText("确定申请退款？");
                        confirmDialog.setConfirmText("确认");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.show();
                        confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // The dialog is closed and dropped before the request, so the next
                                // tap can build a fresh one.
                                confirmDialog.cancel();
                                confirmDialog = null;
                                refundPolicy(policy);
                            }
                        });
                    }
                }
            }

            @Override
            public void cancle(InsuranceListResult.Insurance policy) {

            }
        });
    }

    private void initParams() {

        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
        onRefresh();

    }

    private void registReceive() {
        IntentFilter intentFilter = new IntentFilter();
        // init runs on every onCreateView, so a receiver left from an earlier view is unregistered
        // before a new one replaces it.
        if (myReceiver != null) {
            getActivity().unregisterReceiver(myReceiver);
        }
        myReceiver = new MyReceiver();
        // Only the refund-success action is matched; sendBS sends the same string, which ties the
        // two together.
        intentFilter.addAction("com.torroria.ylgj.refund_insurance_success");
        ReceiverUtils.registerNotExported(getActivity(), myReceiver, intentFilter);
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
        // Filters by the current user and state=4, newest statusTime first, one block of rows per
        // page.
        String cond = "?fbzId=" + ConfigUser.getInstance().getUserId() + "&state=4" + "&page=" + page + "&rows=" + rows + "&order=DESC&sort=statusTime";
        jsonRequest(Request.Method.GET, Constants.GET_BX_DATA + cond, null, "getAllBx", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object result) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                JSON json = new JSON((JSONObject) result);
                List<MyPolicy> data = JSONUtils.getMyPolicy(json);
                // Page 1 replaces the list or shows the empty view when nothing came back; later
                // pages only append, so an empty later page changes nothing.
                if (page == 1) {
                    if (data.size() == 0) {
                        mStateLayout.toEmpty();
                    } else {
                        adapter.resetList(data);
                        mStateLayout.toContent();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (data.size() > 0) {
                        adapter.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }

                // A full page allows more loading: 10 rows back with rows=10 enables load-more, 3
                // or 0 disables it.
                if (data.size() > 0) {
                    if (data.size() >= rows)
                        refreshLayout.setCanLoadMore(true);
                    else
                        refreshLayout.setCanLoadMore(false);
                } else {
                    refreshLayout.setCanLoadMore(false);
                }
            }

            @Override
            public void onRequestFailed(int eCode, String eMsg) {
                mStateLayout.toError();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
        // Rows are read as InsuranceListResult.Insurance and passed whole to the details screen
        // under "myPolicy".
        InsuranceListResult.Insurance policy = (InsuranceListResult.Insurance) adapter.getItem(position);

        Intent intent = new Intent(activity, AApplyDetails.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("myPolicy", policy);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void refundPolicy(final InsuranceListResult.Insurance policy) {
        // A request is sent only when no progress dialog is showing, so a second call during a
        // pending refund does nothing.
        if (pDialog == null || !pDialog.isShowing()) {
            pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText("正在提交数据...");
            pDialog.show();
            // reqId carries the policy's id, and the user id comes from ConfigUser as in the list
            // query.
            String cond = "?fbzId=" + ConfigUser.getInstance().getUserId() + "&reqId=" + policy.getId();
            jsonRequest(Request.Method.GET, Constants.REFUND_INSURANCE + cond, null, "refound", new RequestCallback() {
                @Override
                public void onRequestSuccess(Object result) {
                    // The dialog is closed on both outcomes and the field nulled, so the guard
                    // above lets the next refund through.
                    pDialog.cancel();
                    pDialog = null;
                    JSON json = new JSON((JSONObject) result);
                    // The server message is shown on every reply; only state "0" counts as
                    // success, which broadcasts the policy and then opens the refund screen.
                    ToastUtil.show(activity, json.getString("message"));
                    if ("0".equals(json.getString("state"))) {
                        sendBS(policy, "com.torroria.ylgj.refund_insurance_success");

                        Intent intent = new Intent(activity, AApplyForRefund.class);
                        activity.startActivity(intent);
                    }
                }

                @Override
                public void onRequestFailed(int eCode, String eMsg) {
                    pDialog.cancel();
                    pDialog = null;
                }
            });
        }
    }

    private void sendBS(InsuranceListResult.Insurance policy, String action) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("myPolicy", policy);
        intent.setAction(action);
        // setPackage limits delivery to receivers in this app's package, which includes
        // MyReceiver.
        intent.setPackage(getActivity().getPackageName());
        intent.putExtras(bundle);
        getActivity().sendBroadcast(intent);
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                InsuranceListResult.Insurance policy = (InsuranceListResult.Insurance) bundle.getSerializable("myPolicy");
                // Bundles without extras or a policy are ignored. On the refund action the row is
                // set to "5" and swapped in through replacPolicy, so the list changes without
                // another query.
                if (policy != null && "com.torroria.ylgj.refund_insurance_success".equals(intent.getAction())) {
                    policy.setState("5");
                    adapter.replacPolicy(policy);
                }
            }
        }
    }
}
