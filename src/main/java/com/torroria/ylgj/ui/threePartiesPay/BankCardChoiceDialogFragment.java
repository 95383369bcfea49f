/*
 * A full-screen dialog that lists the bound bank cards passed in its arguments. Tapping an item
 * emits one of two Apollo events and closes the dialog. An item whose account number is the marker
 * newBankCard starts the bind-new-card flow. Any other item sends its selected position. The
 * dialog also closes on the cancel button, on taps in the empty area, and when a bind-succeeded
 * event is received.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.common.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ThirdPartyPaymentBoundBankCardResult;
import com.torroria.ylgj.ui.threePartiesPay.adapter.ThirdPartyPaymentBoundBankCardListAdapter;
import com.torroria.ylgj.utils.AppContext;

import java.util.ArrayList;

@Deprecated
public class BankCardChoiceDialogFragment extends BaseFullDialogFragment {

    RecyclerView recyclerview;
    Button btCancel;
    LinearLayout llEmptySpace;

    ThirdPartyPaymentBoundBankCardListAdapter adapter = new ThirdPartyPaymentBoundBankCardListAdapter(new ArrayList<>());

    /**
     * Read from the arguments; any position emitted on selection indexes into this list.
     */
    private ArrayList<ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean> cpcnBankMessageData;

    /**
     * Setup runs directly here rather than in a posted runnable, so the bound views must already
     * exist when afterCreate is called.
     */
    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initRecyclerView();
        initData();


    }

    private void initData() {
        //获取数据
        cpcnBankMessageData =
                getArguments().getParcelableArrayList("cpcnBankMessageData");

        adapter.setNewData(cpcnBankMessageData);
        adapter.notifyDataSetChanged();

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean itemData =
                        (ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean) adapter.getData().get(position);
                if (itemData == null) return;

                if (view.getId() == R.id.ll_item) {
                    // The equals call is made on the constant, so a null account number falls
                    // through to the selection branch instead of throwing.
                    if ("newBankCard".equals(itemData.getAccountNumber())) {
                        Apollo.emit("third_party_payment_bind_bank_card_checkout_password");
                        dismiss();
                    } else {
                        //从预定的银行卡列表中选择出一个银行卡
                        Apollo.emit("third_party_payment_select_bound_bank_card", position);
                        dismiss();
                    }
                }


            }
        });
    }

    /**
     * 指定对话框
     */
    public static BankCardChoiceDialogFragment newInstance(ArrayList<ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean> cpcnBankMessageData) {
        // Passing the list in the arguments bundle lets initData read it back after the fragment
        // is recreated.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cpcnBankMessageData", cpcnBankMessageData);
        BankCardChoiceDialogFragment dialogFragment = new BankCardChoiceDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * The view binding wires this to both the cancel button and the empty area; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.torroria.android.ylgj.R.id.bt_cancel:
            case com.torroria.android.ylgj.R.id.ll_empty_space:
                dismiss();
                break;
        }
    }

    /**
     * Closes the dialog when a bind-succeeded event is delivered to it through Apollo.
     */
    @Receive("third_party_payment_bind_bank_card_succeed")
    public void bindBankCardSucceed() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.w_fragment_dialog_bank_card_choice;
    }
}
