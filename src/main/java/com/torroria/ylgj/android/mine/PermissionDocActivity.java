/*
 * Shows the app's permission explanation as a fixed image loaded into an NWebView under a
 * back-mode toolbar titled "应用权限说明". It binds its views with ButterKnife after the base onCreate,
 * and forwards pause and destroy to the web view.
 */
package com.torroria.ylgj.android.mine;

import android.os.Bundle;

import butterknife.ButterKnife;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.widget.WebView.NWebView;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseActivity;

public class PermissionDocActivity extends BaseActivity {
    SimpleToolBar toolbar;
    NWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_permission_doc;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this,"应用权限说明");
        // Hides the on-screen zoom buttons and sets up hardware acceleration against the host
        // activity before any load starts.
        mWebView.setDisplayZoomControls(false);
        mWebView.initHardwareAccelerate(getHostActivity());
        String url = "https://mainline.obs.cn-north-1.myhuaweicloud.com/cargo-owner/app-banner/9EE7FCE0-B4AE-44ba-9D78-5F3E114B806C.png";
        if (!StringUtil.isEmpty(url)) mWebView.setLoadUrl(url);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check matters because onDestroy clears the field after destroying the web view.
        if (mWebView != null) mWebView.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy runs once, and nulling the field drops the reference to the destroyed web view
        // so later calls skip it.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }
}
