/*
 * Binds each financial product into an item_financial_credit_list row. It shows the lending
 * organization's name and logo, the product name, day rate, money limit, arrival time and short
 * info. The commit button is labelled to apply or to view loan progress, depending on whether the
 * item carries application info. The commit button and the introduction link are registered as
 * child clicks for the host to handle.
 */
package com.torroria.ylgj.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.FinancialCreditListPayload;

import java.util.List;

public class FinancialCreditListAdapter extends BaseQuickAdapter<FinancialCreditListPayload.Data, BaseViewHolder> {
    public FinancialCreditListAdapter(List<FinancialCreditListPayload.Data> data) {
        super(R.layout.item_financial_credit_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialCreditListPayload.Data item) {
        // getYlgjLoanOrg must be non-null, since both the title and the logo read from it.
        FinancialCreditListPayload.Data.YlgjLoanOrg orgs = item.getYlgjLoanOrg();
        // The title joins the organization and product names with a hyphen.
        helper.setText(R.id.item_financial_credit_list_financeProductsName, orgs.getOrgName() + "-" + item.getFinanceProductsName());
        helper.setText(R.id.item_financial_credit_list_dayRate, item.getDayRate() + "%");
        // The limit is shown after a full-width yen sign, with no number formatting.
        helper.setText(R.id.item_financial_credit_list_moneyLimit, "￥" + item.getMoneyLimit());
        helper.setText(R.id.item_financial_credit_list_arriveTime, item.getArriveTime());
        helper.setText(R.id.item_financial_credit_list_productMessage, item.getSimpleInfo());

        helper.addOnClickListener(R.id.item_financial_credit_list_commit);
        helper.addOnClickListener(R.id.item_financial_credit_list_product_introduction);
        // Only the button label changes ("apply now" versus "loan progress"), so the click handler
        // must check the same field to decide what to do.
        if (item.getYlgjLoanApplicationInfo() == null)  {
            helper.setText(R.id.item_financial_credit_list_commit, "立即申请");
        } else {
            helper.setText(R.id.item_financial_credit_list_commit, "贷款进度");

        }
        ImageView orgLogo = helper.getView(R.id.item_financial_credit_list_pic);
        Glide.with(mContext)
                .load(orgs.getOrgLogo())
                .into(orgLogo);
    }
}
