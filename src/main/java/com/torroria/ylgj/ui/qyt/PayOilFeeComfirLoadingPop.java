/*
 * Popup showing an order list and an amount while an oil-fee payment is pending. The caller
 * creates it, fills it with setOrderAndAmount and then shows it.
 */
package com.torroria.ylgj.ui.qyt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class PayOilFeeComfirLoadingPop extends BasePopupWindow {
    private TextView tvOrder;
    private TextView tvAmount;


    public PayOilFeeComfirLoadingPop(Context context) {
        super(context);
        // Looking up views in the constructor relies on super having already created the content
        // view from onCreateContentView.
        tvOrder = findViewById(R.id.tv_order_nums);
        tvAmount = findViewById(R.id.tv_amount);
    }

    /**
     * Parameters come amount first, then order. The amount gets a currency suffix, so "120.5"
     * shows as "120.5元".
     */
    public void setOrderAndAmount(String amount, String order) {
        tvAmount.setText(amount+"元");
        tvOrder.setText(order);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_pay_spreat_oil_comfir_loading);
    }
}
