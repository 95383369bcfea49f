/*
 * Shows each POISearchBean as a row with its title and detail text. A tapped row is reported to
 * the OnAddressSelectedListener given at construction. SearchAddressActivity uses this class for
 * both its search-result list and its history list, each with its own listener.
 */
package com.torroria.publish.ui.select_address;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;

import java.util.List;

public class POISearchListAdapter extends BaseQuickAdapter<POISearchBean, BaseViewHolder> {
    Context context;
    OnAddressSelectedListener onItemClick;

    public POISearchListAdapter(List<POISearchBean> data, Context context, OnAddressSelectedListener listener) {
        super(R.layout.item_address, data);
        this.context = context;
        this.onItemClick = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final POISearchBean item) {

        helper.setText(R.id.name, item.getTitle());
        helper.setText(R.id.details, item.getText());

        // A new click listener is attached each time a row is bound, so a recycled view always
        // reports the bean it currently shows.
        helper.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onSelected(item);
            }
        });

    }

    public interface OnAddressSelectedListener {
        /**
         * 选择位置逻辑
         *
         * @param item 选择的位置
         */
        void onSelected(POISearchBean item);
    }
}
