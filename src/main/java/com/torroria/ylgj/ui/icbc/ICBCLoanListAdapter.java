/*
 * Binds each RecordsDTO to one row of item_icbc_loan_list, showing the loan amount inside a fixed
 * prefix and suffix, plus the trade date.
 */
package com.torroria.ylgj.ui.icbc;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.ui.icbc.model.LoanListModel;

import java.util.List;

public class ICBCLoanListAdapter extends BaseQuickAdapter<LoanListModel.RecordsDTO, BaseViewHolder> {
    public ICBCLoanListAdapter(List<LoanListModel.RecordsDTO> data) {
        super(R.layout.item_icbc_loan_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanListModel.RecordsDTO item) {
        // The amount is concatenated as is, e.g. an amount of 500 gives "支付运费借款500元".
        helper.setText(R.id.tv_total_money, "支付运费借款" + item.getAmount() + "元");
        // The amount is always written. The time is cleared when the trade date is empty.
        if (!TextUtils.isEmpty(item.getTradeDate())) {
            helper.setText(com.torroria.common.R.id.tv_time, item.getTradeDate());
        } else {
            // Writing an empty string matters because rows are reused, and a reused row would
            // otherwise keep an earlier item's date.
            helper.setText(com.torroria.common.R.id.tv_time, "");
        }
    }
}
