/*
 * Lists drivers from the user's recent contacts, optionally filtered by a typed number, and lets
 * the user add one of them to their fleet. Loading starts with autoRefresh, which calls onRefresh
 * and then initData. initData stores the search text in tel, requests getRecentContactsList and
 * fills the shared adapter and stateLayout. Tapping a row's add button runs submit, then a confirm
 * dialog, then joinFleet. A successful join reloads the list and emits an event for other
 * listeners. The search button and a cleared text field both start a reload.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.adapter.SearchDriverAdapter;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.Entry;
import com.torroria.ylgj.model.JoinCarTeamBody;
import com.torroria.ylgj.model.SearchDriverPayload;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchDriverFragment extends BaseFullDialogFragment implements OnRefreshListener, View.OnClickListener {
    /**
     * Passed to initData as its option. True replaces the list, shows the empty view when there
     * are no results and finishes a pull refresh; false appends, shows a toast when there are no
     * more results and finishes a load-more.
     */
    public static final boolean REFRESH = true;
    /**
     * These view fields are package-private so SearchDriverFragment_ViewBinding can assign them;
     * its unbind sets each of them back to null.
     */
    SimpleToolBar toolbar;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    CapaLayout stateLayout;
    EditText edtPhonenum;
    ImageView btSerach;
    TextView tvTitle;

    /**
     * Holds the cyzId of the last row whose add button was tapped.
     */
    private String cyzId;
    /**
     * The number sent to getRecentContactsList. initData sets it to an empty string when the field
     * is empty.
     */
    private String tel = "";
    /**
     * Built with an empty list so initRecyclerView can attach it before any response has arrived.
     */
    SearchDriverAdapter adapter = new SearchDriverAdapter(new ArrayList<SearchDriverPayload.DriverList>());

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initRecyclerView();
        initRefreshLayout();
        initStateLayout();
        stateLayout.toContent();
        refreshLayout.autoRefresh();
        btSerach.setOnClickListener(this);
        edtPhonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully cleared field reloads, for example after deleting the last digit;
                // initData then sends tel as an empty string. Partial edits wait for the search
                // button.
                if (TextUtils.isEmpty(edtPhonenum.getText().toString())) {
                    stateLayout.toContent();
                    refreshLayout.autoRefresh();
                }
            }

        });
    }

    private void initToolbar() {
        toolbar.backMode(this, "添加司机");
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_add:
                        // The position indexes the adapter's current data, so the tapped row
                        // supplies the driver's cyzId.
                        SearchDriverPayload.DriverList driverDto = (SearchDriverPayload.DriverList) adapter.getData().get(position);
                        cyzId = driverDto.getCyzId();
                        submit(cyzId);
                        break;
                }
            }
        });
    }

    private void submit(final String cyzId) {
        // No request is sent until the user confirms. The confirm button dismisses the dialog
        // before calling joinFleet with the captured cyzId.
        SweetAlertDialog dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("您是否将此车加入到我的车队")
                .setCancelText("否")
                .setConfirmText("是")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        joinFleet(cyzId);
                    }
                })
                .show();
    }

    private void joinFleet(String Cyzid) {
        JoinCarTeamBody body = new JoinCarTeamBody();
        // The request pairs the chosen driver's cyzId with the logged-in user's id as fbzId.
        body.setCyzId(Cyzid);
        body.setFbzId(ConfigUser.getInstance().getUserId());
        bind(getDataLayer().getFreightDataSource().joinCarTeam(body)).subscribe(new Observer<Entry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Entry entry) {
                // State "0" means success: the server message is shown, the list reloads to
                // reflect the addition and the event is emitted. Any other state shows the message
                // in a warning dialog and leaves the list unchanged.
                if ("0".equals(entry.getState())) {
                    ToastUtil.show(entry.getMessage());
                    refreshLayout.autoRefresh();
                    Apollo.emit("refresh_my_team_truck_list");
                } else {
                    new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE).setTitleText(entry.getMessage()).show();
                }

            }

            // Failures show a network toast, with no state change.
            @Override
            public void onError(Throwable e) {
                ToastUtil.show(getActivity(), "请检查您的网络");
            }

            @Override
            public void onComplete() {

            }
        });


    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        // Load-more is disabled, so loads start only from pull-down or autoRefresh, both of which
        // go through onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    private void initData(final boolean option) {
        // The text is trimmed here, matching the value trimmed in onClick.
        if (TextUtils.isEmpty(edtPhonenum.getText().toString())) {
            tel = "";
        } else {
            tel = edtPhonenum.getText().toString().trim();
        }

        bind(getDataLayer().getFreightDataSource().getRecentContactsList(ConfigUser.getInstance().getUserId(), tel))
                .subscribe(new Observer<SearchDriverPayload>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchDriverPayload searchDriverPayload) {
                        // With option true and an empty or null list, the empty view is shown.
                        // With option false, a toast is shown instead. A non-empty list switches
                        // to content, then replaces or appends the rows.
                        if ("0".equals(searchDriverPayload.getState())) {
                            List<SearchDriverPayload.DriverList> list = searchDriverPayload.getList();
                            if (list == null || list.size() == 0) {
                                if (option) {
                                    stateLayout.toEmpty();
                                } else {
                                    ToastUtil.show("我是有底线的!");
                                }
                            } else {
                                stateLayout.toContent();
                                if (option) {
                                    adapter.setNewData(list);
                                } else {
                                    adapter.addData(list);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.show(getActivity(), searchDriverPayload.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is ended first. The error view then offers a retry through
                        // the listener set in initStateLayout.
                        close();
                        Log.d("66666666666",e+"");
                        stateLayout.toError();
                        ToastUtil.show(getActivity(), "请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        close();
                    }

                    // Ends whichever indicator the option started. The null checks cover
                    // refreshLayout having been cleared by the binding's unbind.
                    private void close() {
                        if (option) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadmore(true);
                            }
                        }
                    }
                });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_adddriver;
    }

    @Override
    protected String getPageName() {
        return "添加司机";
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData(REFRESH);
    }

    private void initStateLayout() {
        // Tapping the error view switches back to content and calls autoRefresh, which runs
        // onRefresh and initData again.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.toContent();
                refreshLayout.autoRefresh();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_serach:
                tel = edtPhonenum.getText().toString().trim();
                // The text is trimmed, then its length is checked. For example, "1380013800" has
                // 10 characters and gets the error dialog with no request. An input of 11 or more
                // characters reloads with option true.
                if (tel.length() < 11) {
                    new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE).setTitleText("请输入正确的号码").show();
                    return;
                }
                initData(REFRESH);
                break;
        }
    }
}
