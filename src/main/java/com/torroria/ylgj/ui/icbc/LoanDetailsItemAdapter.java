/*
 * Binds repayment items to rows of item_icbc_back_details, showing date, amount and remark. Views
 * dot_1 and dot_2 are shown on every row except that dot_1 is hidden on the first row and dot_2 on
 * the last. Both are reset to visible first, because a reused row may carry visibility from an
 * earlier position.
 */
package com.torroria.ylgj.ui.icbc;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.ui.icbc.model.LoanDetailsLitItemModel;

import java.util.List;

public class LoanDetailsItemAdapter extends BaseQuickAdapter<LoanDetailsLitItemModel, BaseViewHolder> {
    public LoanDetailsItemAdapter(List<LoanDetailsLitItemModel> data) {
        super(R.layout.item_icbc_back_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanDetailsLitItemModel item) {

        // The row position, compared below with the first and last index of the data list.
        int position = helper.getPosition();
        // Both dots are made visible first, since a reused row may still have one hidden from its
        // old position.
        helper.setVisible(cn.torroria.wallet.R.id.dot_1, true);
        helper.setVisible(cn.torroria.wallet.R.id.dot_2, true);
        // With three items, row 0 hides dot_1, row 2 hides dot_2 and row 1 shows both; with one
        // item only dot_1 is hidden, because the branches are exclusive.
        if (position == 0) {
            helper.setVisible(cn.torroria.wallet.R.id.dot_1, false);
        } else if (position == getData().size() - 1) {
            helper.setVisible(cn.torroria.wallet.R.id.dot_2, false);
        }


        // Each text is set from its value when non-empty, and cleared otherwise.
        if (!TextUtils.isEmpty(item.getRepaymentDate())) {
            helper.setText(com.torroria.common.R.id.tv_time, item.getRepaymentDate());
        } else {
            helper.setText(com.torroria.common.R.id.tv_time, "");
        }
        if (!TextUtils.isEmpty(item.getRepaymentAmount())) {
            // The amount gets a yen-style sign, e.g. "300" shows as "¥300".
            helper.setText(R.id.tv_amount, "¥" + item.getRepaymentAmount());
        } else {
            helper.setText(R.id.tv_amount, "");
        }
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.setText(cn.torroria.wallet.R.id.tv_type, item.getRemark());
        } else {
            helper.setText(cn.torroria.wallet.R.id.tv_type, "");
        }

    }
}
