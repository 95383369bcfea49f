/*
 * Shows an order's money breakdown as up to five labelled rows plus a total, for either normal
 * goods or DZ goods. The constructor inflates the layout and finds every row, so a caller picks
 * one of the two setters, fills the rows and shows the dialog. Sure only dismisses it. Each setter
 * formats the raw strings for display and also parses them to build the total, counting any
 * non-numeric string as 0.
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

public class OrderMoneyDetailDialog extends Dialog {

    public static final int TYPE_NORMAL_GOODS = 0;
    public static final int TYPE_DZ_GOODS = 1;

    private TextView tvTotalMoney;
    private TextView tvName1;
    private TextView tvMoney1;
    private TextView tvName2;
    private TextView tvMoney2;
    private TextView tvName3;
    private TextView tvMoney3;
    private TextView tvName4;
    private TextView tvMoney4;
    private TextView tvName5;
    private TextView tvMoney5;
    private View parentTv5;
    private Button btnSure;
    private int mType;

    public OrderMoneyDetailDialog(Context context) {
        super(context, R.style.TorroRiaDialog);
        setContentView(com.torroria.android.ylgj.R.layout.so_dialog_order_money_detail);
        tvTotalMoney = findViewById(com.torroria.android.ylgj.R.id.tv_total_money);
        tvName1 = findViewById(com.torroria.android.ylgj.R.id.tv_name1);
        tvMoney1 = findViewById(com.torroria.android.ylgj.R.id.tv_money1);
        tvName2 = findViewById(com.torroria.android.ylgj.R.id.tv_name2);
        tvMoney2 = findViewById(com.torroria.android.ylgj.R.id.tv_money2);
        tvName3 = findViewById(com.torroria.android.ylgj.R.id.tv_name3);
        tvMoney3 = findViewById(com.torroria.android.ylgj.R.id.tv_money3);
        tvName4 = findViewById(com.torroria.android.ylgj.R.id.tv_name4);
        tvMoney4 = findViewById(com.torroria.android.ylgj.R.id.tv_money4);
        tvName5 = findViewById(com.torroria.android.ylgj.R.id.tv_name5);
        tvMoney5 = findViewById(com.torroria.android.ylgj.R.id.tv_money5);
        parentTv5 = findViewById(com.torroria.android.ylgj.R.id.parentTv5);
        btnSure = findViewById(com.torroria.android.ylgj.R.id.btn_sure);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public OrderMoneyDetailDialog setType(int type) {
        mType = type;
        return this;
    }

    /**
     * Rows 1 to 4 show freight, license bill, over-service and over-route money, each formatted
     * with formatToStringHalfUp to 2 places and followed by 元. overRoutememo is appended as it is,
     * after row 1's amount and unit.
     */
    public void setNormalGoodsData(String freightMoney, String licenseBillMoney, String overServiceMoney, String overRoutemoney, String overRoutememo) {
        String target1 = MoneyUtil.formatToStringHalfUp(freightMoney, 2);
        tvMoney1.setText(target1 + "元" + overRoutememo);

        String target2 = MoneyUtil.formatToStringHalfUp(licenseBillMoney, 2);
        tvMoney2.setText(target2 + "元");

        String target3 = MoneyUtil.formatToStringHalfUp(overServiceMoney, 2);
        tvMoney3.setText(target3 + "元");

        String target4 = MoneyUtil.formatToStringHalfUp(overRoutemoney, 2);
        tvMoney4.setText(target4 + "元");


        // The total is the plain sum of all four amounts. For example, "100", "20", "5" and "abc"
        // give 125.0, which becomes the string "125.0" before it is formatted.
        double total = 0;

        total += NumberUtil.isNumber(freightMoney) ? Double.parseDouble(freightMoney) : 0;
        total += NumberUtil.isNumber(licenseBillMoney) ? Double.parseDouble(licenseBillMoney) : 0;
        total += NumberUtil.isNumber(overServiceMoney) ? Double.parseDouble(overServiceMoney) : 0;
        total += NumberUtil.isNumber(overRoutemoney) ? Double.parseDouble(overRoutemoney) : 0;
        String totalString = total + "";


        tvTotalMoney.setText(MoneyUtil.formatToStringHalfUp(totalString, 2) + "元");
    }

    /**
     * freightWithClaim, mileage, chePaiTax and claimAmount fill rows 1 to 4, each formatted with
     * formatToStringHalfDown to 2 places. Row 1 and row 4 are also relabelled below.
     */
    public void setDZGoodsData(String freightWithClaim, String shipperFreightWithClaim, String mileage, String chePaiTax, String claimAmount, String insuranceAmount) {
        String target1 = MoneyUtil.formatToStringHalfDown(freightWithClaim, 2);
        tvMoney1.setText(target1 + "元");

        String target2 = MoneyUtil.formatToStringHalfDown(mileage, 2);
        tvMoney2.setText(target2 + "元");

        String target3 = MoneyUtil.formatToStringHalfDown(chePaiTax, 2);
        tvMoney3.setText(target3 + "元");

        String target4 = MoneyUtil.formatToStringHalfDown(claimAmount, 2);
        tvMoney4.setText(target4 + "元");


        tvName1.setText("应付运费：");
        double freightMoney = NumberUtil.isNumber(freightWithClaim) ? Double.parseDouble(freightWithClaim) : 0;
        double finalMoney = NumberUtil.isNumber(shipperFreightWithClaim) ? Double.parseDouble(shipperFreightWithClaim) : 0;
        double mileageMoney = NumberUtil.isNumber(mileage) ? Double.parseDouble(mileage) : 0;
        double chePaiTaxMoney = NumberUtil.isNumber(chePaiTax) ? Double.parseDouble(chePaiTax) : 0;

        tvName4.setText("扣损金额：");
        double shouldPayMoney = NumberUtil.isNumber(claimAmount) ? Double.parseDouble(claimAmount) : 0;
        double insuranceMoney = NumberUtil.isNumber(insuranceAmount) ? Double.parseDouble(insuranceAmount) : 0;
        // Row 5 shows insuranceAmount and is made visible only when the parsed insurance amount
        // equals the parsed shipperFreightWithClaim. For example, "80" and "80" show it, while
        // "80" and "80.5" leave it as the layout set it. Nothing here hides it again, so a VISIBLE
        // set by an earlier call stays.
        if (insuranceMoney == finalMoney) {
            parentTv5.setVisibility(View.VISIBLE);
            String target5 = MoneyUtil.formatToStringHalfDown(insuranceAmount, 2);
            tvMoney5.setText(target5 + "元");
        }

        // The total is shipperFreightWithClaim + mileage + chePaiTax. freightWithClaim (row 1) and
        // claimAmount (row 4) are displayed but not added. For example, 100, 10 and 5 give 115
        // whatever the other fields hold.
        double sum = finalMoney + mileageMoney + chePaiTaxMoney;

        tvTotalMoney.setText(MoneyUtil.formatToStringHalfUp(sum, 2) + "元");
    }
}
