/*
 * Binds each lending organization in a selection dialog: name, logo and a radio button that is
 * checked only when the item's check value is "1". The radio is registered as a child click, so
 * the host handles selection changes with the row position.
 */
package com.torroria.ylgj.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.FragmentFinalcialCreditDialogPayload;

import java.util.List;

public class FragmentFinalcialCreditDialogAdapter extends BaseQuickAdapter<FragmentFinalcialCreditDialogPayload.Data, BaseViewHolder> {
    public FragmentFinalcialCreditDialogAdapter(List<FragmentFinalcialCreditDialogPayload.Data> data) {
        super(R.layout.item_financial_credit_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FragmentFinalcialCreditDialogPayload.Data item) {
        helper.setText(R.id.item_financial_credit_dialog_orgName, item.getOrgName());

        // Each bind resets the radio from getCheck, so a tap persists only if the click handler
        // updates the items and refreshes the list.
        helper.addOnClickListener(R.id.item_financial_credit_dialog_radio);
        ImageView orgLogo = helper.getView(R.id.item_financial_credit_dialog_orgLogo);
        Glide.with(mContext)
                .load(item.getOrgLogo())
                .into(orgLogo);

        RadioButton rb = helper.getView(R.id.item_financial_credit_dialog_radio);
        // Comparing from the literal makes a null check value count as unchecked, and the else
        // branch clears recycled rows.
        if ("1".equals(item.getCheck())) {
            rb.setChecked(true);
        } else {
            rb.setChecked(false);
        }


    }
}
