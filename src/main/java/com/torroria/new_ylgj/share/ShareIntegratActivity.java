/*
 * Shows the web page named by the "url" intent extra in a WebView with JavaScript on and a bridge
 * object named "AndroidJS". When the page calls showInfoFromJs, a value containing "http" is saved
 * as the share URL and the share route opens. Any other value is treated as an invite code and
 * opens InvateCodePageActivity. Loading starts from initToolbar, once the toolbar is set up.
 */
package com.torroria.new_ylgj.share;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.PhoneUtils;
import com.hjq.toast.ToastUtils;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseActivity;
import com.torroria.common.router.ShareRoute;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;

public class ShareIntegratActivity extends BaseActivity {
    SimpleToolBar toolbar;
    WebView integralWebview;

    String url;

    @Override
    protected int setLayoutResId() {
        return com.torroria.android.ylgj.R.layout.act_share_main;
    }

    private void initWebView() {
        integralWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (null != request) {
                    String scheme = request.getUrl().toString();
                    // Links with the mailto:, geo: or tel: schemes are handed to PhoneUtils.dial
                    // instead of being loaded, and returning true stops the WebView from
                    // navigating.
                    if (scheme.startsWith("mailto:") || scheme.startsWith("geo:") || scheme.startsWith("tel:")) {
                        PhoneUtils.dial(scheme);
                        return true;
                    }
                }
                return false;
            }
        });
        integralWebview.getSettings().setJavaScriptEnabled(true);
        integralWebview.getSettings().setAllowFileAccess(false);
        integralWebview.getSettings().setDisplayZoomControls(true);
        integralWebview.getSettings().setLoadWithOverviewMode(true);
        integralWebview.getSettings().setSupportZoom(false);
        integralWebview.getSettings().setUseWideViewPort(false);
        integralWebview.getSettings().setBuiltInZoomControls(false);
        // Page script reaches this object as window.AndroidJS; only methods marked
        // @JavascriptInterface are callable from it.
        integralWebview.addJavascriptInterface(new AndroidJs(), "AndroidJS");
        integralWebview.setWebViewClient(new WebViewClientDemo());
        integralWebview.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, http resources are never loaded into an https page.
            integralWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        integralWebview.loadUrl(url);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initToolbar() {

        toolbar.backMode(this, "我的分享");
        toolbar.setBackgroundColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The WebView is configured and loaded only here, so a missing intent skips loading
        // entirely. A missing "url" extra passes null to loadUrl.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            initWebView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Handles the string overload of shouldOverrideUrlLoading with the same scheme rule as the
     * request-based check.
     */
    public class WebViewClientDemo extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))) {
                PhoneUtils.dial(url);
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    public class AndroidJs {

        /**
         * Called from page script on a WebView background thread rather than the main thread. An
         * empty or null id shows an error toast and stops.
         */
        @JavascriptInterface
        public void showInfoFromJs(String id) {
            Log.d("------id-----", id + "");
            if (TextUtils.isEmpty(id)) {
                ToastUtils.show("数据异常");
                return;
            }
            // For example, a value containing "http" is stored in shared preferences before
            // routing, while "AB12" opens the invite card with "AB12" as its code.
            if (id.contains("http")) {
                SharedPreferencesUtils.saveShareUrl(ShareIntegratActivity.this, id);
                SRouter.nav(ShareRoute.createNormalShareRoute("share_integrate"));
            } else {
                Intent intent = new Intent(ShareIntegratActivity.this, InvateCodePageActivity.class);
                // Uses the same "invatecode" key that InvateCodePageActivity reads in afterCreate.
                intent.putExtra("invatecode", id);
                startActivity(intent);
            }
        }
    }
}
