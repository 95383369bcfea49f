/*
 * Shows a web page inside an AdvancedWebView, loading the "url" argument by GET, or by POST with
 * an empty body, and showing the page title in the title bar. Links with certain app schemes are
 * handed to external apps, and other links may be loaded in place. Lifecycle, back presses and
 * activity results are passed on to the web view.
 */
package com.mirorix.sxsdk.activity.comm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.view.AdvancedWebView;

public class SDKWebViewActivity extends BaseActivity implements AdvancedWebView.WebViewListener {

    String url;
    String method;
    private AdvancedWebView webView;

    @Override
    protected void onParseArguments(Bundle bundle) {
        this.url = bundle.getString("url");
        this.method = bundle.getString("method");
    }

    @Override
    protected void initView() {
        setTitleBar("", (TitleOptions) null);
        webView = (AdvancedWebView) findViewById(R.id.webview);
        webView.init(this,this);

        // Only "GET" and "POST" load anything; any other method leaves the view empty.
        if ("GET".equals(method)) {
            webView.loadUrl(url);
        } else if ("POST".equals(method)) {
            webView.postUrl(url, new byte[0]);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // These schemes are opened by other apps through ACTION_VIEW rather than
                    // loaded as pages.
                    if (url.startsWith("weixin://")
                            || url.startsWith("alipays://")
                            || url.startsWith("mailto:")
                            || url.startsWith("tel:")
                            || url.startsWith("dianping://")
                            || url.startsWith("baiduboxapp://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP,
                    // 会导致crash)
                    return true;// 没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }

                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // A non-empty URL with no hit-test result is loaded in place here; otherwise
                // returning false lets the WebView load it itself.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes results back to the web view so it can handle activities it started itself.
        webView.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // The back press is ignored while the web view reports it cannot exit yet.
        if (!webView.canExit()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity's own onDestroy runs.
        webView.destroyWebView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onLoadResource(String url) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_act_webview;
    }

    /**
     * The page's own title replaces the empty title set in initView.
     */
    @Override
    public void onTitleReceived(String title) {
        setTitleName(title);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }
}
