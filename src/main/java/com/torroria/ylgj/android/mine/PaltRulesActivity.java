/*
 * Lists the platform's rule documents under a back-mode toolbar titled "平台规则". onViewClicked maps
 * each of four row ids to a destination: three open as titled web pages through SRouter and one
 * starts ServiceAgreementActivity. The clicks reach onViewClicked through listeners set by
 * PaltRulesActivity_ViewBinding.
 */
package com.torroria.ylgj.android.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.ylgj.android.ServiceAgreementActivity;
import com.torroria.ylgj.android.base.BaseActivity;

import config.FlavorConfig;

public class PaltRulesActivity extends BaseActivity {
    SimpleToolBar toolbar;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "平台规则");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platom_rules;
    }

    /**
     * Receives the clicked row and switches on its id; any other id falls through and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privace:
                SRouter.nav(new WebViewRouterPath(
                        "隐私政策",
                        "http://www.freight-app.example/ylh-api/page/yunlimanager.html"));
                break;
            case R.id.user:
                startActivity(new Intent(this, ServiceAgreementActivity.class));
                break;
            case R.id.auth:
                // The auth and transport addresses are built from FlavorConfig.BASE_URL_COMMON, so
                // they follow the build flavor, while the privacy page uses a fixed address.
                SRouter.nav(new WebViewRouterPath("快运通平台认证服务协议", FlavorConfig.BASE_URL_COMMON +"ylh-api/page/authServiceAgreement.html"));
                break;
            case R.id.transport:
                SRouter.nav(new WebViewRouterPath("运输协议", FlavorConfig.BASE_URL_COMMON +"ylh-api/page/freight.html"));
                break;
        }
    }
}
