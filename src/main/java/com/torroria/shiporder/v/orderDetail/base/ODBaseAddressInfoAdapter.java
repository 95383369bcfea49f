/*
 * List adapter that shows each title/value pair in the so_item_text row layout, putting the value
 * in a CustomEditText. The item's isEnable flag decides whether that field can be edited and
 * whether it shows its reset control.
 */
package com.torroria.shiporder.v.orderDetail.base;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.widget.edittext.CustomEditText;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;

public class ODBaseAddressInfoAdapter extends CommonAdapter<ODBaseBasicInfoAdapter.E, ODBaseContract.V, ODBaseContract.P> {
    public ODBaseAddressInfoAdapter(Context hostActivity, ODBaseContract.V viewContract, ODBaseContract.P presenter) {
        super(hostActivity, R.layout.so_item_text, viewContract, presenter);
    }

    /**
     * A null item returns early, so a reused row keeps whatever it last displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, ODBaseBasicInfoAdapter.E item) {
        if (item == null)
            return;
        helper.setText(R.id.tvItemTitle, item.getItemTitle());
        CustomEditText tvItemContent = ((CustomEditText) helper.getView(R.id.tvItemContent));
        // The enable flag drives both editing and the reset control, so a read-only row shows
        // neither.
        tvItemContent.setEnabled(item.isEnable());
        tvItemContent.setShowResetTextEnable(item.isEnable());
        tvItemContent.setText(item.getItemValue());
    }
}
