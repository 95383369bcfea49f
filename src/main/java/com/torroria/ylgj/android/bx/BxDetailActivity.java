/*
 * Shows the YLGJ_INSURANCE page in a WebView under a toolbar titled like getPageName, and keeps
 * any link the page follows inside the same WebView.
 */
package com.torroria.ylgj.android.bx;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.BaseActivity;

public class BxDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bx_detail);
        initActionBar();
        initWebView();
    }

    private void initActionBar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "投保须知及声明");
    }

    private void initWebView() {
        WebView mWebView = (WebView) findViewById(R.id.webView);
        mWebView.loadUrl(YLGJ_INSURANCE);
        // 覆盖WebView默认通过第三方或者是系统 浏览器 打开网页的行为，使网页用WebView打开
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected String getPageName() {
        return "投保须知及声明";
    }
}
