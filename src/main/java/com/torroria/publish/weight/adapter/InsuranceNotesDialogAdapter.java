/*
 * List adapter that shows each string of the given list, in list order, as the text of one
 * i_dialog_insurance_text_tag row.
 */
package com.torroria.publish.weight.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;

import java.util.List;

public class InsuranceNotesDialogAdapter extends
        BaseQuickAdapter<String, BaseViewHolder> {

    public InsuranceNotesDialogAdapter(List<String> data) {
        super(R.layout.i_dialog_insurance_text_tag, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag, item);
    }
}
