/*
 * Shows search results as one address line built from province, city and area.
 */
package com.torroria.publish.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.publish.R;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SelectLocationModel, BaseViewHolder> {
    public SearchAdapter(@Nullable List<SelectLocationModel> data) {
        super(R.layout.publish_item_search, data);
    }

    public SearchAdapter() {
        super(R.layout.publish_item_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectLocationModel item) {
        // When province and city match, the province is dropped so the name is not printed twice;
        // province must not be null since equals is called on it.
        if (item.getProvince().equals(item.getCity())) {
            helper.setText(R.id.tvAddress, item.getCity() + item.getArea());
        } else {
            helper.setText(R.id.tvAddress, item.getProvince() + item.getCity() + item.getArea());
        }
    }
}
