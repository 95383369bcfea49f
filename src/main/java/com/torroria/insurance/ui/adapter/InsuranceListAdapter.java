/*
 * Fills each row of the i_item_insurance_list layout with one InsuranceListResult record;
 * BaseQuickAdapter calls convert with the row's holder and record each time a row is bound. The
 * row shows the order number, insured amount, a type label picked from classType, a state label
 * picked from status, the premium and the submit time, and its bottom section is hidden.
 */
package com.torroria.insurance.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.StringUtil;
import com.torroria.insurance.R;
import com.torroria.insurance.model.InsuranceListResult;

import java.util.List;

public class InsuranceListAdapter extends BaseQuickAdapter<InsuranceListResult.DataBean.RecordsTDO
        , BaseViewHolder> {
    public InsuranceListAdapter(List<InsuranceListResult.DataBean.RecordsTDO> data) {
        super(R.layout.i_item_insurance_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceListResult.DataBean.RecordsTDO item) {
        // An empty order number is shown as a fixed placeholder label instead of blank text.
        helper.setText(R.id.tvWaybillNumber, StringUtil.isEmpty(item.getOrderNum()) ? "未生成" : item.getOrderNum());
        helper.setText(R.id.tvInsuredAmount, item.getAmount());
        // Only classType 1 gets the first label; every other value, unknown codes included, gets
        // the second.
        if (item.getClassType() == 1){
            helper.setText(R.id.tvInsuranceParent, "公路货物运输险");
        }else {
            helper.setText(R.id.tvInsuranceParent, "货损险");
        }
        // Status 1 and 2 have their own labels; any other value is shown with the third.
        if (item.getStatus() == 1){
            helper.setText(R.id.tvInsuranceState, "未生效");
        }else if (item.getStatus() == 2){
            helper.setText(R.id.tvInsuranceState, "已投保");
        }else {
            helper.setText(R.id.tvInsuranceState, "已过期");
        }
        // The premium is set only when it is non-empty, so a recycled row with an empty premium
        // keeps the text it had before. For example, "12.5" is parsed and printed as "12.50"
        // followed by the currency suffix.
        if (!TextUtils.isEmpty(item.getPremium())) {
            helper.setText(R.id.tvPremium, String.format("%.2f", Double.valueOf(item.getPremium())) + "元");
        }
        helper.setText(R.id.tvPurchasingDate, item.getSubmitTime());

        // llBottom is hidden on every bind.
        helper.getView(R.id.llBottom).setVisibility(View.GONE);

    }
}
