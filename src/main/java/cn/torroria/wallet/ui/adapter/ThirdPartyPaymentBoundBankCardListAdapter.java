/*
 * Shows bound bank cards as selectable rows, with a checked or unchecked icon for each item. A
 * special entry whose account number is "newBankCard" becomes a "use a new bank card" row with
 * black text and no check icon. Rows are recycled, so that special row stores the label's original
 * text colors in the view tag, and normal rows restore them from it.
 */
package cn.torroria.wallet.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ThirdPartyPaymentBoundBankCardListAdapter extends BaseQuickAdapter<BindBankCardModel.DataBean, BaseViewHolder> {

    public ThirdPartyPaymentBoundBankCardListAdapter(ArrayList<BindBankCardModel.DataBean> result) {
        super(R.layout.w_item_third_party_payment_bound_bank_card_list, result);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindBankCardModel.DataBean item) {
        // Clicks on the whole row reach the host as item child clicks on ll_item.
        helper.addOnClickListener(R.id.ll_item);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        if (item.isCheck()) {
            ivSelect.setBackgroundResource(R.drawable.ic_bank_card_check);
        } else {
            ivSelect.setBackgroundResource(R.drawable.ic_bank_card_no_check);
        }
        // INVISIBLE hides the check icon but keeps its space, so the label stays aligned with the
        // card rows.
        if ("newBankCard".equals(item.getAccountNumber())) {
            helper.setText(R.id.tv_bank_name, "使用新的银行卡");
            TextView textView = helper.getView(R.id.tv_bank_name);
            // The colors are saved only once, so a later bind of an already black label does not
            // overwrite the saved original colors with black.
            if (textView.getTag() == null) {
                textView.setTag(textView.getTextColors());
            }
            ivSelect.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#000000"));
        } else {
            ivSelect.setVisibility(View.VISIBLE);
            TextView textView = helper.getView(R.id.tv_bank_name);
            // A view never used for the special row has no tag, and its label color is left as the
            // layout set it.
            if (textView.getTag() instanceof ColorStateList) {
                textView.setTextColor((ColorStateList) textView.getTag());
            }
            String accountNumber = item.getAccountNumber();
            if (!TextUtils.isEmpty(accountNumber)) {
                // Only the last four digits are shown, so "6222000012345678" becomes "name(5678)".
                // A number of four or fewer characters is shown whole, and an empty one shows the
                // bank name alone.
                if (accountNumber.length() > 4) {
                    String end = accountNumber.substring(accountNumber.length() - 4);
                    helper.setText(R.id.tv_bank_name, item.getBankName() + "(" + end + ")");
                } else {
                    helper.setText(R.id.tv_bank_name, item.getBankName() + "(" + accountNumber + ")");
                }
            } else {
                helper.setText(R.id.tv_bank_name, item.getBankName());
            }
        }
    }
}
