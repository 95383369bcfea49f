/*
 * Previews a PDF bundled in the app's assets by loading the bundled index.html page and passing it
 * the PDF's file URL as the query string. The WebView is set up with JavaScript and file URL
 * access before the load, and initView does both in that order.
 */
package com.mirorix.sxsdk.activity.comm;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;

/**
 * pdf预览公共
 */
public class PDFSeeWebViewActivity extends BaseActivity {

    WebView pdfWebView;

    private void loadLocalPage(String pagePath) {
        pdfWebView.loadUrl("file:///android_asset/index.html?" + pagePath);
    }

    private void configureWebView() {
        pdfWebView = findViewById(R.id.webView);
        final WebSettings settings = pdfWebView.getSettings();
        settings.setJavaScriptEnabled(true);//允许使用js

        /**
         * 是否允许WebView使用File协议
         */
        settings.setAllowFileAccess(true);

        /**
         * 是否允许通过file url加载的Javascript读取本地文件
         */
        settings.setAllowFileAccessFromFileURLs(true);

        /**
         * 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
         */
        settings.setAllowUniversalAccessFromFileURLs(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_see_pdf_webview;
    }

    @Override
    protected void initView() {
        setTitleBar("委托书模板预览",null);
        configureWebView();
        loadLocalPage("file:///android_asset/授权委托书.pdf");
    }

    public static void start(Activity context) {
        // A null context is ignored, so callers need no check of their own.
        if (context == null) {
            return;
        }

        Intent it = new Intent(context, PDFSeeWebViewActivity.class);
        context.startActivity(it);
    }


}
