/*
 * Shows the user agreement page from STORE_USERAGREEMENT_URL in a WebView with JavaScript on and
 * file access off. Links the page follows are loaded back into the same WebView by
 * shouldOverrideUrlLoading. After every finished page, it calls the page's addtext JavaScript
 * function with a fixed argument. The back image and the toolbar back mode both close the screen.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;

/**
 * 用户协议界面
 *
 */
public class ServiceAgreementActivity extends BaseActivity {
    private WebView wv;
    private ImageView auseragreementImageBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_usersgreement);
        wv = (WebView) findViewById(R.id._wv);
        auseragreementImageBack = (ImageView) findViewById(R.id.auseragreement_image_back);
        auseragreementImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadurl(wv, STORE_USERAGREEMENT_URL);
        // The WebView is made non-focusable.
        wv.setFocusable(false);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setAllowFileAccess(false);
        wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv.setWebViewClient(new WebViewClient() {
            // 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，
            // 则返回true,否则返回false
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the url into the same view keeps navigation inside
                // this WebView instead of handing it to another app.
                loadurl(view, url);// 载入网页
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                wv.loadUrl("javascript:addtext('49489496')");
                super.onPageFinished(view, url);
            }
        });

        wv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch event unconsumed, so the WebView still scrolls
                // and handles taps.
                return false;
            }
        });
        // The toolbar id comes from the wallet module's R class, not the app's.
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "用户协议");
    }

    // Web视图
    public void loadurl(final WebView view, final String url) {
        view.loadUrl(url);
    }

    @Override
    protected String getPageName() {
        return "用户协议";
    }
}
