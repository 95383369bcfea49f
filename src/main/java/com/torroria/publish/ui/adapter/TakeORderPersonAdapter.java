/*
 * Lists people with portrait, name and phone plus a radio button that mirrors a selection flag;
 * setPosition makes one row the only checked one.
 */
package com.torroria.publish.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvotia.base.util.GlideUtil;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.publish.R;

public class TakeORderPersonAdapter extends BaseQuickAdapter<CollectPersonModel.DataBean.RowsBean, BaseViewHolder> {
    public TakeORderPersonAdapter() {
        super(R.layout.publish_item_search_persion);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectPersonModel.DataBean.RowsBean item) {
        QMUIRadiusImageView iv_head_portrait = helper.getView(R.id.iv_head_portrait);
        GlideUtil.loadPortrait(mContext, iv_head_portrait, item.getHeadPortrait());
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTel, item.getTel());
        helper.setChecked(R.id.rb, item.isChecked());
        // The radio button is disabled so taps cannot toggle it, and its shown state follows the
        // item's flag.
        helper.setEnabled(R.id.rb, false);
        helper.setVisible(R.id.llContent, false);

    }

    /**
     * pos must be a valid data index or get throws; all flags are cleared first so exactly one
     * item stays checked, then every row is redrawn.
     */
    public void setPosition(int pos) {
        clearSelect();
        getData().get(pos).setChecked(true);
        notifyDataSetChanged();
    }

    public void clearSelect() {
        for (CollectPersonModel.DataBean.RowsBean item : getData()) {
            item.setChecked(false);
        }
    }
}
