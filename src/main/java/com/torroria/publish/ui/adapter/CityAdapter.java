/*
 * Binds city rows whose check flag drives both the text colour and a marker icon; clear() resets
 * all flags for a new choice.
 */
package com.torroria.publish.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.model.CityModel;

import java.util.List;

/**
 * describe：选择城市适配器
 */

public class CityAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {
    public CityAdapter(@Nullable List<CityModel> data) {
        super(R.layout.publish_item_city, data);
    }

    public CityAdapter() {
        super(R.layout.publish_item_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityModel item) {
        helper.setText(R.id.tvCity, item.getName());
        // Each branch sets colour and icon visibility together, since a recycled row would
        // otherwise keep the previous city's state; setVisible(false) hides the icon but keeps its
        // space.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tvCity, ContextCompat.getColor(mContext, R.color.text_torroria));
            helper.setVisible(R.id.ivCity, true);
        } else {
            helper.setTextColor(R.id.tvCity, ContextCompat.getColor(mContext, R.color.text_3));
            helper.setVisible(R.id.ivCity, false);
        }
    }

    /**
     * Clears flags only; rows repaint after the caller notifies the adapter.
     */
    public void clear() {
        if (getData() == null) {
            return;
        }
        for (CityModel item : getData()) {
            item.setCheck(false);
        }
    }
}
