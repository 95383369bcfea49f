/*
 * Shows the wallet-cancellation dialog: it loads the current user's cancellation status and
 * switches a state layout between loading, content and error. On success it fills the tip texts
 * and a reason list from the result. The fetched wallet state is kept in a field so that the
 * single bottom button can later either dismiss the dialog or open the withdrawal password dialog.
 * Views are assigned by the companion binding class. afterCreate must prepare the list and the
 * retry listener before the first load starts.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.CancellationPurseResult;
import com.torroria.ylgj.ui.me.mywallet.adapter.CauseListAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/***
 * 注销原因弹窗
 */

public class CancellationPurseDialogFragment extends BaseFullDialogFragment {
    @Override
    public void afterCreate(Bundle bundle) {
        initToolbar();
        initRecyclerView();
        initStateLayout();
        // Loading comes last because its callbacks use the adapter and state layout configured
        // just above.
        initData();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
    }

    private void initStateLayout() {
        // Tapping the error view re-runs the whole request, so a failed or non-zero-state response
        // can be retried without reopening the dialog.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    String isCancle;

    /**
     * The arguments bundle is empty; nothing in this class reads from it.
     */
    public static CancellationPurseDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        CancellationPurseDialogFragment cancellationPurseDialogFragment = new CancellationPurseDialogFragment();
        cancellationPurseDialogFragment.setArguments(bundle);
        return cancellationPurseDialogFragment;
    }

    private void initToolbar() {
        toolbar.backMode(this, "注销钱包");
    }

    private void initData() {
        stateLayout.toLoad();

        // Requests the status for the user id held by ConfigUser; the result arrives in the
        // observer below.
        bind(getDataLayer().getFreightDataSource().getCancellationPurse(ConfigUser.getInstance().getUserId()))
                .subscribe(new Observer<CancellationPurseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CancellationPurseResult cancellationPurseResult) {
                        // A state of 0 marks a usable response; any other value is handled the
                        // same as a request error.
                        int state = cancellationPurseResult.getState();
                        if (state == 0) {
                            stateLayout.toContent();
                            // Stored for onViewClicked; a value that is neither 0 nor 1 matches no
                            // branch and leaves the texts and list as the layout had them.
                            walletState = cancellationPurseResult.getWalletState();
                            if (walletState == NOT_CAN_CANCLE)//不可注销
                            {
                                recyclerview.setVisibility(View.VISIBLE);
                                List<String> info = cancellationPurseResult.getInfo();
                                // With a null or empty reason list the texts are not set, though
                                // the list is still made visible.
                                if (info != null && info.size() > 0) {
                                    tvTips.setText("为确保您的资金安全，注销前需保证钱包无余额，且没有未完成的订单");
                                    tvReason.setText("更换实名认证前,系统会注销当前钱包,由于以下原因,您的钱包无法注销:");
                                    tvClose.setText("关闭");
                                    mAdapter.setNewData(info);
                                }
                            } else if (walletState == CAN_CANCLE)//无余额  可注销
                            {
                                // There are no reasons to show here, so the list is hidden and the
                                // button text becomes the real-name change action.
                                recyclerview.setVisibility(View.GONE);
                                tvTips.setText("您的钱包余额为零，且没有未完成的订单，可以注销");
                                tvReason.setText("更换实名认证前,系统会注销钱包,确定注销钱包吗?");
                                tvClose.setText("更换实名");
                            }
                        } else {
                            stateLayout.toError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stateLayout.toError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts at 0, which equals NOT_CAN_CANCLE, so a click before any data loads simply dismisses
     * the dialog.
     */
    private int walletState;//0 不可注销  1 可注销

    /**
     * Bound to the close button; the same button means close or continue depending on the last
     * loaded wallet state.
     */
    public void onViewClicked() {
        switch (walletState) {
            case CAN_CANCLE:
                // This dialog is not dismissed and stays open beneath the password dialog.
                new CashWithDrawalPasswordDialog().show(getFragmentManager(), null);
                break;
            case NOT_CAN_CANCLE:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Created with an empty list and filled by setNewData once a non-cancellable result carries
     * reasons.
     */
    CauseListAdapter mAdapter = new CauseListAdapter(new ArrayList<>());
    public static final int NOT_CAN_CANCLE = 0;//不可注销
    public static final int CAN_CANCLE = 1;//可以注销

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_cancellation_purse_ok;
    }

    SimpleToolBar toolbar;
    TextView tvClose;
    TextView tvReason;
    TextView tvTips;
    RecyclerView recyclerview;
    CapaLayout stateLayout;

    @Override
    protected String getPageName() {
        return "注销页面";
    }
}
