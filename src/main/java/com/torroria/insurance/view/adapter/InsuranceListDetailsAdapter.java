package com.torroria.insurance.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.insurance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The label/value rows of the policy details screen. {@link #createList} takes the values in the
 * order premium, insured person, phone, plate number, waybill, start date and (optionally) end date,
 * and shows one row per value given.
 */
public class InsuranceListDetailsAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {

    private static final String[] LABELS = {"保费", "被保险人", "联系电话", "车牌号", "运单号", "保险起期", "保险止期"};

    public InsuranceListDetailsAdapter() {
        super(R.layout.i_item_policy_details_row, new ArrayList<String[]>());
    }

    public void createList(String... values) {
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < values.length && i < LABELS.length; i++) {
            String value = values[i];
            rows.add(new String[]{LABELS[i], value == null || "null".equals(value) ? "" : value});
        }
        setNewData(rows);
    }

    @Override
    protected void convert(BaseViewHolder helper, String[] item) {
        helper.setText(R.id.tv_policy_row_label, item[0]);
        helper.setText(R.id.tv_policy_row_value, item[1]);
    }
}
