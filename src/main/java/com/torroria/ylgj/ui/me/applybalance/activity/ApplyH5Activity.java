/*
 * Shows a settlement page in a WebView and lets that page start the apply request through a
 * JavaScript bridge. The url and settleType come from the launching intent. Navigation is kept to
 * the host of that first url, and after each page load the page's addtext function is called with
 * a fixed argument. When the page calls decoObject.showToast(), apply sends the user id and
 * settleType to the server; on success it sets RESULT_OK and closes, which ApplyBalanceActivity
 * takes as the signal to reload its list.
 */
package com.torroria.ylgj.ui.me.applybalance.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.utils.ToastUtil;

public class ApplyH5Activity extends BaseActivity {
    SimpleToolBar mToolbar;
    WebView mWebViewActApplyH5;
    private String url = "";//连接地址信息
    /**
     * Defaults to 0 when the launcher leaves the extra out, as the three-argument startActivity
     * does, and as intentH5 does when mkey is empty.
     */
    private int settleType = 0;//操作的对象类型
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apply_h5);
        ButterKnife.bind(this);
        initUi();
        initEvent();
        // The WebViewClient set in initEvent reads this.url only during a navigation, and
        // navigation first starts with loadUrl below, after this field is set.
        url = getIntent().getStringExtra("url");
        settleType = getIntent().getIntExtra("settleType", 0);

        title = getIntent().getStringExtra("title");
        mWebViewActApplyH5.loadUrl(url);
    }

    private void initUi() {
        WebSettings settings = mWebViewActApplyH5.getSettings();
        // JavaScript must be on for both the bridge and the addtext call in onPageFinished.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        mWebViewActApplyH5.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Exposes DecoObject to page scripts as window.decoObject; the page can call only methods
        // marked @JavascriptInterface.
        mWebViewActApplyH5.addJavascriptInterface(new DecoObject(this), "decoObject");
        mToolbar.backMode(this, "功能介绍");
    }



    private void initEvent() {
        mToolbar.setListener(new SimpleToolBar.OnClickListener() {
            @Override
            public void onTvLeftClick(TextView tvLeft) {
                // Toolbar back first steps back through web history and closes the page only when
                // there is none, matching onKeyDown.
                if (mWebViewActApplyH5.canGoBack()) {
                    mWebViewActApplyH5.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void onTvCenterClick(TextView tvCenter) {

            }

            @Override
            public void onTvRightChildClick(TextView tvRightChild) {

            }

            @Override
            public void onTvRightClick(TextView tvRight) {

            }
        });

        mWebViewActApplyH5.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Compares against the host of the launch url, not the current page. A link to the
                // same host, compared case-insensitively, loads in this WebView. A link to any
                // other host, or any link when the launch url has no host, is dropped, because
                // returning true without loading cancels the navigation.
                String host = Uri.parse(ApplyH5Activity.this.url).getHost();
                if (host == null || !host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    return true;
                }
                mWebViewActApplyH5.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished load, including each same-host navigation, so addtext
                // is called again on each page.
                mWebViewActApplyH5.loadUrl("javascript:addtext('49489496')");
                System.out.println("url ------------ " + url);
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history first; with no history it falls to the default handling,
        // which closes the page without setting RESULT_OK.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mWebViewActApplyH5.canGoBack()) {//有网页的返回
                    mWebViewActApplyH5.goBack();
                } else {//没有响应的内容的时候。退出按钮 就是退出当前的窗口（activity）
                    return super.onKeyDown(keyCode, event);
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //js 接口类
    public class DecoObject {
        Context mContext;

        DecoObject(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void showToast() {
            apply(settleType);
        }
    }

    private void apply(int type) {
        // The type is sent as its decimal string, so settleType 2 becomes "2". The server message
        // is shown either way, and only a successful response sets RESULT_OK and closes the page.
        bind(getDataLayer().getFreightDataSource().applayBlance(ConfigUser.getInstance().getUserId(), type + ""))
                .subscribe(new SimpleNextObserver<ApiResponResult>() {
                    @Override
                    public void onNext(ApiResponResult apiResponResult) {
                        ToastUtil.show(apiResponResult.getMessage());
                        if (apiResponResult.isSuccess()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }


    /**
     * These start the page without a request code, so unlike the launch from intentH5, no
     * onActivityResult follows.
     */
    public static void startActivity(Context context, String title, String url, int settleType) {
        Intent intent = new Intent(context, ApplyH5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("settleType", settleType);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, ApplyH5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "结算申请H5";
    }
}
