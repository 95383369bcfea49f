/*
 * Shows the result of a loan application according to the "type" extra from the caller. A type of
 * 2 shows the passed-in message and reveals the extra section, and every other type shows fixed
 * text and hides that section. The return-home button closes this screen and broadcasts an event
 * that also closes the loan list. Phone links in the contact text open the dialer.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.PhoneUtils;
import com.lorsalix.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.torroria.android.ylgj.R;

public class ActivityFinancialCreditResult extends BaseActivity implements View.OnClickListener, QMUILinkTextView.OnLinkClickListener {
    SimpleToolBar mToolbar;
    QMUILinkTextView tvPhone;
    TextView tvCommit;
    TextView tvMessage;
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_credit_result);
        afterCreate(savedInstanceState);
    }

    protected void afterCreate(Bundle savedInstanceState) {
        tvCommit.setOnClickListener(this);
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "金融贷款");
        Intent intent = getIntent();
        String message = intent.getStringExtra("message");
        // A missing "type" extra defaults to 0, so the screen shows the in-review text.
        int type = intent.getIntExtra("type", 0);
        if (type == 0) {    // 审核中
            tvMessage.setText("   感谢您的申请，平台将根据相关情况（您在平台3-6个月真实货运物流交易所产生的运费流水规模总额）进行评级定额。\n" +
                    "    平台审核完毕后将会以电话形式与您进行沟通，请保持通讯畅通，谢谢！");
            linearLayout.setVisibility(View.GONE);
        } else if (type == 1) { // 审核通过
            tvMessage.setText("   审核通过，平台将会以电话形式与您进行沟通，请保持通讯畅通，谢谢。");
            linearLayout.setVisibility(View.GONE);
        } else if(type == 2){
            linearLayout.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        } else if (type == 3){
            tvMessage.setText("   感谢您的申请，平台将根据相关情况（您在平台3—6个月真实货运物流交易所产生的运费流水规模总额）进行评级定额，最高发送500万信用贷款。\n" +
                    "    平台审核完毕后将会以电话形式与您进行沟通，请保持通讯畅通，谢谢！");
            linearLayout.setVisibility(View.GONE);
        } else {    // 其他
            tvMessage.setText("   感谢您的申请，平台将根据相关情况（您在平台3—6个月真实货运物流交易所产生的运费流水规模总额）进行评级定额。\n" +
                    "    平台审核完毕后将会以电话形式与您进行沟通，请保持通讯畅通，谢谢！");
            linearLayout.setVisibility(View.GONE);
        }
        tvPhone.setOnLinkClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_financial_credit_result_commit) { // 返回首页
            finish();
            // The list activity listens for this event and finishes, so both screens close.
            Apollo.emit("return_to_the_home_page");
        }
    }

    @Override
    public void onTelLinkClick(String phoneNumber) {
        PhoneUtils.dial(phoneNumber);
    }

    /**
     * Mail and web links in the contact text do nothing when tapped.
     */
    @Override
    public void onMailLinkClick(String mailAddress) {

    }

    @Override
    public void onWebUrlLinkClick(String url) {

    }

    @Override
    protected String getPageName() {
        return "金融贷款申请结果";
    }
}
