/*
 * Shows collection persons in the same row layout as the search list, but read-only: the radio
 * button reflects each row's checked flag and is disabled, and llContent is always hidden. The
 * selection is kept on the row objects and changed through setPosition and clearSelect, and
 * convert reads it on the next bind. Status labels follow the same four-value mapping as the
 * search adapter.
 */
package com.torroria.modulecollectioncharges.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvotia.base.util.GlideUtil;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.modulecollectioncharges.R;

public class TakeORderPersonAdapter extends BaseQuickAdapter<CollectPersonModel.DataBean.RowsBean, BaseViewHolder> {

    public TakeORderPersonAdapter() {
        super(R.layout.cc_item_search_persion);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectPersonModel.DataBean.RowsBean item) {
        GlideUtil.loadPortrait(mContext, ((QMUIRadiusImageView) helper.getView(R.id.iv_head_portrait)), item.getHeadPortrait());
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTel, item.getTel());
        helper.setChecked(R.id.rb, item.isChecked());
        // Disabling the button stops taps from toggling it directly, so its checked look changes
        // only through the model flag.
        helper.setEnabled(R.id.rb, false);
        helper.setVisible(R.id.llContent, false);
        int state = item.state;//状态:0未注册 1审核中 2审核通过 3未通过
        // An unmatched state leaves the previous row's label on a reused view.
        switch (state) {
            case 0:
                helper.setText(R.id.tvStatus, "未认证");
                break;
            case 1:
                helper.setText(R.id.tvStatus, "认证中");
                break;
            case 2:
                helper.setText(R.id.tvStatus, "已认证");
                break;
            case 3:
                helper.setText(R.id.tvStatus, "认证未通过");
                break;
        }

    }

    /**
     * Same single-selection rule: clear all rows, check position, redraw everything. position must be in
     * range.
     */
    public void setPosition(int position) {
        clearSelect();
        getData().get(position).setChecked(true);
        notifyDataSetChanged();

    }

    /**
     * This does not redraw anything. Pair it with a notify call, as setPosition does.
     */
    public void clearSelect() {
        for (CollectPersonModel.DataBean.RowsBean rowsBean : getData()) {
            rowsBean.setChecked(false);
        }
    }
}
