/*
 * Lists date-filter options from DateScreenPopup and highlights one of them. setSelectPos maps a
 * value string to a data index and redraws every row, and onBindViewHolder recolours the row whose
 * index matches after the base bind has set its name.
 */
package com.torroria.ylgj.adapter.sendgoods;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.popup.DateScreenPopup;

import java.util.List;

/**
 * 日期筛选适配器
 */
public class ScreenDateAdapter extends BaseQuickAdapter<DateScreenPopup.DateDTO, BaseViewHolder> {

    public ScreenDateAdapter(List<DateScreenPopup.DateDTO> data) {
        super(R.layout.item_screen_date, data);
    }

    /**
     * Starts at 0, so the first option is highlighted before setSelectPos is ever called.
     */
    private int selectPos;

    @Override
    protected void convert(BaseViewHolder helper, DateScreenPopup.DateDTO item) {
        helper.setText(R.id.tv_date, item.getName());
    }

    /**
     * An empty value selects index 0. The first matching option wins if values repeat, and a value
     * with no match keeps the previous index.
     */
    public void setSelectPos(String selectPos) {
        if (!TextUtils.isEmpty(selectPos)) {
            for (int i = 0; i < mData.size(); i++) {
                if (selectPos.equals(mData.get(i).getValue())) {
                    this.selectPos = i;
                    break;
                }
            }
        } else {
            this.selectPos = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Adapter positions count header views, so the header count is subtracted before
        // comparing. With one header, data index 2 sits at position 3.
        if (selectPos == position - getHeaderLayoutCount()) {
            holder.setTextColor(R.id.tv_date, mContext.getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
        } else {
            holder.setTextColor(R.id.tv_date, mContext.getResources().getColor(com.pelvotia.base.R.color.black));
        }

    }
}
