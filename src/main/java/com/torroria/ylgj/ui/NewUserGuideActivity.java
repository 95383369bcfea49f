/*
 * Lets the user choose a verification type: the first option opens the company verification route
 * and the second opens the private one. Either tap also finishes this screen, so going back from
 * the chosen screen does not return here. afterCreate gives the toolbar back mode with its title.
 */
package com.torroria.ylgj.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.ylgj.auth.RsCompanyAuthPath;
import com.torroria.common.router.ylgj.auth.RsPrivateAuthPath;
import com.torroria.ylgj.android.base.BaseActivity;

public class NewUserGuideActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    SimpleToolBar toolBar;
    @BindView(R.id.type_1)
    LinearLayout type1;
    @BindView(R.id.type_2)
    LinearLayout type2;


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolBar.backMode(this, "选择认证类型");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_auth_type_guide;
    }

    @OnClick({R.id.type_1, R.id.type_2})
    public void onClick(View view) {
        // Only the two bound option ids reach this handler, so the switch has no default branch.
        switch (view.getId()) {
            case R.id.type_1:
                SRouter.nav(new RsCompanyAuthPath());
                finish();
                break;
            case R.id.type_2:
                SRouter.nav(new RsPrivateAuthPath());
                finish();
                break;
        }
    }
}
