/*
 * Binds car type choices where type 0 rows show a fixed no-limit label and type 1 rows show the
 * car type text; the checked flag switches colour, background and tick icon.
 */
package com.torroria.publish.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.model.TypeItemModel;

import java.util.Collections;

public class TypeAdapter extends BaseMultiItemQuickAdapter<TypeItemModel, BaseViewHolder> {

    public TypeAdapter() {
        // Starts with no items, so rows appear only after data is supplied.
        super(Collections.<TypeItemModel>emptyList());
        // 0: no limit, 1: concrete car type
        addItemType(0, R.layout.publish_item_car_requirement);
        // Both item types share one layout, so only the label text differs between them.
        addItemType(1, R.layout.publish_item_car_requirement);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeItemModel item) {

        if (item.getItemType() == 0) {
            helper.setText(R.id.tv_content, "不限");
        } else {
            helper.setText(R.id.tv_content, item.getCarType());
        }

        // Each branch sets colour, background and tick together so recycled rows do not keep an
        // earlier choice's look.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.text_torroria));
            helper.setVisible(R.id.iv_right, true);
            helper.setBackgroundRes(R.id.tv_content, R.drawable.publish_rv_bg_selector);
        } else {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.text_3));
            helper.setBackgroundRes(R.id.tv_content, R.drawable.publish_rv_bg_selector_nomal);
            helper.setVisible(R.id.iv_right, false);
        }
    }
}
