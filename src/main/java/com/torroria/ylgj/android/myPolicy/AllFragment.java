/*
 * Lists the current user's insurance policies in a paged, pull-to-refresh list and lets the user
 * cancel a policy or request a refund. Each time the page becomes visible it resets to page 1 and
 * calls queryData. The observer in queryData fills the shared list, switches the state layout
 * between content, empty and error, and hands the list to the adapter. Cancel and refund go
 * through a confirmation dialog, then a progress dialog and a GET request. On success sendBS
 * broadcasts the policy within the app package, and MyReceiver updates the matching adapter row.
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
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.insurance.InsuranceDetailsRoute;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.adapter.myPolicy.MyPolicyAdapter;
import com.torroria.ylgj.android.BaseFragment;
import com.torroria.ylgj.android.BaseViewPagerLazyFragment;
import com.torroria.ylgj.android.bx.AApplyForRefund;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.InsuranceListResult;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.view.MyRefreshLayout;
import com.torroria.ylgj.android.util.ReceiverUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AllFragment extends BaseViewPagerLazyFragment implements SwipeRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadListener, View.OnClickListener, AdapterView.OnItemClickListener {
    private View view;
    private Activity activity;
    /**
     * Progress dialog for cancel and refund requests. When it is non-null and showing, a request
     * is in flight and further submissions are ignored.
     */
    private SweetAlertDialog pDialog;
    private ListView listView;
    private MyPolicyAdapter adapter;
    private CapaLayout mStateLayout;
    private MyRefreshLayout refreshLayout;
    /**
     * 1-based page that queryData requests. onRefresh resets it to 1, onLoad increments it, and a
     * failed load-more decrements it again.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Rows from every loaded page in order. onItemClick indexes it by list position, so it must
     * match the adapter's row order.
     */
    List<InsuranceListResult.Insurance> list = new ArrayList<>();
    private String id;
    private MyReceiver myReceiver;
    /**
     * Holds the one confirmation dialog allowed at a time; it is set to null once the user
     * confirms.
     */
    private SweetAlertDialog confirmDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all, container, false);
        activity = getActivity();
        // Views are created before initEvents attaches listeners to them, and the receiver is
        // registered last.
        init();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registReceive, which registers this receiver once from init.
        getActivity().unregisterReceiver(myReceiver);
    }

    private void init() {
        initViews();
        initEvents();
        //广播的注册
        registReceive();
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
        // Tapping the error view or the empty view retries from page 1.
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
        listView.setOnItemClickListener(this);
        adapter.setOnCallBack(new MyPolicyAdapter.CallBack() {
            @Override
            public void cancle(InsuranceListResult.Insurance policy) {

                // While a confirmation is showing, further taps are ignored, so dialogs never
                // stack.
                if (confirmDialog == null || !confirmDialog.isShowing()) {
                    confirmDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                    confirmDialog.setTitleText("确定取消该保单？");
                    confirmDialog.setConfirmText("确认");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.show();
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // The dialog is closed and cleared before the request starts, so a
                            // later tap can open a new one.
                            confirmDialog.cancel();
                            confirmDialog = null;
                            canclePolicy(policy);

                        }
                    });
                }

            }

            @Override
            public void refund(InsuranceListResult.Insurance policy) {
                // A policy in state "5" skips the dialog and opens AApplyForRefund directly. Any
                // other state needs confirmation and goes through refundPolicy first.
                if ("5".equals(policy.getState())) {
                    Intent intent = new Intent(activity, AApplyForRefund.class);
                    activity.startActivity(intent);
                } else {
                    if (confirmDialog == null || !confirmDialog.isShowing()) {
                        confirmDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                        confirmDialog.setTitleText("确定申请退款？");
                        confirmDialog.setConfirmText("确认");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.show();
                        confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                confirmDialog.cancel();
                                confirmDialog = null;
                                refundPolicy(policy);
                            }
                        });
                    }

                }

            }
        });

    }


    @Override
    public void onLoad() {
        // Asks for the next page. If that load fails, onNext or onError undo the increment, so a
        // retry asks for the same page: with page 3 loaded, onLoad moves to 4, and an error
        // returns it to 3.
        page++;
        queryData(false);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at the first page and replaces list instead of appending to
        // it.
        page = 1;
        queryData(true);
    }

    private void queryData(boolean ifRefresh) {
        final String userid = ConfigUser.getInstance().getUserId();
        final Observable<InsuranceListResult> result =
                getDataLayer().getFreightDataSource().getInsuranceList(userid, page, 10, 6);
        Observer<InsuranceListResult> obser = new Observer<InsuranceListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(InsuranceListResult insuranceListResult) {
                // Any state other than "0" counts as a failure. Both indicators stop, the server's
                // message is shown, and the error view replaces the list.
                if (!"0".equals(insuranceListResult.getState())) {
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setLoading(false);
                    ToastUtil.show(insuranceListResult.getMessage());
                    // The observer captures ifRefresh, so each response knows whether it answers a
                    // refresh or a load-more.
                    if (!ifRefresh) page--;
                    mStateLayout.toError();
                    return;
                }
                if (ifRefresh) {
                    refreshLayout.setRefreshing(false);
                    // Earlier pages are discarded before the first page is added. An empty first
                    // page shows the empty view.
                    list.clear();
                    if (insuranceListResult.getData() != null && insuranceListResult.getData().size() > 0) {
                        list.addAll(insuranceListResult.getData());
                        mStateLayout.toContent();
                    } else {
                        mStateLayout.toEmpty();
                    }

                } else {
                    refreshLayout.setLoading(false);
                    // A load-more page with no rows keeps the rows already shown and stays on
                    // content rather than showing the empty view.
                    if (insuranceListResult.getData() != null && insuranceListResult.getData().size() > 0) {
                        list.addAll(insuranceListResult.getData());
                        mStateLayout.toContent();
                    } else {
                        mStateLayout.toContent();
                    }
                }

                // The adapter always receives the whole accumulated list, not just the newest
                // page.
                adapter.resetList(list);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(getActivity(), "操作失败");
                // Same page rollback as a non-"0" state, so the next load-more retries the same
                // page.
                if (!ifRefresh) page--;
                mStateLayout.toError();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onComplete() {
            }
        };
        // Subscribes through the base class's bind rather than subscribing to result directly.
        bind(result).subscribe(obser);

    }

    @Override
    public void onClick(View v) {
        int vi = v.getId();
        if (vi == R.id.noData) {
            // setRefreshing is posted to the layout's message queue so the spinner is set on a
            // later pass, while onRefresh starts the reload right away.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
            onRefresh();
        }
    }

    private void registReceive() {
        // Guards against a second registration, so onDestroy has exactly one receiver to
        // unregister.
        if (myReceiver != null) return;
        IntentFilter mFilter = new IntentFilter();
        myReceiver = new MyReceiver();
        mFilter.addAction("com.torroria.ylgj.modify_insurance_success");
        mFilter.addAction("com.torroria.ylgj.cancle_insurance_success");
        mFilter.addAction("com.torroria.ylgj.refund_insurance_success");
        // Listens for the three actions that onReceive handles; sendBS sends the cancel and refund
        // ones.
        ReceiverUtils.registerNotExported(getActivity(), myReceiver, mFilter);
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent with no extras, or whose "myPolicy" extra is not an Insurance, is ignored.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Object extra = bundle.getSerializable("myPolicy");
                if (!(extra instanceof InsuranceListResult.Insurance)) {
                    return;
                }
                InsuranceListResult.Insurance policy = (InsuranceListResult.Insurance) extra;
                String action = intent.getAction();
                if ("com.torroria.ylgj.modify_insurance_success".equals(action)) {
                    adapter.replacPolicy(policy);
                } else if ("com.torroria.ylgj.cancle_insurance_success".equals(action)) {
                    // State "1" is set on the received policy before it replaces its row. If the
                    // adapter then has no rows, the empty view is shown.
                    policy.setState("1");
                    adapter.replacPolicy(policy);
                    if (adapter.getCount() == 0) {
                        mStateLayout.toEmpty();
                    }

                } else if ("com.torroria.ylgj.refund_insurance_success".equals(action)) {
                    // The refund broadcast marks the policy with state "5", the same state that
                    // makes refund() open AApplyForRefund directly next time.
                    policy.setState("5");
                    adapter.replacPolicy(policy);

                }


            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position maps directly to list, which holds the same rows as the adapter.
        InsuranceListResult.Insurance insurance = list.get(position);
        // Types "0", "1" and "2" open the details by order id; any other type opens them by
        // insurance id. The type is passed in both cases.
        if ("0".equals(insurance.getType()) || "1".equals(insurance.getType()) || "2".equals(insurance.getType())) {
            SRouter.nav(new InsuranceDetailsRoute(insurance.getOrderid(),insurance.getType()));
        }else{
            SRouter.nav(new InsuranceDetailsRoute(insurance.getInsuranceid(),insurance.getType()));

        }
    }

    /**
     * 取消
     */
    private void canclePolicy(final InsuranceListResult.Insurance policy) {

        // Does nothing while a progress dialog is showing, so one policy cannot be cancelled twice
        // at once.
        if (pDialog == null || !pDialog.isShowing()) {
            pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText("正在提交数据...");
            pDialog.show();

            //多个参数的时候中间用&拼接
            String params = "?" + "fbzId=" + ConfigUser.getInstance().getUserId() +
                    "&" + "reqId=" + policy.getId();
            jsonRequest(Request.Method.GET, Constants.CANCLE_INSURANCE + params, null, "getAllBx", new BaseFragment.RequestCallback() {
                @Override
                public void onRequestSuccess(Object jsonObject) {
                    // The progress dialog is dismissed and cleared on both outcomes, so the next
                    // request can start.
                    pDialog.cancel();
                    pDialog = null;
                    JSON json = new JSON((JSONObject) jsonObject);
                    ToastUtil.show(activity, json.getString("message"));
                    // The server's message is shown whatever the state. Only state "0" sends the
                    // cancel broadcast, and MyReceiver then updates the row.
                    if ("0".equals(json.getString("state"))) {
                        sendBS(policy, "com.torroria.ylgj.cancle_insurance_success");
                    }


                }

                @Override
                public void onRequestFailed(int errorCode, String errorMsg) {
                    // On failure only the progress dialog is closed and no message is shown.
                    pDialog.cancel();
                    pDialog = null;

                }
            });
        }


    }

    /**
     * 退款
     */
    private void refundPolicy(final InsuranceListResult.Insurance policy) {

        // Uses the same in-flight guard as canclePolicy, and shares pDialog with it, so a cancel
        // and a refund cannot overlap.
        if (pDialog == null || !pDialog.isShowing()) {
            pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText("正在提交数据...");
            pDialog.show();

            //多个参数的时候中间用&拼接
            String params = "?" + "fbzId=" + ConfigUser.getInstance().getUserId() +
                    "&" + "reqId=" + policy.getId();
            jsonRequest(Request.Method.GET, Constants.REFUND_INSURANCE + params, null, "refound", new BaseFragment.RequestCallback() {
                @Override
                public void onRequestSuccess(Object jsonObject) {
                    pDialog.cancel();
                    pDialog = null;
                    JSON json = new JSON((JSONObject) jsonObject);
                    ToastUtil.show(activity, json.getString("message"));
                    // On state "0" the refund broadcast is sent first so MyReceiver marks the row,
                    // then AApplyForRefund is opened.
                    if ("0".equals(json.getString("state"))) {
                        sendBS(policy, "com.torroria.ylgj.refund_insurance_success");
                        Intent intent = new Intent(activity, AApplyForRefund.class);
                        activity.startActivity(intent);
                    }


                }

                @Override
                public void onRequestFailed(int errorCode, String errorMsg) {
                    pDialog.cancel();
                    pDialog = null;

                }
            });
        }
    }

    /**
     * 发广播
     */
    private void sendBS(InsuranceListResult.Insurance myPolicyListWrapper, String action) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("myPolicy", myPolicyListWrapper);
        intent.setAction(action);
        // setPackage limits delivery to receivers in this app's package, and that includes
        // MyReceiver.
        intent.setPackage(getActivity().getPackageName());
        intent.putExtras(bundle);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onVisible() {
        // Every time the fragment becomes visible, the spinner shows and data reloads from page 1.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onHidden() {
        // Stops both indicators so neither is left spinning while the fragment is hidden.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    @Override
    protected String getPageName() {
        return "我的保单 -- 全部";
    }
}
