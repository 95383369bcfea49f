/*
 * Shows a step list of titled entries in which the last data row gets a completed-step marker and
 * every other row a plain step marker.
 */
package com.torroria.publish.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.model.MenuBean;

import java.util.List;

public class InsuranceExpainAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    public InsuranceExpainAdapter(@Nullable List<MenuBean> data) {
        super(R.layout.item_insurance_explain, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Header rows shift adapter positions, so the header count is removed to get the data
        // index; with one header and three items, position 3 gives 2, the last index.
        int last = position - getHeaderLayoutCount();
        if (last == mData.size() - 1) {
            holder.setGone(R.id.iv_steep, false);
            holder.setGone(R.id.iv_steep_complete, true);
        } else {
            holder.setGone(R.id.iv_steep, true);
            holder.setGone(R.id.iv_steep_complete, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_sub_title, item.getSubTitle());
    }
}
