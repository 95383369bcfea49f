/*
 * Shows a static refund result page: onCreate sets the layout and a back-mode toolbar, and nothing
 * else is loaded.
 */
package com.torroria.ylgj.android.bx;

import android.os.Bundle;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.BaseActivity;

public class AApplyForRefund extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_applyforrefund);
        initActionBar();
    }
    private void initActionBar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "申请退款");
    }
    @Override
    protected String getPageName() {
        // Names the page as the refund result, unlike the shorter toolbar title.
        return "申请退款结果";
    }

}
