/*
 * Shows the page whose address arrives in the "url" extra inside an NWebView under a toolbar. A
 * progress bar follows page progress, and after each page load a close view is shown only when
 * there is back history. initV creates a LoginPresenter on this activity, finds the views, and
 * attaches the client and title listeners. Only then does it load the page and register the
 * AndroidJS bridge. Page scripts can call reloginFromJs to clear the stored invite code, sign out,
 * clear push tags and user preferences, and open LoginActivity. One-key login results either go to
 * invite-code registration or save the session through loginSuccess, and then close the page.
 */
package com.torroria.usercenter.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.WebView.NChromeClientListener;
import com.pelvotia.base.widget.WebView.NWebView;
import com.pelvotia.base.widget.WebView.SimpleWebViewListener;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.broswer.callback.PageProgressCallBackImpl;
import com.torroria.common.ui.broswer.callback.SimpleNChromeClientListener;
import com.torroria.usercenter.R;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.usercenter.router.InvateCodeRegisterRouter;
import com.torroria.usercenter.ui.IPresenter.ILoginContract;
import com.torroria.usercenter.ui.base.MBaseActivity;
import com.torroria.usercenter.ui.presenter.LoginPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashSet;
import java.util.Set;

public class WebViewActivity extends MBaseActivity<ILoginContract.P> implements ILoginContract.V {
    NWebView mWebView;
    SimpleToolBar toolbar;
    ProgressBar mProBar;
    /**
     * Read from the "url" extra that enter stores; cleared in onDestroy.
     */
    private String mUrl;
    protected SimpleWebViewListener mListener;
    protected SimpleNChromeClientListener mClientListener;
    /**
     * Inflated in initV against the toolbar's layout params without being attached to it;
     * addWebViewGoBackListener only switches its visibility.
     */
    protected View closeParentView;
    protected ImageView ivClose;

    @Override
    public void onekeyLoginResult(OneKeyLoginResult result) {
        // A null result returns without closing the page.
        if (result == null) {
            return;
        }
        if (result.status() && result.getData() != null) {
            // Register state "1" hands the phone number to the invite-code registration route
            // instead of storing a session. Any other value, null included, copies id, unread
            // count, registration time and user type into a UseSaveComBean for loginSuccess.
            if ("1".equals(result.getData().getRegisterState())) {
                SRouter.nav(new InvateCodeRegisterRouter(result.getData().getTel()));
            } else {
                UseSaveComBean bean = new UseSaveComBean();
                bean.setId(result.getData().getId());

                bean.setMsgCount(result.getData().getUnReadMsgCnt());
                bean.setRegisterTime(result.getData().getRegisterTime());
                bean.setUserType(result.getData().getUsertype());
                loginSuccess(WebViewActivity.this, bean, false);
            }
        }
        // Also reached on a failed status or missing data, so every non-null result closes the
        // page.
        finish();
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_web_view;
    }
    @Override
    protected void initView() {
        super.initView();
        setStatusBarColor(this,R.color.torroria_primary_color);
     }
    @Override
    public void initV() {
        // Gives the base class a LoginPresenter bound to this activity, which receives its results
        // through the ILoginContract.V methods.
        setP(new LoginPresenter(this));
        toolbar = findViewById(R.id.toolbar);
        mWebView = findViewById(R.id.web_view);
        mProBar = findViewById(R.id.web_view_progress_bar);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, Color.parseColor("#fc8038"), 1f);
        // Null when the activity was started without the extra; initWebView then loads nothing.
        mUrl = getIntent().getStringExtra("url");
        // Both listeners are attached before initWebView requests the load, so progress and title
        // callbacks already cover the first page.
        initWebViewClientListener();
        initNWebViewListener();

        initWebView();
        toolbar.showBackIcon();
        // The back arrow steps back through the page history first and closes the activity only
        // when no history is left.
        toolbar.getTvLeft().setOnClickListener((View view) -> {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
              } else {
                WebViewActivity.this.finish();
            }
        });
         closeParentView = LayoutInflater.from(this).inflate(
                com.torroria.common.R.layout.common_child_simple_web_view_close_layout, toolbar, false);
        ivClose = closeParentView.findViewById(com.torroria.common.R.id.topbar_close_iv);
        ivClose.setOnClickListener((View view) -> WebViewActivity.this.finish());

    }
     /**
      * The progress callback is created lazily and cached in mPageProgressCallBack, so one
      * instance serves both as the client's progress callback and as the download listener set
      * below.
      */
     protected void initWebViewClientListener() {
        mClientListener = new SimpleNChromeClientListener(this) {

            @Override
             public NChromeClientListener.PageProgressCallBack getPageProgressCallBack() {
                if (this.mPageProgressCallBack == null) {
                    this.mPageProgressCallBack = new PageProgressCallBackImpl(this.mHost) {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // After every finished page, refreshes whether the close view shows,
                            // based on the new back history.
                            WebViewActivity.this.addWebViewGoBackListener();
                         }
                        @Override
                        public void onProgressChanged(WebView view, int progress) {
                            super.onProgressChanged(view, progress);
                             // If the lookup in initV found nothing, tries the common module's id;
                             // if that also fails, progress is ignored.
                             if (mProBar == null) {
                                mProBar = WebViewActivity.this.findViewById(com.torroria.common.R.id.web_view_progress_bar);
                             }
                            if (mProBar == null) {
                                 return;
                             }
                            // At 100 the bar is hidden. A lower value re-shows it if it was
                            // INVISIBLE (4) or GONE (8) and sets it, so a new page reporting 30
                            // after a finished one brings the bar back at 30.
                            if (progress == 100) {
                                mProBar.setVisibility(View.GONE);
                             } else {
                                 if (4 == mProBar.getVisibility() || 8 == mProBar.getVisibility()) {
                                    mProBar.setVisibility(View.VISIBLE);
                                }
                                mProBar.setProgress(progress);
                            }
                        }
                    };
                }
                return this.mPageProgressCallBack;
            }
        };
        mWebView.setWebViewClientListener(mClientListener);
        // This call creates the cached callback, which then also receives download events.
        mWebView.setDownloadListener(mClientListener.getPageProgressCallBack());
    }

    protected void initNWebViewListener() {
        // On each title change the toolbar is updated through backMode with the new title.
        mListener = new SimpleWebViewListener() {
            @Override
            public void onTitleChange(String title) {
                super.onTitleChange(title);
                toolbar.backMode(WebViewActivity.this, title);
             }
        };
        mWebView.setWebViewListener(mListener);
    }

    protected void initWebView() {
        mWebView.setDisplayZoomControls(false);
        mWebView.initHardwareAccelerate(this);
        // An empty or null address skips loading, but the bridge is still registered.
        if (!StringUtil.isEmpty(mUrl)) {
            mWebView.setLoadUrl(mUrl);
         }

         mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJS");
    }

    private void addWebViewGoBackListener() {
        // True only while the web view exists and can go back; false after onDestroy has cleared
        // it.
        boolean result = (mWebView != null && mWebView.canGoBack());
        ViewUtil.setVisibility(closeParentView, result);
     }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, whatever its request code, to the file chooser callback when one
        // exists.
        if (mClientListener != null && mClientListener.getFileChooserCallBack() != null) {
            mClientListener.getFileChooserCallBack().onActivityResult(requestCode, resultCode, data);
        }
    }

   @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mWebView != null) {
            // The web view gets the key first; only keys it does not consume reach the default
            // handling.
            if (mWebView.onKeyDown(keyCode, event)) {
                return true;
             }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the web view's resume state in step with the activity's.
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web view together with the activity.
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mWebView is nulled after destroy, so the null checks in the key, resume and pause
        // handlers skip it afterwards.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }

        mUrl = null;
        ivClose = null;
        closeParentView = null;
    }


    /**
     * Starts the activity with the address stored under the "url" extra that initV reads.
     */
    public static void enter(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Exposed to page scripts under the name AndroidJS; as an inner class its method can use this
     * activity's members.
     */
    public class AndroidJs {
        @JavascriptInterface
        public void reloginFromJs() {
            // First removes the stored invite code from the "cyzIncCode" preferences.
            SharedPreferences location = getApplicationContext().getSharedPreferences("cyzIncCode", Context.MODE_PRIVATE);
            if (location == null) return;
            SharedPreferences.Editor editor = location.edit();
            editor.remove("invCode");
            editor.apply();

            // Then signs the user out, clears the JPush alias and tags, wipes the "user"
            // preferences synchronously with commit and ends the analytics profile. After that it
            // opens LoginActivity in a new task and closes this page.
            ConfigModuleCommon.getSUser().loginOut();
            clearJpushTag();
            getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().commit();
            MobclickAgent.onProfileSignOff();
            showLoadingDialog();
            Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 清除极光推动jpush别名和tag标签（退出登录的时候调用这里）
     */
    public void clearJpushTag() {
        //清空标签
        Set<String> set = new LinkedHashSet<String>();
        // Called from reloginFromJs during sign-out; the callback ignores the returned code and
        // message.
        JPushInterface.setAliasAndTags(getApplicationContext(), "", set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }

    @Override
    public void veriyResult(VeriCodeResult verigyCodeBean) {

    }

    @Override
    public void hasRegister(VeriCodeResult codeReslt) {

    }
}
