/*
 * Binds each string to the tv_tag text of one so_dialog_insurance_text_tag cell.
 * InsuranceNotGuaranteedDialog uses it as its grid adapter.
 */
package com.torroria.shiporder.widget.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;

import java.util.List;

public class InsuranceNotesDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InsuranceNotesDialogAdapter(List<String> list) {
        super(R.layout.so_dialog_insurance_text_tag, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(cn.torroria.wallet.R.id.tv_tag, item);
    }
}
