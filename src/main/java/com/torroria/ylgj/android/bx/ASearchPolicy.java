/*
 * Searches the current user's insurance policies by a typed keyword and keeps a short search
 * history. The edit box drives one button that either searches or, when the box is empty, goes
 * back to the history list. A search or a history tap resets to page 1 and calls searchData, which
 * fills or extends the result adapter and then stores the keyword through saveKeyWord. Cancel and
 * refund requests come from the result adapter's callback and pass through a confirm dialog and a
 * progress dialog. On success, sendBS broadcasts the change inside this package, and MyReceiver,
 * registered in onCreate and removed in onDestroy, applies it back to the adapter.
 */
package com.torroria.ylgj.android.bx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.adapter.myPolicy.ASearchPolicyHistoryAdapter;
import com.torroria.ylgj.adapter.myPolicy.MyPolicyAdapter;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.ShapUtil;
import com.torroria.ylgj.android.util.JSONUtils;
import com.torroria.ylgj.entity.MyPolicy;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.InsuranceListResult;
import com.torroria.ylgj.utils.StringUtil;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.view.MyRefreshLayout;
import com.torroria.ylgj.android.util.ReceiverUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 保单搜索
 */
public class ASearchPolicy extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {
    /**
     * Key under which ShapUtil stores the history as a List of String, newest first; saveKeyWord
     * keeps it to five entries.
     */
    private static final String POLICY_SEARCH_HISTORY = "torroria.policy_search_history";
    private EditText searchEdit;
    private TextView searchBtn;
    private ListView listView;

    private Button btDelete;
    private LinearLayout noData;
    private ListView resultListView;
    private ImageView backBtn;

    private ASearchPolicyHistoryAdapter historyAdapter;
    private MyPolicyAdapter adapter;

    private MyRefreshLayout refreshLayout;
    /**
     * Keyword of the current search. It is set from the edit box on search or from a tapped
     * history row, and it is read by searchData, the result adapter and saveKeyWord.
     */
    private String keyWord;
    /**
     * Page number sent to the server, starting at 1. onRefresh resets it to 1, onLoad raises it
     * before the request, and a failed later page rolls it back.
     */
    private int page = 1;
    /**
     * Page size. A response with at least this many items turns load-more on.
     */
    private int rows = 10;
    private MyReceiver myReceiver;
    /**
     * Progress dialog for a cancel or refund submit. While it is showing, further submits are
     * ignored.
     */
    private SweetAlertDialog pDialog;
    /**
     * Confirm dialog for cancel or refund. It is cleared once confirmed, so the next action builds
     * a new one.
     */
    private SweetAlertDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_searchpolicy);
        // Views must be found first, because initEvents attaches listeners to them and
        // initHistoryList toggles their visibility.
        intViews();
        initEvents();
        initHistoryList();
        registReceive();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate, so the receiver stops getting broadcasts
        // once the activity is destroyed.
        unregisterReceiver(myReceiver);
    }

    private void intViews() {
        btDelete = (Button) findViewById(R.id._bt_delete);
        searchBtn = (TextView) findViewById(R.id.searchBtn);
        listView = (ListView) findViewById(R.id.history_listView);
        historyAdapter = new ASearchPolicyHistoryAdapter(this);
        listView.setAdapter(historyAdapter);

        // The swipe layout id comes from the cn.torroria.wallet resource class, not from this
        // module's R.
        refreshLayout = (MyRefreshLayout) findViewById(cn.torroria.wallet.R.id.swipe_refresh_layout);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_orange));
        resultListView = (ListView) findViewById(R.id.result_listView);
        adapter = new MyPolicyAdapter(this);
        resultListView.setAdapter(adapter);

        backBtn = (ImageView) findViewById(R.id.backBtn);
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        noData = (LinearLayout) findViewById(R.id.noData);
    }

    private void initEvents() {
        searchBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        btDelete.setOnClickListener(this);
        noData.setOnClickListener(this);
        searchEdit.addTextChangedListener(searchWatcher);
        listView.setOnItemClickListener(this);
        resultListView.setOnItemClickListener(this);
        // Result rows call back here for cancel and refund. Each action asks for confirmation
        // first and then submits through canclePolicy or refundPolicy.
        adapter.setOnCallBack(new MyPolicyAdapter.CallBack() {
            @Override
            public void cancle(final InsuranceListResult.Insurance myPolicy) {
                // Does nothing while a confirm dialog is already on screen, so a double tap does
                // not stack two dialogs.
                if (confirmDialog == null || !confirmDialog.isShowing()) {
                    confirmDialog = new SweetAlertDialog(ASearchPolicy.this, SweetAlertDialog.WARNING_TYPE);
                    confirmDialog.setTitleText("确定取消该保单？");
                    confirmDialog.setConfirmText("确认");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.show();
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // The dialog is dismissed and the field cleared before the request
                            // starts, so the next tap builds a fresh dialog.
                            confirmDialog.cancel();
                            confirmDialog = null;
                            canclePolicy(myPolicy);
                        }
                    });
                }
            }

            @Override
            public void refund(final InsuranceListResult.Insurance myPolicy) {
                // State "5" is the value MyReceiver sets after a successful refund broadcast. Such
                // a policy opens the refund screen directly, with no new request.
                if ("5".equals(myPolicy.getState())) {
                    Intent intent = new Intent(ASearchPolicy.this, AApplyForRefund.class);
                    startActivity(intent);
                } else {
                    if (confirmDialog == null || !confirmDialog.isShowing()) {
                        confirmDialog = new SweetAlertDialog(ASearchPolicy.this, SweetAlertDialog.WARNING_TYPE);
                        confirmDialog.setTitleText("确定申请退款？");
                        confirmDialog.setConfirmText("确认");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.show();
                        confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                confirmDialog.cancel();
                                confirmDialog = null;
                                refundPolicy(myPolicy);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            // Clears both the shown history and the stored list. The stored write is skipped when
            // the list is null or already empty.
            case R.id._bt_delete:
                historyAdapter.clearList();
                historyAdapter.notifyDataSetChanged();
                btDelete.setVisibility(View.GONE);
                List<String> list = (List<String>) ShapUtil.readObject(this, POLICY_SEARCH_HISTORY);
                if (list != null && list.size() > 0) {
                    list.clear();
                    ShapUtil.saveObj(this, POLICY_SEARCH_HISTORY, list);
                }
                break;
            case R.id.searchBtn:
                // searchWatcher sets the button label to "取消" when the box is blank and to "搜索"
                // otherwise, so the label alone decides which branch runs.
                String text = searchBtn.getText().toString();
                if ("取消".equals(text)) {
                    // Cancel hides the result area and the no-data view, then rebuilds the history
                    // list from storage.
                    refreshLayout.setVisibility(View.GONE);
                    noData.setVisibility(View.GONE);
                    initHistoryList();
                } else if ("搜索".equals(text)) {
                    keyWord = searchEdit.getText().toString().trim();
                    listView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // The spinner is posted, so it is set after the current pass, while onRefresh
                    // starts the request at once.
                    refreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.setRefreshing(true);
                        }
                    });
                    onRefresh();
                }
                break;
            // Tapping the no-data view retries the current keyword from page 1.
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

    /**
     * Reads the stored history. With none, the history list and the delete button are hidden and
     * the adapter keeps whatever rows it already had.
     */
    private void initHistoryList() {
        List<String> list = (List<String>) ShapUtil.readObject(this, POLICY_SEARCH_HISTORY);

        if (list == null || list.size() == 0) {
            btDelete.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            return;
        }
        btDelete.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);

        historyAdapter.resetList(list);
        historyAdapter.notifyDataSetChanged();
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed, so a box holding only spaces counts as empty and shows the
            // cancel label.
            if (StringUtil.isEmpty(searchEdit.getText().toString().trim())) {
                searchBtn.setText("取消");
            } else {
                searchBtn.setText("搜索");
            }
        }
    };

    @Override
    protected String getPageName() {
        return "运单号/被保人/货物名称";
    }

    private void searchData() {
        // No request is sent for an empty keyword.
        if (StringUtil.isEmpty(keyWord)) {
            return;
        }
        String fbzId = ConfigUser.getInstance().getUserId();
        // Asks for the user's policies with state=0 matching the keyword, newest statusTime first.
        // The keyword is URL-encoded, so a space, for example, becomes %20.
        String params = "?fbzId=" + fbzId + "&state=0&page=" + page + "&rows=" + rows + "&order=DESC&sort=statusTime&match=" + Uri.encode(keyWord);
        jsonRequest(Request.Method.GET, Constants.GET_BX_DATA + params, null, "getAllBx", new RequestCallback() {

            @Override
            public void onRequestSuccess(Object response) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);

                JSON json = new JSON((JSONObject) response);
                List<MyPolicy> myPolicies = JSONUtils.getMyPolicy(json);
                // Page 1 replaces the list, or shows no-data when it comes back empty. Later pages
                // only append, so an empty later page leaves the list as it is.
                if (page == 1) {
                    if (myPolicies.size() == 0) {
                        resultListView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        adapter.resetList(myPolicies);
                        adapter.setKeyWord(keyWord);
                        resultListView.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (myPolicies.size() > 0) {
                        adapter.addAll(myPolicies);
                        adapter.setKeyWord(keyWord);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Load-more stays on only after a full page. With rows at 10, a reply of 10 items
                // allows another page, while 7 or 0 items end paging.
                if (myPolicies.size() > 0) {
                    if (myPolicies.size() >= rows) {
                        refreshLayout.setCanLoadMore(true);
                    } else {
                        refreshLayout.setCanLoadMore(false);
                    }
                } else {
                    refreshLayout.setCanLoadMore(false);
                }
                // Runs after every successful reply, including later pages and empty results.
                saveKeyWord();
            }

            @Override
            public void onRequestFailed(int errCode, String errMessage) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                // Undoes the increment made in onLoad. A failed page 3 sets page back to 2, so the
                // next load asks for page 3 again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Moves the keyword to the head of the stored history. For example, [a,b,c,d,e] searched with
     * "c" becomes [c,a,b,d,e]. Searched with "f", the last entry is dropped first, giving
     * [f,a,b,c,d].
     */
    private void saveKeyWord() {
        List<String> list = (List<String>) ShapUtil.readObject(this, POLICY_SEARCH_HISTORY);
        if (list != null) {
            list.remove(keyWord);
        }
        // Trims only at exactly five, and only after the duplicate is removed, so re-searching a
        // stored word never drops another entry.
        if (list != null && list.size() == 5) {
            list.remove(list.size() - 1);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(0, keyWord);
        ShapUtil.saveObj(this, POLICY_SEARCH_HISTORY, list);
    }


    @Override
    public void onLoad() {
        // The page is raised before the request, and searchData's failure path lowers it again.
        page++;
        searchData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        searchData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener, and the parent id tells a history row from a result row.
        switch (parent.getId()) {
            case R.id.history_listView:
                keyWord = (String) historyAdapter.getItem(position);
                listView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                    }
                });
                onRefresh();
                break;
            case R.id.result_listView:
                // A result row opens the detail screen, passing the row's policy under the
                // "myPolicy" extra.
                MyPolicy myPolicy = (MyPolicy) adapter.getItem(position);
                Intent intent = new Intent(this, AApplyDetails.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("myPolicy", myPolicy);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


    /**
     * Applies the three actions registered in registReceive to the result adapter. Intents without
     * extras are ignored.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                InsuranceListResult.Insurance myPolicy = (InsuranceListResult.Insurance) bundle.getSerializable("myPolicy");
                String action = intent.getAction();
                // An edited policy replaces its row as received.
                if ("com.torroria.ylgj.modify_insurance_success".equals(action)) {
                    adapter.replacPolicy(myPolicy);
                } else if ("com.torroria.ylgj.cancle_insurance_success".equals(action)) {
                    // A cancelled policy is marked state "1" before its row is replaced. If the
                    // adapter then holds no rows, the no-data view is shown.
                    myPolicy.setState("1");
                    adapter.replacPolicy(myPolicy);
                    if (adapter.getCount() == 0) {
                        resultListView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                } else if ("com.torroria.ylgj.refund_insurance_success".equals(action)) {
                    // Marking state "5" makes a later refund tap on this row open the refund
                    // screen directly.
                    myPolicy.setState("5");
                    adapter.replacPolicy(myPolicy);
                }
            }
        }
    }

    private void registReceive() {
        IntentFilter intentFilter = new IntentFilter();
        myReceiver = new MyReceiver();
        intentFilter.addAction("com.torroria.ylgj.modify_insurance_success");
        intentFilter.addAction("com.torroria.ylgj.cancle_insurance_success");
        intentFilter.addAction("com.torroria.ylgj.refund_insurance_success");
        // Only the three actions added above reach MyReceiver.
        ReceiverUtils.registerNotExported(this, myReceiver, intentFilter);
    }

    private void canclePolicy(final InsuranceListResult.Insurance myPolicy) {
        // One submit at a time: returns while a progress dialog is showing.
        if (pDialog != null && pDialog.isShowing()) {
            return;
        }
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在提交数据...");
        pDialog.show();
        String fbzId = ConfigUser.getInstance().getUserId();
        String params = "?fbzId=" + fbzId
                + "&reqId=" + myPolicy.getId();
        jsonRequest(Request.Method.GET, Constants.CANCLE_INSURANCE + params, null, "getAllBx", new RequestCallback() {

            @Override
            public void onRequestSuccess(Object response) {
                pDialog.cancel();
                pDialog = null;

                JSON json = new JSON((JSONObject) response);
                // The server message is shown for every reply, but only a state of "0" counts as
                // success and is broadcast.
                String message = json.getString("message");
                ToastUtil.show(ASearchPolicy.this, message);
                String state = json.getString("state");
                if ("0".equals(state)) {
                    sendBS(myPolicy, "com.torroria.ylgj.cancle_insurance_success");
                }
            }

            @Override
            public void onRequestFailed(int errCode, String errMessage) {
                // On failure only the progress dialog is closed, and the policy is left unchanged.
                pDialog.cancel();
                pDialog = null;
            }
        });
    }

    /**
     * Same flow as canclePolicy, but against the refund endpoint.
     */
    private void refundPolicy(final InsuranceListResult.Insurance myPolicy) {
        if (pDialog != null && pDialog.isShowing()) {
            return;
        }
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在提交数据...");
        pDialog.show();
        String fbzId = ConfigUser.getInstance().getUserId();
        String params = "?fbzId=" + fbzId
                + "&reqId=" + myPolicy.getId();
        jsonRequest(Request.Method.GET, Constants.REFUND_INSURANCE + params, null, "refound", new RequestCallback() {

            @Override
            public void onRequestSuccess(Object response) {
                pDialog.cancel();
                pDialog = null;

                JSON json = new JSON((JSONObject) response);
                String message = json.getString("message");
                ToastUtil.show(ASearchPolicy.this, message);
                String state = json.getString("state");
                if ("0".equals(state)) {
                    // On success the change is broadcast and the refund screen opens.
                    sendBS(myPolicy, "com.torroria.ylgj.refund_insurance_success");
                    Intent intent = new Intent(ASearchPolicy.this, AApplyForRefund.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onRequestFailed(int errCode, String errMessage) {
                pDialog.cancel();
                pDialog = null;
            }
        });

    }

    /**
     * Broadcasts the policy under the given action. setPackage limits delivery to this app's own
     * package, where MyReceiver picks it up.
     */
    private void sendBS(InsuranceListResult.Insurance myPolicy, String action) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("myPolicy", myPolicy);
        intent.setAction(action);
        intent.setPackage(getPackageName());
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }
}
