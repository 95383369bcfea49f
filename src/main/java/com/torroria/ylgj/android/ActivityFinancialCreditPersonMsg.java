/*
 * Shows the terms page for the use of personal information, with a back toolbar and a phone line
 * that opens the dialer with a fixed number when tapped.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.PhoneUtils;
import com.torroria.android.ylgj.R;

public class ActivityFinancialCreditPersonMsg extends BaseActivity {
    SimpleToolBar mToolbar;
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_credit_person_msg);
        afterCreate(savedInstanceState);
    }

    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PhoneUtils.dial opens the dialer with the number filled in and does not place
                // the call.
                PhoneUtils.dial("4000000000");
            }
        });
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "个人信息使用条款");
    }

    @Override
    protected String getPageName() {
        return "个人信息使用条款";
    }
}
