/*
 * A full-screen dialog that lists the banks passed in its arguments. When the user taps one, it
 * broadcasts that bank's list position as an Apollo event, then closes. newInstance stores the
 * list in the arguments. afterCreate defers setup of the toolbar, the list and the data to a
 * runnable posted on the root view. The event carries only the position, so a receiver needs the
 * same list to know which bank was chosen.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.torroria.common.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListResult;
import com.torroria.ylgj.ui.threePartiesPay.adapter.ThirdPartyPaymentBankAffiliationListAdapter;
import com.torroria.ylgj.utils.AppContext;

import java.util.ArrayList;

@Deprecated
public class BankAffiliationListDialogFragment extends BaseFullDialogFragment {


    SimpleToolBar toolbar;
    RecyclerView recyclerview;

    /**
     * Created with an empty list at construction; initData later replaces its contents with the
     * argument list.
     */
    ThirdPartyPaymentBankAffiliationListAdapter adapter = new ThirdPartyPaymentBankAffiliationListAdapter(new ArrayList<>());

    @Override
    public void afterCreate(Bundle savedInstanceState) {

        //放入UI消息队列，在视图创建完成后再初始化
        getRootView().post(new Runnable() {
            @Override
            public void run() {
                iniToolBar();
                initRecyclerView();
                initData();
            }
        });
    }

    /**
     * Expects arguments set by newInstance; without them getArguments returns null and this line
     * throws.
     */
    private void initData() {
        //接收数据
        ArrayList<ThirdPartyPaymentBankCardListResult.CpcnBankListBean> cpcnBankListData = getArguments().
                getParcelableArrayList("cpcnBankListData");

        adapter.setNewData(cpcnBankListData);
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A null entry at the tapped position ends the handler without emitting or
                // dismissing.
                ThirdPartyPaymentBankCardListResult.CpcnBankListBean itemData = (ThirdPartyPaymentBankCardListResult.CpcnBankListBean) adapter.getData().get(position);
                if (itemData == null) return;

                if (view.getId() == R.id.ll_item) {
                    Apollo.emit("third_party_payment_bank_affiliation", position);
                    dismiss();
                }

            }
        });
    }

    private void iniToolBar() {
        toolbar.backMode(this, "选择所属银行");
    }

    /**
     * 指定对话框
     */
    public static BankAffiliationListDialogFragment newInstance(ArrayList<ThirdPartyPaymentBankCardListResult.CpcnBankListBean> cpcnBankListData) {
        // Callers should build the dialog here so the list travels in the arguments bundle, which
        // the fragment keeps across recreation.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cpcnBankListData", cpcnBankListData);
        BankAffiliationListDialogFragment dialogFragment = new BankAffiliationListDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Override
    public int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_dialog_bank_affiliation_list;
    }

}
