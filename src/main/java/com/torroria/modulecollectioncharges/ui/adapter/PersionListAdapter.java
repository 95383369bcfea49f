/*
 * Shows one row per collection person with portrait, name, phone, total freight, an ongoing count
 * and a total count. Rows come either from the constructor's list or later through setNewData.
 * Only the delete view is registered as a child click target, so the host's item-child listener
 * receives taps on it together with the row position.
 */
package com.torroria.modulecollectioncharges.ui.adapter;

import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvotia.base.util.GlideUtil;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.modulecollectioncharges.R;

import java.util.List;

public class PersionListAdapter extends BaseQuickAdapter<CollectPersonModel.DataBean.RowsBean, BaseViewHolder> {

    public PersionListAdapter(List<CollectPersonModel.DataBean.RowsBean> rowsBeans) {
        super(R.layout.cc_item_person_list, rowsBeans);
    }

    public PersionListAdapter() {
        super(R.layout.cc_item_person_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectPersonModel.DataBean.RowsBean item) {
        GlideUtil.loadPortrait(mContext, ((QMUIRadiusImageView) helper.getView(R.id.iv_head_portrait)), item.getHeadPortrait());
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTel, item.getTel());
        // Registering tvDel sends its taps to the adapter's OnItemChildClickListener with the row
        // position, rather than to the row click listener.
        helper.addOnClickListener(R.id.tvDel);
        helper.setText(R.id.tvPayTotal, item.getTotalFreight());
        // The count is drawn at 24 and the unit character at 12, both in dp because the second
        // argument is true. For example, a count of 3 shows a large "3" followed by a small unit.
        // Concatenating with "" turns the value into a String.
        SpannableStringBuilder ongoingBidText = new SpanUtils()
                .append("" + item.getTotalIngNum())
                .setFontSize(24, true)
                .append("笔")
                .setFontSize(12, true)
                .create();
        helper.setText(R.id.tvOngoingBid, ongoingBidText);

        SpannableStringBuilder totalBidText = new SpanUtils()
                .append("" + item.getTotalNum())
                .setFontSize(24, true)
                .append("笔")
                .setFontSize(12, true)
                .create();
        helper.setText(R.id.tvTotalBid, totalBidText);
    }
}
