/*
 * Renders search results as selectable person rows with a radio button and a verification status
 * label. The checked state lives on each row object, not in the adapter. setPosition and
 * clearSelect change those flags and convert reads them back, so the selection survives scrolling
 * and rebinding. The type passed to the constructor only decides whether the llContent section is
 * shown.
 */
package com.torroria.modulecollectioncharges.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvotia.base.util.GlideUtil;
import com.torroria.modulecollectioncharges.R;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;

public class SearchPersionAdapter extends BaseQuickAdapter<CollectSearchModel.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Stays 0 with the no-argument constructor, which leaves llContent visible.
     */
    private int type;

    public SearchPersionAdapter() {
        super(R.layout.cc_item_search_persion);
    }

    public SearchPersionAdapter(int type) {
        super(R.layout.cc_item_search_persion);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectSearchModel.DataBean.RowsBean item) {
        GlideUtil.loadPortrait(mContext, ((QMUIRadiusImageView) helper.getView(R.id.iv_head_portrait)), item.headPortrait);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvTel, item.tel);
        // The radio button mirrors the model flag, so changing the selection means updating the
        // flag and redrawing, as setPosition does.
        helper.setChecked(R.id.rb, item.isChecked());
        // Only 1 hides llContent. Every other value shows it.
        if (type == 1) {
            helper.setVisible(R.id.llContent, false);
        } else {
            helper.setVisible(R.id.llContent, true);
        }
        int state = item.state;//状态:0未注册 1审核中 2审核通过 3未通过
        // A value outside 0–3 leaves tvStatus untouched, so a reused view keeps the previous row's
        // label.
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
     * Clears every row and then checks only position, so at most one row is ever selected. position must be a
     * valid index into getData(). The whole list is redrawn because the old checked position is
     * not tracked.
     */
    public void setPosition(int position) {
        clearSelect();
        getData().get(position).setChecked(true);
        notifyDataSetChanged();

    }

    /**
     * This only resets the flags. Callers must notify the adapter themselves for the change to
     * show, as setPosition does.
     */
    public void clearSelect() {
        for (CollectSearchModel.DataBean.RowsBean rowsBean : getData()) {
            rowsBean.setChecked(false);
        }
    }
}
