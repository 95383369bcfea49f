/*
 * Binds province rows, marking the checked province with a distinct background and text colour,
 * and clear() resets all check flags.
 */
package com.torroria.publish.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.model.ProvinceModel;

import java.util.List;

/**
 * describe：选择省适配器
 */

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceModel, BaseViewHolder> {
    public ProvinceAdapter(@Nullable List<ProvinceModel> data) {
        super(R.layout.publish_item_province, data);
    }

    public ProvinceAdapter() {
        super(R.layout.publish_item_province);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceModel item) {
        helper.setText(R.id.tvProvince, item.getName());
        // Background and text colour are set in both branches because a recycled row would
        // otherwise keep another province's look.
        if (item.isCheck()) {
            helper.setBackgroundColor(R.id.llProvince, ContextCompat.getColor(mContext, R.color.bg_city_color));
            helper.setTextColor(R.id.tvProvince, ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            helper.setBackgroundColor(R.id.llProvince, ContextCompat.getColor(mContext, R.color.bg_province_color));
            helper.setTextColor(R.id.tvProvince, ContextCompat.getColor(mContext, R.color.cl_3_black));
        }
    }


    /**
     * Resets flags without notifying the adapter; the caller must refresh for rows to redraw. A
     * null list returns at once.
     */
    public void clear() {
        if (getData() == null) {
            return;
        }
        for (ProvinceModel item : getData()) {
            item.setCheck(false);
        }
    }
}
