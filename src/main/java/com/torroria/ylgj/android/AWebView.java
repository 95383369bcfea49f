/*
 * Hosts a web page whose address comes from the "link" extra. The current user's id is added as a
 * query parameter on the first load and on every followed link whose host matches that address,
 * while links to other hosts load unchanged. The toolbar title follows each page's title, and a
 * fixed JavaScript call is injected after each load.
 */
package com.torroria.ylgj.android;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;

public class AWebView extends Activity {
    WebView wv;
    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        String url = getIntent().getStringExtra("link");
        link = url;
        initActionBar();
        init();
        loadurl(wv, url);
    }

    public void loadurl(final WebView view, final String url) {
        Log.e("name", "url-------" + url);
        // Chooses the separator so the parameter joins any existing query: "a?x=1" becomes
        // "a?x=1&userId=…" and "a" becomes "a?userId=…".
        String sep = (url != null && url.contains("?")) ? "&" : "?";
        view.loadUrl(url+sep+"userId="+ConfigModuleCommon.getSUser().getUserId());
    }

    public void init() {
        wv = (WebView) findViewById(R.id._wv_main);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setAllowFileAccess(false);
        wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The host match against the original link ignores case, so the user id is added
                // only for pages on that host.
                if (sameHost(url)) {
                    loadurl(view, url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                wv.loadUrl("javascript:addtext('49489496')");
                super.onPageFinished(view, url);
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A null title leaves the toolbar as it is; each non-null title rebuilds it in
                // back mode.
                if (title != null) {
                    SimpleToolBar.backMode(AWebView.this, R.id.toolbar, title);
                }
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wv.removeAllViews();
        wv.destroy();
    }

    private boolean sameHost(String url) {
        // The result is false when there is no original link, or when either address has no host.
        String linkHost = link == null ? null : Uri.parse(link).getHost();
        return linkHost != null && linkHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    private void initActionBar() {

    }
}
