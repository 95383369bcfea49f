package com.torroria.publish.ui.select_goods_type.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;

import java.util.ArrayList;

/**
 * The grid of goods names the shipper added. A checked cell is drawn highlighted; the small cross
 * (iv_delete) is a child click, which the screen turns into "delete this name?".
 */
public class HistoryGoodsTypeAdapter extends BaseQuickAdapter<GoodsTypeModel, BaseViewHolder> {

    public HistoryGoodsTypeAdapter() {
        super(R.layout.publish_item_goods_type_history, new ArrayList<GoodsTypeModel>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeModel item) {
        helper.setText(R.id.tv_content, item.getName());
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.text_torroria));
            helper.setBackgroundRes(R.id.tv_content, R.drawable.publish_rv_bg_selector);
        } else {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.text_3));
            helper.setBackgroundRes(R.id.tv_content, R.drawable.publish_rv_bg_selector_nomal);
        }
        helper.addOnClickListener(R.id.iv_delete);
    }
}
