/*
 * Shows one web page in a WebView under a toolbar with a back button, using a URL and title passed
 * in the launching Intent. startAction checks that the URL is http or https and puts both values
 * in the Intent as extras. onCreate finds the views, then init reads the extras before it sets up
 * the toolbar and the WebView. Links followed inside the page load in the same WebView. onResume
 * and onPause send matching page-start and page-end events to MobclickAgent.
 */
package com.torroria.ylgj.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 一键找仓专用的webview页面
 */
public class SingleWebViewActivity extends BaseActivity {
    public final static String TAG = SingleWebViewActivity.class.getSimpleName();
    public final static String PARAM_URL = "url";
    public final static String PARAM_TITLE = "title";

    /**
     * Throws IllegalArgumentException before anything starts if url is empty or is not an
     * http/https URL. title is not checked and may be null.
     */
    public static void startAction(Activity mContext, String url, String title) {
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            throw new IllegalArgumentException(String.format("the url %s which you provided is a invalid http url", url));
        }
        Intent intent = new Intent(mContext, SingleWebViewActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        mContext.startActivity(intent);
    }

    /**
     * The "" default is replaced in receiveParams, which sets null if the launching Intent had no
     * title extra.
     */
    private String mTitle = "";
    private String mUrl;
    private WebView mWv;
    private SimpleToolBar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_web_view);
        mToolBar = findViewById(cn.torroria.wallet.R.id.toolbar);
        mWv = findViewById(cn.torroria.wallet.R.id.wv);
        init();
    }

    /**
     * receiveParams must run first, because initToolbar and initWebView read mTitle and mUrl.
     */
    private void init() {
        receiveParams();
        initToolbar();
        initWebView();
    }

    private void receiveParams() {
        mUrl = getIntent().getStringExtra(PARAM_URL);
        mTitle = getIntent().getStringExtra(PARAM_TITLE);
    }

    private void initToolbar() {
        mToolBar.backMode(this, mTitle);
    }

    private void initWebView() {
        mWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                view.loadUrl(str);
                return true;
            }
        });
        mWv.loadUrl(mUrl);
        mWv.setScrollBarStyle(33554432);
        mWv.requestFocusFromTouch();
        WebSettings sets = mWv.getSettings();
        // JavaScript is on and file access is off. Pinch zoom works through the built-in zoom,
        // while setDisplayZoomControls(false) hides the on-screen zoom buttons.
        sets.setJavaScriptEnabled(true);
        sets.setAllowFileAccess(false);
        sets.setSupportZoom(true);
        sets.setBuiltInZoomControls(true);
        sets.setDisplayZoomControls(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name passed to onPageStart must match the one in onPause's onPageEnd so the two
        // events pair up.
        MobclickAgent.onPageStart("一键找仓");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("一键找仓");
        MobclickAgent.onPause(this);
    }

    @Override
    protected String getPageName() {
        return "WebView页面";
    }
}
