/*
 * Shows the current user's operators in a swipe list, with a toolbar action that opens the
 * add-operator screen. The list is fetched again in every onResume, so it reflects changes made on
 * the add screen. When the fetch fails or returns no rows, an empty-data panel replaces the list.
 * A delete starts from the adapter callback. It asks for confirmation, sends the delete request
 * and, on success, fetches the list again.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.MobClickUtils;
import com.torroria.delatemessage.CustomSwipeListView;
import com.torroria.ylgj.adapter.OpreatorListAdapter;
import com.torroria.ylgj.model.OpreartorListResult;

import java.util.ArrayList;
import java.util.List;

public class ManageOpreatorActivity extends com.torroria.ylgj.android.base.BaseActivity {


    /**
     * These four view fields are assigned by ManageOpreatorActivity_ViewBinding. afterCreate and
     * the request callbacks dereference them, so they must be bound before afterCreate runs.
     */
    SimpleToolBar toolbar;
    TextView toAdd;
    LinearLayout nonDataPanel;
    CustomSwipeListView Lv;


    List<OpreartorListResult.DataBean> dataBeans;
    OpreatorListAdapter opreatorListAdapter;
    /**
     * Holds the id of the row whose delete dialog was opened last. deleteOpterator() reads it only
     * when the user confirms, so opening a second dialog first replaces the id.
     */
    String deleteId;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        toolbar.backMode(this,"操作员管理");
        toolbar.rightText("去添加");

        toolbar.getTvRight().setTextColor(Color.WHITE);
        MobClickUtils.onEvent(this,"opreater");
        // The toolbar's right text and onViewClicked() both open the same add-operator screen.
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ManageOpreatorActivity.this,AddOpteratorActivity.class));
            }
        });


        dataBeans = new ArrayList<>();
        opreatorListAdapter = new OpreatorListAdapter(this, new OpreatorListAdapter.IDelet() {
            @Override
            public void deletMsg(String id, int index) {
                // The id is saved before the dialog appears because the confirm listener runs
                // later and reads deleteId, not this parameter.
                deleteId = id;
                new SweetAlertDialog(ManageOpreatorActivity.this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("是否删除该操作员？")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // The dialog is dismissed before the request starts, so the
                                // loading dialog shown by deleteOpterator() is not stacked under
                                // it.
                                sweetAlertDialog.dismissWithAnimation();
                                deleteOpterator();
                            }
                        })

                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        });
        Lv.setAdapter(opreatorListAdapter);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_manage_opreator;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here, and not only in afterCreate, refreshes the list on first display and
        // after returning from the add screen.
        getData();
    }

    public void onViewClicked() {
        startActivity(new Intent(this,AddOpteratorActivity.class));

    }

    private void getData(){
        showLoadingDialog();
        // The list request uses the id from ConfigUser and an empty second argument. bind() comes
        // from the base activity and wraps the observable before it is subscribed.
        bind(getDataLayer().getFreightDataSource().getOpreatorList(ConfigUser.getInstance().getUserId(),""))
                .subscribe(new SimpleNextObserver<OpreartorListResult>() {
                    @Override
                    public void onNext(OpreartorListResult opreartorListResult) {
                        hideLoadingDialog();
                        // Rows are shown only when state is 0 and data is non-empty. For example,
                        // state 0 with an empty list shows the empty panel. The adapter keeps its
                        // previous rows in that case, but they stay hidden.
                        if(opreartorListResult.state==0 && opreartorListResult.data!=null && opreartorListResult.data.size()>0){
                            opreatorListAdapter.resetList(opreartorListResult.data);
                            opreatorListAdapter.notifyDataSetChanged();
                            nonDataPanel.setVisibility(View.GONE);
                            Lv.setVisibility(View.VISIBLE);
                        }else {
                            nonDataPanel.setVisibility(View.VISIBLE);
                            Lv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The loading dialog is hidden on both paths, so a failed fetch never
                        // leaves it showing.
                        hideLoadingDialog();
                        nonDataPanel.setVisibility(View.VISIBLE);
                        Lv.setVisibility(View.GONE);

                    }
                });
    }

    private void deleteOpterator(){
        showLoadingDialog();
        // The delete request takes the user id from ConfigModuleCommon.getSUser(), not from
        // ConfigUser as getData() does.
        bind(getDataLayer().getFreightDataSource().deleteOpterator(deleteId,ConfigModuleCommon.getSUser().getUserId()))
                .subscribe(new SimpleNextObserver<BaseResp>() {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        hideLoadingDialog();
                        // The server's message is shown whatever the response state is. The list
                        // is then fetched again, which shows the loading dialog a second time.
                        showToast(baseResp.getMessage());
                        getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        // On failure the list is not refetched, so the row stays visible.
                        showToast(e.getMessage());
                    }
                });
    }
}
