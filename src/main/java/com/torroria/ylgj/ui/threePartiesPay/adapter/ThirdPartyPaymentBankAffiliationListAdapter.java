/*
 * A BaseQuickAdapter that shows a list of bank entries. For each bound row it registers a child
 * click on ll_item, shows a checked or unchecked icon from isCheck, and fills in the bank name.
 * Row clicks reach the adapter's child-click listener, which is set elsewhere.
 */
package com.torroria.ylgj.ui.threePartiesPay.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListResult;

import java.util.ArrayList;

@Deprecated
public class ThirdPartyPaymentBankAffiliationListAdapter extends BaseQuickAdapter<ThirdPartyPaymentBankCardListResult.CpcnBankListBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's backing data, shown with the bank-affiliation item
     * layout.
     */
    public ThirdPartyPaymentBankAffiliationListAdapter(ArrayList<ThirdPartyPaymentBankCardListResult.CpcnBankListBean> data) {
        super(R.layout.item_third_party_payment_bank_affiliation_list, data);
    }


    /**
     * Rows are recycled, so both branches set the background to stop a reused row from keeping a
     * stale icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, ThirdPartyPaymentBankCardListResult.CpcnBankListBean item) {

        //控件绑定监听事件
        helper.addOnClickListener(com.torroria.common.R.id.ll_item);

        ImageView iv_select = helper.getView(R.id.iv_select);
        if (item.isCheck()){
            iv_select.setBackgroundResource(R.drawable.ic_bank_card_check);
        }else{
            iv_select.setBackgroundResource(R.drawable.ic_bank_card_no_check);
        }
        //加载银行卡名称
        helper.setText(R.id.tv_bank_name, item.getBankName());
    }

}
