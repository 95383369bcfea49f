/*
 * Entry screen with two panels, one opening ManageOpreatorActivity and the other
 * MyoperatorActivity; the panel clicks reach onViewClicked through OperatorActivity_ViewBinding.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;

public class OperatorActivity extends com.torroria.ylgj.android.base.BaseActivity {

    SimpleToolBar toolbar;
    LinearLayout managePanel;
    LinearLayout opreaterPanel;

    @Override
    protected int getLayoutId() {
        return R.layout.act_opreator;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "操作员");
    }


    /**
     * Dispatches on the view id; an id other than the two panels falls through without any action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.manage_panel:
                startActivity(new Intent(this, ManageOpreatorActivity.class));
                break;
            case R.id.opreater_panel:
                startActivity(new Intent(this, MyoperatorActivity.class));
                break;
        }
    }
}
