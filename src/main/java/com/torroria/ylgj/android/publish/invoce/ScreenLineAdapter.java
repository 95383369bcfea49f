/*
 * Shows each route filter as a single "start->end" line and mirrors the item's selected flag on
 * the TextView.
 */
package com.torroria.ylgj.android.publish.invoce;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.publish.invoce.domain.ScreenLine;

import java.util.List;

public class ScreenLineAdapter extends BaseQuickAdapter<ScreenLine, BaseViewHolder> {
    public ScreenLineAdapter(List<ScreenLine> data) {
        super(R.layout.item_screen_line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenLine item) {
        TextView tvLine = helper.getView(R.id.tvLine);
        String start = "";

        // When the province equals the address part, the address is dropped to avoid repetition:
        // province "P", address "P", district "D" gives "PD"; otherwise the result is province +
        // address + district. The province must be non-null.
        start = item.getStartProvince().equals(item.getStartAddress()) ? item.getStartProvince() + item.getStartDistrict() : item.getStartProvince() + item.getStartAddress() + item.getStartDistrict();

        String end = "";
        end = item.getArriveProvince().equals(item.getArriveAddress()) ? item.getArriveProvince() + item.getArriveDistrict() : item.getArriveProvince() + item.getArriveAddress() + item.getArriveDistrict();
        tvLine.setText(start + "->" + end);
        // Reapplied on every bind because recycled rows keep their old selected state.
        tvLine.setSelected(item.isSelected());
    }
}
