/*
 * Shows a fixed three-row breakdown of a batch payment, with a single button that only dismisses
 * the dialog. The constructor inflates the layout and looks up every row at once, so
 * setDZGoodsData can be called before show(). Each setter returns the dialog so calls can be
 * chained.
 */
package com.torroria.shiporder.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvotia.base.R;
import com.pelvotia.base.util.MoneyUtil;
import com.pelvotia.base.util.NumberUtil;

public class DZBatchPayDetailDialog extends Dialog {

    private TextView tvName1;
    private TextView tvMoney1;
    private TextView tvName2;
    private TextView tvMoney2;
    private TextView tvName3;
    private TextView tvMoney3;
    private Button btnSure;
    private int mType;

    public DZBatchPayDetailDialog(Context context) {
        super(context, R.style.TorroRiaDialog);
        setContentView(com.torroria.android.ylgj.R.layout.so_dialog_dz_batch_pay_detail);
        tvName1 = findViewById(com.torroria.android.ylgj.R.id.tv_name1);
        tvMoney1 = findViewById(com.torroria.android.ylgj.R.id.tv_money1);
        tvName2 = findViewById(com.torroria.android.ylgj.R.id.tv_name2);
        tvMoney2 = findViewById(com.torroria.android.ylgj.R.id.tv_money2);
        tvName3 = findViewById(com.torroria.android.ylgj.R.id.tv_name3);
        tvMoney3 = findViewById(com.torroria.android.ylgj.R.id.tv_money3);
        btnSure = findViewById(com.torroria.android.ylgj.R.id.btn_sure);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public DZBatchPayDetailDialog setType(int type) {
        mType = type;
        return this;
    }

    /**
     * Both arguments are raw strings, and any value that NumberUtil.isNumber rejects counts as 0.
     * For example, shipperFreightWithClaim "100" and freightWithClaim "20.5" give row 1 = 120.5,
     * row 2 = 20.5 and row 3 = 100.
     */
    public DZBatchPayDetailDialog setDZGoodsData(String shipperFreightWithClaim, String freightWithClaim) {
        tvMoney2.setText("￥ " + MoneyUtil.formatToStringHalfDown(freightWithClaim, 2));

        // Row 1's label is replaced here, so any text the layout gives it is overwritten on every
        // call.
        tvName1.setText("应付运费：");
        double finalMoney = NumberUtil.isNumber(shipperFreightWithClaim) ? Double.parseDouble(shipperFreightWithClaim) : 0;
        double freightMoney = NumberUtil.isNumber(freightWithClaim) ? Double.parseDouble(freightWithClaim) : 0;
        //应付运费为两项金额之和
        tvMoney1.setText("￥ " + MoneyUtil.formatToStringHalfDown(freightMoney + finalMoney, 2));
        tvMoney3.setText("￥ " + MoneyUtil.formatToStringHalfUp(finalMoney, 2));
        return this;
    }
}
