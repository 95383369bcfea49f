/*
 * Pager page that lists the user's policies, loaded ten at a time with pull-to-refresh and
 * load-more. Becoming visible starts a refresh. queryData fetches one page, either replaces or
 * extends list, pushes the whole list to the adapter and switches the state layout between
 * content, empty and error. Cancelling a policy goes from a confirm dialog to a GET request. On
 * success, a package-restricted broadcast carries the policy back, and the fragment's own receiver
 * handles it, along with policy-modified broadcasts, by updating the adapter in place. The
 * receiver is registered in init and unregistered in onDestroy.
 */
package com.torroria.ylgj.android.myPolicy;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.torroria.ylgj.android.BaseViewPagerLazyFragment;
import com.torroria.ylgj.android.bx.AApplyDetails;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.InsuranceListResult;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.view.MyRefreshLayout;
import com.torroria.ylgj.android.util.ReceiverUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PayFragment extends BaseViewPagerLazyFragment
        implements SwipeRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadListener,
        View.OnClickListener, AdapterView.OnItemClickListener {

    private View view;
    private Activity activity;

    private MyRefreshLayout refreshLayout;
    private ListView listView;

    private CapaLayout mStateLayout;

    private int rows = 10;
    /**
     * One-based number of the page most recently requested. onRefresh resets it to 1 and onLoad
     * advances it.
     */
    private int page = 1;

    /**
     * Every row loaded so far across pages. Item clicks index into it by list position.
     */
    List<InsuranceListResult.Insurance> list = new ArrayList<>();
    private MyPolicyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all, container, false);
        activity = getActivity();
        init();
        return view;
    }

    @Override
    public void onVisible() {
        // Each time the page becomes visible it reloads from page 1.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onHidden() {
        // Stops both indicators so a hidden page does not keep showing progress.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(myReceiver);
    }

    private void init() {
        initViews();
        initEvents();
        // init runs on every onCreateView, but the receiver field lives as long as the fragment,
        // so this check keeps registration to one per fragment instance.
        if (myReceiver == null) {
            registReceive();
        }
    }

    private void initViews() {
        refreshLayout = view.findViewById(cn.torroria.wallet.R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_orange));
        mStateLayout = view.findViewById(com.torroria.common.R.id.state_layout);
        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new MyPolicyAdapter(activity);
        listView.setAdapter(adapter);
    }

    private void initEvents() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        // Tapping the error view or the empty view retries from page 1.
        mStateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayFragment.this.onRefresh();
            }
        });
        mStateLayout.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayFragment.this.onRefresh();
            }
        });
        listView.setOnItemClickListener(this);

        adapter.setOnCallBack(new MyPolicyAdapter.CallBack() {

            @Override
            public void cancle(final InsuranceListResult.Insurance ex) {
                // Only one confirm dialog is shown at a time, so taps while one is open are
                // ignored.
                if (confirmDialog == null || !confirmDialog.isShowing()) {
                    confirmDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                    confirmDialog.setTitleText("确定取消该保单？");
                    confirmDialog.setConfirmText("确认");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.show();

                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Clearing the field lets the next cancel tap open a fresh dialog.
                            confirmDialog.cancel();
                            confirmDialog = null;

                            canclePolicy(ex);
                        }
                    });
                }
            }

            @Override
            public void refund(InsuranceListResult.Insurance ex) {

            }
        });
    }

    @Override
    public void onLoad() {
        // Advanced before the request. queryData rolls it back if the load fails: a failed load
        // from page 2 asks for page 3 and leaves page at 2.
        page += 1;
        queryData(false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        queryData(true);
    }

    /**
     * ifRefresh chooses between replacing list (refresh) and appending to it (load more), and
     * decides which indicator to stop.
     */
    private void queryData(boolean ifRefresh) {
        String userId = ConfigUser.getInstance().getUserId();

        // Asks for the current page, with a fixed page size of 10, for the current user.
        bind(getDataLayer().getFreightDataSource().getInsuranceList(userId, page, 10, 0)).subscribe(new Observer<InsuranceListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(InsuranceListResult result) {
                // Any state other than "0" counts as a failure: the indicators stop, the server
                // message is shown and the error view appears.
                if (!"0".equals(result.getState())) {
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setLoading(false);
                    ToastUtil.show(result.getMessage());
                    mStateLayout.toError();
                    // A failed load-more undoes the increment from onLoad, so the next attempt
                    // asks for the same page again.
                    if (!ifRefresh) {
                        page -= 1;
                    }
                    return;
                }

                if (ifRefresh) {
                    refreshLayout.setRefreshing(false);
                    // A refresh throws away earlier pages first.
                    list.clear();
                    if (result.getData() != null && result.getData().size() > 0) {
                        list.addAll(result.getData());
                        mStateLayout.toContent();
                    } else {
                        mStateLayout.toEmpty();
                    }

                } else {
                    refreshLayout.setLoading(false);

                    if (result.getData() != null && result.getData().size() > 0) {
                        list.addAll(result.getData());
                        mStateLayout.toContent();
                    } else {
                        // An empty load-more result still shows content, because earlier pages
                        // remain in list.
                        mStateLayout.toContent();
                    }
                }
                // The adapter gets the whole accumulated list each time, not just the new page.
                adapter.resetList(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(getActivity(), "操作失败");
                mStateLayout.toError();
                if (!ifRefresh) {
                    page -= 1;
                }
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
        switch (v.getId()) {
            case R.id.noData:
                // The spinner change is posted to the layout's message queue, while onRefresh
                // starts the request right away.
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

    private void registReceive() {
        IntentFilter it = new IntentFilter();
        myReceiver = new MyReceiver();

        //修改保险
        it.addAction("com.torroria.ylgj.modify_insurance_success");
        //取消保险
        it.addAction("com.torroria.ylgj.cancle_insurance_success");

        // Listens for the same cancel action that sendBS sends, so a successful cancel from this
        // page also reaches this receiver.
        ReceiverUtils.registerNotExported(getActivity(), myReceiver, it);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen with the clicked row's order id and type. The position indexes
        // list, which is what the adapter was last given.
        Intent intent = new Intent(activity, AApplyDetails.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).getOrderid());
        bundle.putString("type", list.get(position).getType());
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void canclePolicy(final InsuranceListResult.Insurance ex) {
        // A new cancel is ignored while a submit progress dialog is still showing, so the same
        // submit cannot run twice at once.
        if (pDialog == null || !pDialog.isShowing()) {
            pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText("正在提交数据...");
            pDialog.show();

            // The query sends the current user id as fbzId and the policy's own id as reqId.
            String query = "?fbzId=" + ConfigUser.getInstance().getUserId() + "&"
                    + "reqId=" + ex.getId();
            String url = Constants.CANCLE_INSURANCE + query;
            jsonRequest(Request.Method.GET, url, null, "getAllBx", new BaseFragment.RequestCallback() {


                @Override
                public void onRequestSuccess(Object response) {
                    // Both outcomes close and clear the progress dialog so later cancels can run.
                    pDialog.cancel();
                    pDialog = null;

                    JSON json = new JSON((JSONObject) response);
                    ToastUtil.show(activity, json.getString("message"));

                    // The server message is shown either way, but only a state of "0" broadcasts
                    // the cancel.
                    if ("0".equals(json.getString("state"))) {//接口请求成功

                        sendBS(ex);
                    }

                }

                @Override
                public void onRequestFailed(int errorCode, String errorMsg) {
                    pDialog.cancel();
                    pDialog = null;
                    ToastUtil.show(activity, "操作失败");

                }
            });
        }
    }

    private MyReceiver myReceiver;

    private SweetAlertDialog pDialog;
    private SweetAlertDialog confirmDialog;

    private void sendBS(InsuranceListResult.Insurance ex) {
        Intent it = new Intent();
        Bundle bundle = new Bundle();
        // The policy travels as a Serializable under "myPolicy", the key MyReceiver reads back.
        bundle.putSerializable("myPolicy", ex);
        it.setAction("com.torroria.ylgj.cancle_insurance_success");
        // Setting the package limits delivery to receivers in this app.
        it.setPackage(getActivity().getPackageName());
        it.putExtras(bundle);
        getActivity().sendBroadcast(it);
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Broadcasts that carry no extras are ignored.
            if (bundle != null) {
                InsuranceListResult.Insurance ex = (InsuranceListResult.Insurance)
                        bundle.getSerializable("myPolicy");
                String action = intent.getAction();
                if ("com.torroria.ylgj.modify_insurance_success".equals(action)) {

                    // A modified policy replaces its row. A cancelled one is removed, and if the
                    // adapter is then empty the empty view is shown.
                    adapter.replacPolicy(ex);
                } else if ("com.torroria.ylgj.cancle_insurance_success".equals(action)) {

                    adapter.removePolicy(ex);

                    if (adapter.getCount() == 0) {
                        mStateLayout.toEmpty();
                    }
                }

            }
        }
    }

    @Override
    protected String getPageName() {
        return "我的保单 -- " + "支付";
    }

}
