/*
 * Adapter for payment-record rows showing each record's freight number, cyz name, fee and pay time
 * in the item layout. It has no click handling, and its view ids come from three R classes.
 */
package com.torroria.ylgj.ui.qyt;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;

import java.util.List;

public  class QytDetailsListAdapter extends BaseQuickAdapter<QytPayDetailsListModel.DataBean.RecordsBean, BaseViewHolder> {


    public QytDetailsListAdapter(List<QytPayDetailsListModel.DataBean.RecordsBean> data) {
        super(R.layout.item_qyt_wallet_detail, data);
    }

    /**
     * Values are shown as the strings the record holds, with no formatting or unit added.
     */
    @Override
    protected void convert(BaseViewHolder helper, QytPayDetailsListModel.DataBean.RecordsBean item) {
        // Each field is set when non-empty and cleared otherwise, so a recycled row shows no
        // previous text.
        if (!TextUtils.isEmpty(item.getFreightNum())) {
            helper.setText(cn.torroria.wallet.R.id.no, item.getFreightNum());
        } else {
            helper.setText(cn.torroria.wallet.R.id.no, "");
        }
        if (!TextUtils.isEmpty(item.getCyzName())) {
            helper.setText(R.id.cyz, item.getCyzName());
        } else {
            helper.setText(R.id.cyz, "");
        }
        if (!TextUtils.isEmpty(item.getFee())) {
            helper.setText(R.id.amount, item.getFee());
        } else {
            helper.setText(R.id.amount, "");
        }
        if (!TextUtils.isEmpty(item.getPayTime())) {
            helper.setText(com.pelvotia.base.R.id.time, item.getPayTime());
        } else {
            helper.setText(com.pelvotia.base.R.id.time, "");
        }
    }
}
