/*
 * Shows the oil card balance and a paged list of payment details, and opens the top-up account
 * popup on request. onCreate shows any balance passed in the intent, then starts two requests. The
 * account request replaces the balance and stores the bean the popup needs. The list request loads
 * page 1 of the details. Pull-to-refresh resets to page 1 and load-more advances the page; a
 * failed load steps the page back so the next load-more asks for it again.
 */
package com.torroria.ylgj.ui.qyt;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.QYTWalletBalanceModel;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.ArrayList;

public class QytWalletInfoActivity extends BaseActivity {

    SimpleToolBar toolBar;

    TextView tv_balance;

    SmartRefreshLayout refreshLayout;

    RecyclerView rvPayRecyclerView;

    LinearLayout header;

    private QytDetailsListAdapter qytDetailsListAdapter;

    /**
     * Next page to request, starting at 1. It is changed by the refresh and load-more listeners
     * and by rollBackPage.
     */
    private int page = 1;

    /**
     * Built on the first successful click and reused afterwards, so it keeps the account data
     * present at that moment.
     */
    private QytRechargePop qytRechargePop;

    private QYTWalletBalanceModel.DataBean qytWalletBean;//充值所需账户数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_qyt_wallet_info);
        toolBar.backMode(this, "油卡余额");
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("balance"))) {
                tv_balance.setText("￥ " + getIntent().getStringExtra("balance"));
            }
        }
        findViewById(R.id.tv_check_account).setOnClickListener(v -> {
            // Until the account info has loaded successfully, the bean is null and only a toast is
            // shown. Nothing is cached in that case, so a later click tries again.
            if (qytRechargePop == null) {
                if (qytWalletBean == null) {
                    ToastUtil.show("充值账户获取失败，请稍后再试");
                    return;
                }
                qytRechargePop = new QytRechargePop(QytWalletInfoActivity.this, qytWalletBean);
            }
            qytRechargePop.showPopupWindow();
        });

        qytDetailsListAdapter = new QytDetailsListAdapter(new ArrayList<>());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局管理器
        rvPayRecyclerView.setLayoutManager(mLayoutManager);
        //设置RecyclerView的适配器
        rvPayRecyclerView.setAdapter(qytDetailsListAdapter);


        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getQytList(page);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getQytList(page);
        });
        getQYTWalletInfo();
        getQytList(page);


    }

    private void getQYTWalletInfo() {
        String userId = ConfigModuleCommon.getSUser().getUserId();
        bind(getDataLayer().getFreightDataSource().getQytAccountInfo(userId)).subscribe(new SimpleNextObserver<QYTWalletBalanceModel>() {
            @Override
            public void onNext(QYTWalletBalanceModel qytWalletBalanceModel) {
                // A failed or empty response clears the bean, which makes the recharge button show
                // its error toast, and displays a zero balance.
                if (qytWalletBalanceModel != null && qytWalletBalanceModel.getState() == 0 && qytWalletBalanceModel.getData() != null) {
                    qytWalletBean = qytWalletBalanceModel.getData();
                    if (!TextUtils.isEmpty(qytWalletBean.getOilBalance()))
                        tv_balance.setText("￥ " + qytWalletBean.getOilBalance());
                } else {
                    qytWalletBean = null;
                    tv_balance.setText("￥ 0.00");
                }
            }
        });

    }

    /**
     * Undoes a page increment after a failed load, but only when the failed page is above 1 and is
     * still the current page. Example: a load-more to page 3 fails while page is still 3, so page
     * becomes 2. If a refresh reset page to 1 in between, page is left alone.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    /**
     * The parameter hides the page field, so the callbacks below compare and roll back using the
     * page that was actually requested, 20 rows at a time.
     */
    private void getQytList(int page) {
        QytDetailsListReq req = new QytDetailsListReq();
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setRows(20);
        req.setPage(page);
        bind(getDataLayer().getFreightDataSource().getQytDetailsList(req))
                .subscribe(new SimpleNextObserver<QytPayDetailsListModel>() {
                    @Override
                    public void onNext(QytPayDetailsListModel model) {
                        if (model != null && model.getState() == 0 && model.getData() != null && model.getData().getRecords() != null) {
                            // Page 1 replaces the list and shows the header only when records
                            // exist; later pages append to it.
                            if (page == 1) {
                                qytDetailsListAdapter.setNewData(model.getData().getRecords());
                                if (model.getData() != null && model.getData().getRecords().size() > 0) {
                                    header.setVisibility(View.VISIBLE);
                                } else {
                                    header.setVisibility(View.GONE);
                                }
                            } else {
                                qytDetailsListAdapter.addData(model.getData().getRecords());
                            }
                        } else {
                            // A non-zero state or missing records counts as a failed page, the
                            // same as a network error.
                            rollBackPage(page);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Both finish calls are made because the same loader serves refresh and
                        // load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        rollBackPage(page);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }


}
