/*
 * Screen that builds a share link for a record identified by cyzId. After the layout is set,
 * afterCreate sets up the toolbar and reads the id. A tap on the share button, wired by the view
 * binding, calls onViewClicked. That builds the link and logs it.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.LogUtils;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.PathConstants;

import config.FlavorConfig;

import java.util.HashMap;

public class ConfirmShareActivity extends com.torroria.ylgj.android.base.BaseActivity implements PathConstants {

    Button btShare;
    SimpleToolBar stToolbar;
    String cyzId;
    String mobID;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_confirm_share;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        // This reads the "cyzId" extra and overwrites any value injected from "CYZ_ID".
        cyzId = getIntent().getStringExtra("cyzId");
        createMobLink(cyzId);
    }

    private void createMobLink(String sourceID) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cyzId", sourceID);
    }

    private void initToolbar() {
        stToolbar.backMode(this, "将示例货主分享给好友");
    }

    @Override
    protected String getPageName() {
        return "分享页面";
    }

    public void onViewClicked() {
        showShare();
    }

    private void showShare() {
        // The link is the flavor's base URL plus a share page path, with cyzId as a query
        // parameter; a non-empty mobID adds a mobid parameter in the logged value.
        String shareUrlDetail = FlavorConfig.BASE_URL_COMMON + "ylh-api/page/shareRegister/carDetails.html" + "?" + "cyzId" + "=" + cyzId;
        LogUtils.i("分享链接地址==" + (!TextUtils.isEmpty(mobID) ? shareUrlDetail + "&mobid=" + mobID : shareUrlDetail));
    }
}
