/*
 * Shows a page titled for viewing pictures in a web view, loading the "url" entry of a nested
 * bundle passed to start. initView blocks screen recording and screenshots and enables JavaScript
 * and DOM storage. It turns off the cache and adds a marker to the user agent, then loads the URL
 * and keeps every followed link inside the same view. The back key just finishes the page. The
 * lifecycle methods pause and resume the web view's timers and destroy it when the activity ends.
 */
package com.mirorix.sxsdk.activity.comm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ScreenHelper;
import com.mirorix.sxsdk.utils.DateUtils;
import com.mirorix.sxsdk.utils.ScreenRecordHelper;
import com.mirorix.sxsdk.view.AdvancedWebView;

/**
 * @description card信息页面
 */

public class CardWebViewMainActivity extends BaseActivity {
    private AdvancedWebView webView;// 网页
    public String url = "";
    private Bundle bundle;

    /**
     * The HashMapParams are turned into a Bundle and nested under "bundle"; null params put a null
     * nested bundle.
     */
    public static void start(Activity activityFrom, HashMapParams bundle) {
        if (activityFrom == null)
            return;
        Intent i = new Intent(activityFrom, CardWebViewMainActivity.class);
        i.putExtra("bundle", bundle == null ? null : bundle.toBundle());
        activityFrom.startActivity(i);
    }

    @Override
    protected void onParseArguments(Bundle arguments) {
        // Only a null arguments Bundle is checked. The nested "bundle" extra that start puts in is
        // expected to be present, and url keeps its "" default only when arguments is null.
        if (arguments != null) {
            bundle = arguments.getBundle("bundle");
            url = bundle.getString("url");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_card_main;
    }

    @Override
    protected void initView() {
        setTitleBar("查看图片", null);
        webView = (AdvancedWebView) findViewById(R.id.common_webview);
        // 防录屏
        ScreenRecordHelper.prevent(this);
        ScreenHelper.disableScreenshot(this);

        DateUtils.getInstance(currentActivity).onEnter(this);
        currentActivity = this;

        WebSettings settings = webView.getSettings();
        // 加载JS
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // 不保存密码
        settings.setSavePassword(false);
        // 设置字体
        settings.setTextZoom(100);

        // LOAD_NO_CACHE makes every load fetch from the network instead of reusing cached
        // responses.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持Dom Storage
        settings.setDomStorageEnabled(true);

        String userAgent = settings.getUserAgentString();
        // The marker is appended directly with no separator, so pages can detect this app by
        // checking the user agent.
        settings.setUserAgentString(userAgent + "SanXiaPay");

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();

        webView.setListener(CardWebViewMainActivity.this, new com.mirorix.sxsdk.view.AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String pageUrl, Bitmap bitmap) {
                Logs.i("webview onPageStarted->" + pageUrl);
            }

            @Override
            public void onPageFinished(String pageUrl) {

            }

            @Override
            public void onReceivedTitle(String pageTitle) {
                setTitleName(pageTitle);
            }

            @Override
            public void onPageError(int errorCode, String errorDescription, String failingUrl) {
                Logs.i("webview onPageError->" + errorCode + ";" + errorDescription + ";" + failingUrl);

                webView.loadUrl("file:///android_asset/networkerror.html");

            }

            @Override
            public void onDownloadStart(String downUrl) {

            }

            @Override
            public void onDownloadRequested(String downloadUrl, String userAgent, String contentDisposition,
                                            long contentLength, String mimetype, String fileName) {
            }
        });

        // The URL is loaded before the WebViewClient below is installed; the client then handles
        // every later navigation.
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link in this view keeps navigation inside the
                // app instead of handing it to an external browser.
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page at once rather than stepping back through the web view's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // WebView.pauseTimers pauses JavaScript timers for all web views in the process, not
            // only this one; onResume resumes them.
            webView.pauseTimers();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        if (webView != null) {
            // Timers and the web view are resumed before super.onResume, the reverse of the order
            // used in onPause.
            webView.resumeTimers();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && webView != null) {
            webView.onResume();
        }
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
