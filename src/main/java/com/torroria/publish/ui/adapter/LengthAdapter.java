/*
 * Binds length choices where type 0 rows show a fixed no-limit label and type 1 rows show the
 * numeric length, both using one layout; the checked flag switches colour, background and tick
 * icon.
 */
package com.torroria.publish.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.model.LengthItemModel;

import java.util.Collections;

public class LengthAdapter extends BaseMultiItemQuickAdapter<LengthItemModel, BaseViewHolder> {
    public LengthAdapter() {
        super(Collections.<LengthItemModel>emptyList());
        // 0: no limit, 1: concrete length
        addItemType(0, R.layout.publish_item_car_requirement);
        addItemType(1, R.layout.publish_item_car_requirement);
        // Stable ids come from getItemId below, so RecyclerView can keep views tied to items
        // across refreshes.
        setHasStableIds(true);
    }


    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode, so two items with equal hash codes share an id.
        return getData().get(position).hashCode();
    }

    @Override
    protected void convert(BaseViewHolder helper, LengthItemModel item) {
        if (item.getItemType() == 0) {
            helper.setText(R.id.tv_content, "不限");
        } else {
            // Concatenation turns the length value into a String for the label.
            helper.setText(R.id.tv_content, "" + item.getLength());
        }

        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.text_torroria));
            helper.setVisible(R.id.iv_right, true);
            helper.setBackgroundRes(R.id.tv_content, R.drawable.publish_rv_bg_selector);
        } else {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.text_3));
            helper.setBackgroundRes(R.id.tv_content, R.drawable.publish_rv_bg_selector_nomal);
            helper.setVisible(R.id.iv_right, false);
        }
    }
}
