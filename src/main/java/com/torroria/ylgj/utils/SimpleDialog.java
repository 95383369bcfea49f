/*
 * A dialog that shows four amounts in yuan and their sum, closed by its single button.
 * setFreightData fills the amount rows and computes the total shown at the top.
 */
package com.torroria.ylgj.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.torroria.wallet.R;

public class SimpleDialog extends Dialog {

    private Double fbzTaxDouble;
    private Double postageDouble;
    private Double payTotalDouble;
    private Double InsuranceAmountDouble;
    private TextView tvTotalMoney,tvName1,tvMoney1,tvName2,tvMoney2,tvName3,tvMoney3,tvName4,tvMoney4;
    private Button btnSure;

    public SimpleDialog(Context context) {
        super(context, R.style.MyDialog);
        // The views below are looked up in this layout, so it must be set before any findViewById.
        setContentView(com.torroria.android.ylgj.R.layout.dialog_order_money);

        tvTotalMoney = (TextView) findViewById(com.torroria.android.ylgj.R.id.tv_total_money);
        tvName1 = (TextView) findViewById(com.torroria.android.ylgj.R.id.tv_name1);
        tvMoney1 = (TextView) findViewById(com.torroria.android.ylgj.R.id.tv_money1);
        tvName2 = (TextView) findViewById(com.torroria.android.ylgj.R.id.tv_name2);
        tvMoney2 = (TextView) findViewById(com.torroria.android.ylgj.R.id.tv_money2);
        tvName3 = (TextView) findViewById(com.torroria.android.ylgj.R.id.tv_name3);
        tvMoney3 = (TextView) findViewById(com.torroria.android.ylgj.R.id.tv_money3);
        tvName4 = (TextView) findViewById(com.torroria.android.ylgj.R.id.tv_name4);
        tvMoney4 = (TextView) findViewById(com.torroria.android.ylgj.R.id.tv_money4);

        btnSure = (Button) findViewById(com.torroria.android.ylgj.R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each amount is shown exactly as passed with 元 appended, and the first is also followed by
     * tvname1. For the total, null, empty or "null" (per StringUtil.isEmpty) count as 0. Example:
     * payTotal "10.5", fbzTax "", postage "3" and InsuranceAmount null sum to 13.5, shown as
     * 13.50元. A non-numeric amount makes Double.parseDouble throw NumberFormatException after the
     * rows are already set.
     */
    public void setFreightData(String payTotal, String fbzTax, String postage, String InsuranceAmount,String tvname1) {
        tvMoney1.setText(payTotal + "元"+tvname1);
        tvMoney2.setText(fbzTax + "元");
        tvMoney3.setText(postage + "元");
        tvMoney4.setText(InsuranceAmount + "元");

        if(StringUtil.isEmpty(InsuranceAmount)){
            InsuranceAmountDouble = Double.valueOf(0);
        }else{
            InsuranceAmountDouble = Double.parseDouble(InsuranceAmount);
        }

        if(StringUtil.isEmpty(payTotal)){
            payTotalDouble = Double.valueOf(0);
        }else{
            payTotalDouble = Double.parseDouble(payTotal);
        }

        if(StringUtil.isEmpty(fbzTax)){
            fbzTaxDouble = Double.valueOf(0);
        }else{
            fbzTaxDouble = Double.parseDouble(fbzTax);
        }

        if(StringUtil.isEmpty(postage)){
            postageDouble = Double.valueOf(0);
        }else{
            postageDouble = Double.parseDouble(postage);
        }

        // Rounding happens only in the displayed string; the fields keep each parsed amount
        // unrounded, e.g. 0.1 + 0.2 displays as 0.30.
        String to2Double = StringUtil.to2Double(InsuranceAmountDouble + payTotalDouble + fbzTaxDouble + postageDouble);
        tvTotalMoney.setText(to2Double + "元");
    }
}
