package com.torroria.ylgj.ui.me.mywallet.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.ylgj.model.WalletDetailsResult;

import java.util.List;

import cn.torroria.wallet.R;

/**
 * Rows of the old wallet-record dialog (WalletDetailsDialogFragment): deal type, signed amount
 * (inOut 2 is money in, as WalletPaymentDetailsDialogFragment reads it) and time. The whole row (ll_item) is clickable.
 */
public class WalletDetailsListAdapter extends BaseQuickAdapter<WalletDetailsResult.DataBean, BaseViewHolder> {

    /** The deal types' labels, by dealType, as the record's detail dialog shows them. */
    private static final String[] DEAL_TYPES = {"", "提现", "在线支付", "充值", "收款", "返现", "退款"};

    public WalletDetailsListAdapter(List<WalletDetailsResult.DataBean> data) {
        super(R.layout.w_item_my_wallet_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailsResult.DataBean item) {
        helper.addOnClickListener(R.id.ll_item);
        boolean in = item.getInOut() == 2;
        String money = item.getDealMoney() == null ? "0.00" : item.getDealMoney();
        int type = item.getDealType();
        helper.setText(R.id.tv_type_of_payment, type > 0 && type < DEAL_TYPES.length ? DEAL_TYPES[type] : "");
        helper.setText(R.id.tv_deal_money, (in ? "+" : "-") + money);
        ((TextView) helper.getView(R.id.tv_deal_money)).setTextColor(in ? Color.parseColor("#1E82FF") : Color.parseColor("#999999"));
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
