package com.torroria.ylgj.ui.me.mywallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The reasons why the wallet cannot be closed (CancellationPurseDialogFragment), one per row.
 */
public class CauseListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CauseListAdapter(List<String> data) {
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(android.R.id.text1, (helper.getAdapterPosition() + 1) + ". " + item);
    }
}
