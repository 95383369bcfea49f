/*
 * Single-choice list of label strings. selectPos holds the chosen data index, starting at 0, and
 * onBindViewHolder draws the checked or unchecked icon after the base binding fills the text.
 * setSelectPos changes the choice and redraws the list.
 */
package com.torroria.ylgj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;

import java.util.List;

public class FeedbackLabesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectPos = 0;

    public FeedbackLabesAdapter(List<String> data) {
        super(R.layout.item_feedback_lable, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Adapter positions include header rows, so the header count is subtracted; with one
        // header, adapter position 3 is data index 2.
        if (positions - getHeaderLayoutCount() == selectPos) {
            holder.setImageResource(cn.torroria.wallet.R.id.iv_check, cn.torroria.wallet.R.drawable.ic_rb_checked);
            return;
        }
        holder.setImageResource(cn.torroria.wallet.R.id.iv_check, cn.torroria.wallet.R.drawable.ic_uncheck);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_lable_value, item);
    }

    /**
     * Selecting the current index returns early, which avoids a full redraw.
     */
    public void setSelectPos(int pos) {
        if (selectPos == pos) {
            return;
        }
        selectPos = pos;
        notifyDataSetChanged();
    }

    public String getSelectLable() {
        // The default index 0 makes this throw IndexOutOfBoundsException when the data list is
        // empty.
        return mData.get(selectPos);
    }

    public int getSelectPos() {
        return selectPos;
    }
}
