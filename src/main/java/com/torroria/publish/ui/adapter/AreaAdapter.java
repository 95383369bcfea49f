/*
 * Binds district rows for a picker: each row shows the district name, coloured by its check flag,
 * and clear() resets every flag so a fresh selection can start.
 */
package com.torroria.publish.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.model.DistrictModel;

import java.util.List;

/**
 * describe：区域适配器
 */

public class AreaAdapter extends BaseQuickAdapter<DistrictModel, BaseViewHolder> {
    public AreaAdapter(@Nullable List<DistrictModel> data) {
        super(R.layout.publish_item_area, data);
    }

    public AreaAdapter() {
        super(R.layout.publish_item_area);
    }

    /**
     * Both branches set the colour because a recycled row keeps the previous item's colour.
     * Selected districts use text_torroria and the rest use text_3.
     */
    @Override
    protected void convert(BaseViewHolder helper, DistrictModel item) {
        helper.setText(R.id.tvArea, item.getName());
        if (item.isCheck()) {
            helper.setTextColor(R.id.tvArea, ContextCompat.getColor(mContext, R.color.text_torroria));
        } else {
            helper.setTextColor(R.id.tvArea, ContextCompat.getColor(mContext, R.color.text_3));
        }
    }

    /**
     * Unchecks every district in the backing list but does not notify the adapter, so the caller
     * must refresh (for example with notifyDataSetChanged) before rows recolour.
     */
    public void clear() {
        // Guard for an adapter with no list; there is nothing to reset.
        if (getData() == null) {
            return;
        }
        for (DistrictModel item : getData()) {
            item.setCheck(false);
        }
    }
}
