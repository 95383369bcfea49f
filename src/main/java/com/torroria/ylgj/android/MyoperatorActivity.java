/*
 * Lists the shippers for which the current user acts as operator and lets the user unbind from one
 * or open a page to publish goods for it. queryShippers loads the list into mOperatorAdapter and
 * switches mStateLayout between content, empty and error. The adapter's callbacks either start
 * OperatorManageSourceActivity with the shipper's id, name and phone, or ask for confirmation and
 * call deleteOpterator, which reloads the list after a response.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.hjq.toast.ToastUtils;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.ylgj.adapter.OperatorAdapter;
import com.torroria.ylgj.model.ShipperDataResult;
import com.torroria.ylgj.widget.RecycleViewDivider;

import java.util.ArrayList;

public class MyoperatorActivity extends com.torroria.ylgj.android.base.BaseActivity {

    /**
     * These three views are assigned by MyoperatorActivity_ViewBinding and must be bound before
     * afterCreate uses them.
     */
    SimpleToolBar mToolBar;
    CapaLayout mStateLayout;
    RecyclerView mRvOperator;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_operator;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        mRvOperator.setLayoutManager(new LinearLayoutManager(this));
        // mOperatorAdapter comes from a field initializer, so it exists before afterCreate and
        // holds an empty list until queryShippers fills it.
        mRvOperator.setAdapter(mOperatorAdapter);
        mRvOperator.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(10), R.color.bg_line_gray));
        queryShippers();
    }

    private void queryShippers() {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getShippers(ConfigModuleCommon.getSUser().getUserId())).subscribe(new SimpleNextObserver<ShipperDataResult>() {

            @Override
            public void onNext(ShipperDataResult resp) {
                hideLoadingDialog();

                // State 0 with a non-empty list shows the content, state 0 with a null or empty
                // list shows the empty view, and any other state shows the error view and toasts
                // the server message; the loading dialog is hidden first in both callbacks.
                if (resp.getState() == 0) {
                    if (resp.getData() != null && resp.getData().size() > 0) {
                        mOperatorAdapter.setNewData(resp.getData());
                        mStateLayout.toContent();
                    } else
                        mStateLayout.toEmpty();
                } else {
                    mStateLayout.toError();
                    ToastUtils.show(resp.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Beyond what SimpleNextObserver's onError does, an error only switches to the
                // error view and closes the loading dialog.
                super.onError(e);
                mStateLayout.toError();
                hideLoadingDialog();
            }
        });
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "我是操作员");
        mToolBar.showBackIcon();
    }

    /**
     * Unbinds the shipper from the given user; on a response its message is shown and the list is
     * reloaded whatever the state, while on error the exception message is shown and the list is
     * left as it is.
     */
    private void deleteOpterator(String userId, String shipperId) {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().deleteOpterator(userId, shipperId)).subscribe(new SimpleNextObserver<BaseResp>() {
            @Override
            public void onNext(BaseResp baseResp) {
                hideLoadingDialog();
                showToast(baseResp.getMessage());
                queryShippers();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * The listener is created with the activity, so both callbacks capture
     * MyoperatorActivity.this.
     */
    private OperatorAdapter mOperatorAdapter = new OperatorAdapter(new ArrayList<>(), new OperatorAdapter.OperatorListener() {
        @Override
        public void publishGoods(final String shipperId, String shipperName, String shipperTel) {
            Intent intent = new Intent(MyoperatorActivity.this, OperatorManageSourceActivity.class);
            intent.putExtra("shipperId", shipperId);
            intent.putExtra("shipperName", shipperName);
            intent.putExtra("shipperTel", shipperTel);
            startActivity(intent);
        }

        @Override
        public void unBinding(final String shipperId) {
            // Unbinding needs confirmation: only the confirm button calls deleteOpterator with the
            // signed-in user's id, and cancel just closes the dialog.
            new SweetAlertDialog(MyoperatorActivity.this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("确认解绑货主?")
                    .setConfirmText("确认")
                    .setCancelText("取消")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            deleteOpterator(ConfigModuleCommon.getSUser().getUserId(), shipperId);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    })
                    .show();
        }
    });
}
