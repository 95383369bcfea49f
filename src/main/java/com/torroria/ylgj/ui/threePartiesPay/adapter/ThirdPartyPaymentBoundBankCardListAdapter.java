/*
 * A BaseQuickAdapter for the user's bound bank cards. Each row registers a child click on ll_item,
 * shows a check icon from isCheck, and builds a label from the bank name and account number. An
 * entry whose account number is the literal "newBankCard" is shown as a "use new card" row instead
 * of a real card.
 */
package com.torroria.ylgj.ui.threePartiesPay.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.ThirdPartyPaymentBoundBankCardResult;

import java.util.ArrayList;

@Deprecated
public class ThirdPartyPaymentBoundBankCardListAdapter extends BaseQuickAdapter<ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean, BaseViewHolder> {

    public ThirdPartyPaymentBoundBankCardListAdapter(ArrayList<ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean> data) {
        super(R.layout.item_third_party_payment_bound_bank_card_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean item) {

        //控件绑定监听事件
        helper.addOnClickListener(com.torroria.common.R.id.ll_item);

        ImageView iv_select = helper.getView(R.id.iv_select);
        // Both branches set the icon so recycled rows never keep the previous item's state.
        if (item.isCheck()) {
            iv_select.setBackgroundResource(R.drawable.ic_bank_card_check);
        } else {
            iv_select.setBackgroundResource(R.drawable.ic_bank_card_no_check);
        }
        //加载银行卡名称
        if ("newBankCard".equals(item.getAccountNumber())){
            helper.setText(R.id.tv_bank_name, "使用新卡");
        }else{
            String accountNumber = item.getAccountNumber();
            if (!TextUtils.isEmpty(accountNumber)) {
                // For example, bank name "X" with account "6222021234" shows "X(1234)". An account
                // of four characters or fewer, such as "12", is shown whole as "X(12)".
                if (accountNumber.length() > 4) {
                    String lastFourDigits = accountNumber.substring(accountNumber.length() - 4);
                    helper.setText(R.id.tv_bank_name, item.getBankName() + "(" + lastFourDigits + ")");
                } else {
                    helper.setText(R.id.tv_bank_name, item.getBankName() + "(" + accountNumber + ")");
                }
            } else {
                // A null or empty account number shows only the bank name.
                helper.setText(R.id.tv_bank_name, item.getBankName());
            }
        }

    }

}
