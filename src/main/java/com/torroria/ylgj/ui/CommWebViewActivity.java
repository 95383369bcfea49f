/*
 * Hosts a single web page in a screen with a top bar, a progress bar and a close button, loading
 * the URL passed in the "url" extra by enter(). onCreate wires the chrome-client listener, the
 * title listener and then the web view itself. After each page finishes, the close button is shown
 * only if the page history can go back, and the toolbar back arrow steps back through that history
 * before finishing. Lifecycle and key events are forwarded to the web view. Page scripts reach the
 * AndroidJS bridge, whose two methods wipe the stored login state and leave the screen.
 */
package com.torroria.ylgj.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.WebView.NChromeClientListener;
import com.pelvotia.base.widget.WebView.NWebView;
import com.pelvotia.base.widget.WebView.SimpleWebViewListener;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.broswer.callback.PageProgressCallBackImpl;
import com.torroria.common.ui.broswer.callback.SimpleNChromeClientListener;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.util.SpUtils;
import com.torroria.ylgj.dao.FileUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashSet;
import java.util.Set;

public class CommWebViewActivity extends BaseActivity {
    /**
     * toolbar, mWebView and mProBar are assigned by CommWebViewActivity_ViewBinding; the init
     * methods called from onCreate dereference toolbar and mWebView, so both must be bound before
     * those calls.
     */
    QMUITopBarLayout toolbar;
    NWebView mWebView;
    ProgressBar mProBar;
    private String mUrl;
    protected View closeParentView;
    protected ImageView ivClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_comm_webview);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        mUrl = getIntent().getStringExtra("url");
        // Both listeners are attached before initWebView sets the URL, so progress and title
        // callbacks are in place for the first page.
        initWebViewClientListener();
        initNWebViewListener();
        initWebView();
        // The back arrow walks the web history one page at a time and closes the screen only once
        // there is nothing left to go back to.
        toolbar.addLeftBackImageButton().setOnClickListener(v -> {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
        // The close icon finishes the screen at once, regardless of history;
        // addWebViewGoBackListener hides its parent whenever the page cannot go back.
        closeParentView = LayoutInflater.from(this).inflate(cn.torroria.wallet.R.layout.common_child_simple_web_view_close_layout, toolbar, false);
        ivClose = closeParentView.findViewById(cn.torroria.wallet.R.id.topbar_close_iv);
        ivClose.setOnClickListener(view -> finish());
        toolbar.addLeftView(closeParentView, com.pelvotia.base.R.id.topbar_web_close_parent_id);
    }

    protected SimpleNChromeClientListener mClientListener;

    protected void initWebViewClientListener() {
        mClientListener = new SimpleNChromeClientListener(CommWebViewActivity.this) {
            @Override
            public NChromeClientListener.PageProgressCallBack getPageProgressCallBack() {
                // Created once and cached in mPageProgressCallBack, so the web-view client and the
                // download listener set below share the same instance.
                if (mPageProgressCallBack == null) {
                    mPageProgressCallBack = new PageProgressCallBackImpl(mHost) {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // Runs after every finished page, so the close button follows the
                            // current history.
                            addWebViewGoBackListener();
                        }

                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                            // Looked up lazily in case the bound field is still null; if the view
                            // still isn't found, the progress update is ignored.
                            if (mProBar == null) {
                                mProBar = findViewById(cn.torroria.wallet.R.id.web_view_progress_bar);
                            }
                            if (mProBar == null) {
                                return;
                            }

                            // For example, 40 makes the bar visible if it was invisible or gone
                            // and sets it to 40, while 100 hides it again until the next load
                            // reports less than 100.
                            if (newProgress == 100) {
                                mProBar.setVisibility(View.GONE);
                            } else {
                                if (View.INVISIBLE == mProBar.getVisibility() || View.GONE == mProBar.getVisibility()) {
                                    mProBar.setVisibility(View.VISIBLE);
                                }
                                mProBar.setProgress(newProgress);
                            }
                        }
                    };
                }
                return mPageProgressCallBack;
            }
        };
        mWebView.setWebViewClientListener(mClientListener);
        // The same progress callback instance also receives download events.
        mWebView.setDownloadListener(mClientListener.getPageProgressCallBack());
    }

    protected SimpleWebViewListener mListener;

    protected void initNWebViewListener() {
        mListener = new SimpleWebViewListener() {
            @Override
            public void onTitleChange(String title) {
                super.onTitleChange(title);
                // Every title the page reports replaces the top bar title.
                toolbar.setTitle(title);


            }

        };
        mWebView.setWebViewListener(mListener);
    }

    protected void initWebView() {
        mWebView.setDisplayZoomControls(false);
        mWebView.initHardwareAccelerate(this);
        // With an empty or missing URL nothing is loaded, but the script bridge is still added.
        if (!StringUtil.isEmpty(mUrl)) {
            mWebView.setLoadUrl(mUrl);
        }
        // Page JavaScript reaches the AndroidJs methods through the global name AndroidJS.
        mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJS");
    }

    private void addWebViewGoBackListener() {
        boolean canGoBack = mWebView != null && mWebView.canGoBack();
        ViewUtil.setVisibility(closeParentView, canGoBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results only when the listener holds a file chooser callback, so files picked
        // for the page are handed back to it.
        if (mClientListener != null && mClientListener.getFileChooserCallBack() != null) {
            mClientListener.getFileChooserCallBack().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view gets the key first; if it reports the key as handled, the activity's own
        // handling is skipped.
        if (mWebView != null && mWebView.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) mWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed and the field nulled; the callbacks above null-check mWebView
        // before using it.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        mUrl = null;
        ivClose = null;
        closeParentView = null;
    }

    /**
     * Starts this screen for url; the key "url" must match the one read in onCreate.
     */
    public static void enter(Context host, String url) {
        Intent intent = new Intent(host, CommWebViewActivity.class);
        intent.putExtra("url", url);
        host.startActivity(intent);
    }

    /**
     * Its methods are callable from page JavaScript as AndroidJS.reloginFromJs() and
     * AndroidJS.onLoginOut(message).
     */
    public class AndroidJs {

        /**
         * app重新登陆
         */
        @JavascriptInterface
        public void reloginFromJs() {

            // Resets login state step by step through freshInvCode, freshLoginInfo, the session's
            // loginOut, clearJpushTag, SpUtils and the "user" preferences, then signs off the
            // analytics profile.
            FileUtils fileUtils = FileUtils.getInstance(CommWebViewActivity.this);
            App.Companion.getInstance().freshInvCode();
            fileUtils.freshLoginInfo();
            ConfigModuleCommon.getSUser().loginOut();
            clearJpushTag();
            SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
            SpUtils.INSTANCE.clear();
            editor.clear();
            // commit writes synchronously, so the preferences are already empty when login() runs
            // and the screen finishes.
            editor.commit();
            MobclickAgent.onProfileSignOff();
            // login() is inherited from BaseActivity and is called before finish().
            login();

            finish();

        }

        /**
         * 退出登陆
         */
        @JavascriptInterface
        public void onLoginOut(String message) {
            // Same cleanup as reloginFromJs except that SpUtils is left untouched; afterwards the
            // main screen is opened instead of calling login().
            FileUtils fileUtils = FileUtils.getInstance(CommWebViewActivity.this);
            App.Companion.getInstance().freshInvCode();
            fileUtils.freshLoginInfo();
            ConfigModuleCommon.getSUser().loginOut();
            clearJpushTag();
            SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
            MobclickAgent.onProfileSignOff();
            // MainFragmentActivity is started before finish(), so the user lands on the main
            // screen.
            Intent intent = new Intent();
            intent.setClass(CommWebViewActivity.this, MainFragmentActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public void clearJpushTag() {
        Set<String> tags = new LinkedHashSet<>();
        // Sends an empty alias and an empty tag set; the callback ignores the returned code, alias
        // and tags.
        JPushInterface.setAliasAndTags(getApplicationContext(), "",
                tags, new TagAliasCallback() {
                    @Override
                    public void gotResult(int code, String alias, Set<String> tags) {
                    }
                });
    }
}
