/*
 * Binds map POI search results to list rows, showing the title on its own and a space-joined line
 * built from the title, city, area name and snippet.
 */
package com.torroria.ylgj.android.publish;

import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.common.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

class AddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    AddressAdapter(int layoutResId, ArrayList<PoiItem> poiItems) {
        super(layoutResId, poiItems);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // LinkedHashSet keeps insertion order but drops repeats, so if getAdName equals
        // getCityName that name appears only once.
        Set<String> mData = new LinkedHashSet<>();
        mData.add(item.getTitle());
        mData.add(item.getCityName());
        mData.add(item.getAdName());
        mData.add(item.getSnippet());
        helper.setText(cn.torroria.wallet.R.id.tv_address, TextUtils.join(" ", mData));
    }
}
