/*
 * Shows a web page in an activity, loading either the URL in mUrl or the HTML in mContent, and
 * reflects page titles and load progress in a top bar and progress bar. initToolbar subscribes to
 * the "EVENT_PAY_SUCCESS" bus event and builds the back and close buttons. initView attaches the
 * chrome-client listener and the web-view listener before starting the load, so title and progress
 * callbacks are in place for the first page. Pages reach the activity through the "AndroidJS"
 * bridge, which can open a product dialog, route to the pay center or offer a call dialog. A
 * pay-success event calls the page's paySuccess() script, and onDestroy destroys the web view and
 * unregisters the bus.
 */
package com.torroria.common.ui.broswer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.mall.library.util.ApolloBus;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.tbmall.library.ui.integral.IntegralWebviewActivity;

import com.google.gson.Gson;
import com.lorsalix.apollo.core.annotations.Receive;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.MVPActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.WebView.NChromeClientListener;
import com.pelvotia.base.widget.WebView.NWebView;
import com.pelvotia.base.widget.WebView.SimpleWebViewListener;
import com.torroria.common.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.PathConstants;
import com.torroria.common.ui.broswer.callback.PageProgressCallBackImpl;
import com.torroria.common.ui.broswer.callback.SimpleNChromeClientListener;

import io.reactivex.functions.Consumer;

public class SimpleWebViewActivity extends MVPActivity implements PathConstants {
    @BindView(com.torroria.common.R.id.topBar)
    QMUITopBarLayout toolbar;
    /**
     * Close icon inside closeParentView; its parent is shown only while the web history allows
     * going back.
     */
    protected ImageView ivClose;
    @BindView(com.torroria.common.R.id.web_view)
    NWebView mWebView;
    @BindView(com.torroria.common.R.id.web_view_progress_bar)
    ProgressBar mProBar;
    /**
     * mContent is loaded as HTML only when mUrl is empty; mTitle, if non-empty, is the first
     * toolbar title.
     */
    String mContent, mUrl, mTitle;
    /**
     * When true, page title changes never overwrite the toolbar title.
     */
    boolean mFixedTitle;
    protected SimpleWebViewListener mListener;
    protected SimpleNChromeClientListener mClientListener;
    protected View closeParentView;

    @Override
    protected int setLayoutResId() {
        return R.layout.common_activity_simple_web_view;
    }

    @Override
    protected void initToolbar() {
        // Each pay-success event runs the page's paySuccess() JavaScript; the error consumer is
        // empty, and onDestroy unregisters the bus.
        ApolloBus.getDefault().register("EVENT_PAY_SUCCESS", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mWebView.loadUrl("javascript:paySuccess()");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        // Back steps through web history first and finishes the activity only when there is
        // nothing left to go back to.
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

        // Inflated with the toolbar as parent for layout params but not attached (false), then
        // added as a left view; unlike back, it finishes immediately whatever the history.
        closeParentView = LayoutInflater.from(this).inflate(R.layout.common_child_simple_web_view_close_layout, toolbar, false);
        ivClose = closeParentView.findViewById(R.id.topbar_close_iv);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.addLeftView(closeParentView, R.id.topbar_web_close_parent_id);

    }

    @Override
    protected void initView() {
        // With neither a URL nor content there is nothing to show; the return keeps the listeners
        // and the web view untouched.
        if (StringUtil.isEmpty(mUrl) && StringUtil.isEmpty(mContent)) {
            finish();
            return;
        }
        if (!StringUtil.isEmpty(mTitle)) {
            toolbar.setTitle(mTitle);
        }
        initWebViewClientListener();
        initNWebViewListener();
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        mContent = null;
        mUrl = null;
        ivClose = null;
        closeParentView = null;
        ApolloBus.getDefault()
                .unregister();
    }

    protected void initWebViewClientListener() {
        mClientListener = new SimpleNChromeClientListener(getHostActivity()) {
            @Override
            public NChromeClientListener.PageProgressCallBack getPageProgressCallBack() {
                // Created lazily and cached in mPageProgressCallBack, so the web-view client and
                // the download listener set below share one instance.
                if (mPageProgressCallBack == null)
                    mPageProgressCallBack = new PageProgressCallBackImpl(mHost) {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // Rechecked after every finished page, so the close button appears
                            // once history exists.
                            addWebViewGoBackListener();
                        }
                        /**
                         * 加载进度发生改变
                         * @param view
                         * @param progress
                         */
                        @Override
                        public void onProgressChanged(WebView view, int progress) {
                            super.onProgressChanged(view, progress);
                            // Falls back to a lookup if the bound field was cleared, and returns
                            // if the view still cannot be found.
                            if (null == mProBar) {
                                mProBar = (ProgressBar) findViewById(com.torroria.common.R.id.web_view_progress_bar);
                            }
                            if(null==mProBar){
                                return;
                            }
                            // For example, progress 40 makes the bar visible at 40, and 100 hides
                            // it until the next load starts.
                            if (progress == 100) {
                                mProBar.setVisibility(View.GONE);
                            } else {
                                if (View.INVISIBLE == mProBar.getVisibility()
                                        || View.GONE == mProBar.getVisibility()) {
                                    mProBar.setVisibility(View.VISIBLE);
                                }
                                mProBar.setProgress(progress);
                            }
                        }
                    };
                return mPageProgressCallBack;
            }
        };
        mWebView.setWebViewClientListener(mClientListener);
        mWebView.setDownloadListener(mClientListener.getPageProgressCallBack());
    }

    protected void initNWebViewListener() {
        mListener = new SimpleWebViewListener() {
            @Override
            public void onTitleChange(String title) {
                super.onTitleChange(title);
                // Page titles replace the toolbar title unless a fixed title was requested.
                if (!mFixedTitle) {
                    toolbar.setTitle(title);
                }
            }
        };
        mWebView.setWebViewListener(mListener);
    }

    protected void initWebView() {
        mWebView.setDisplayZoomControls(false);
        mWebView.initHardwareAccelerate(getHostActivity());
        if (!StringUtil.isEmpty(mUrl)) {
            // A URL that already has a "?" is loaded unchanged; otherwise a userId query is
            // appended, so ".../page" becomes ".../page?userId=42" for user 42.
            if (mUrl.contains("?"))
                mWebView.setLoadUrl(mUrl);
            else
                mWebView.setLoadUrl(mUrl + "?userId=" + ConfigModuleCommon.getSUser().getUserId());
        } else if (!StringUtil.isEmpty(mContent)) {
            mWebView.loadData(mContent);
        }
        // Pages call the methods of AndroidJs through the global name "AndroidJS".
        mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJS");
    }

    private void addWebViewGoBackListener() {
        // The close button is shown only when there is web history to go back to.
        boolean isNeedShowClose = null != mWebView && mWebView.canGoBack();
        ViewUtil.setVisibility(closeParentView, isNeedShowClose);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to a pending file-chooser callback, so a file picked for a page
        // input reaches the web view.
        if (mClientListener != null && mClientListener.getFileChooserCallBack() != null) {
            mClientListener.getFileChooserCallBack().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view gets the key first; the activity's default handling runs only if the web
        // view reports the key as unhandled.
        if (null != mWebView && mWebView.onKeyDown(keyCode, event))
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    public class AndroidJs {
        @JavascriptInterface
        public void showInfoFromJs(String id) {
            // An empty id is ignored; otherwise the product dialog opens for that id.
            if (!TextUtils.isEmpty(id)) {
                ProductWrapperDialogFragment.newInstance(id).show(getSupportFragmentManager(), ProductWrapperDialogFragment.TAG);
            }
        }

        @JavascriptInterface
        public void wineExchangeFromJs(String json) {
            Gson gson = new Gson();
            // The JSON maps to ExchangeInfo: payType 0 selects WECHAT_PAY and any other value
            // ALI_PAY, and the money string is parsed to a double, so {"payType":1,"money":"12.5"}
            // starts an Alipay payment of 12.5.
            IntegralWebviewActivity.ExchangeInfo exchangeInfo = gson.fromJson(json, IntegralWebviewActivity.ExchangeInfo.class);
            PayWay payWay;
            if (exchangeInfo.getPayType() == 0) {
                payWay = PayWay.WECHAT_PAY;
            } else {
                payWay = PayWay.ALI_PAY;
            }
            SRouter.navBottomAni(SimpleWebViewActivity.this, new PayCenterMainRoute(new PayModel()
                    .setStartPay(true)
                    .setMoney(Double.parseDouble(exchangeInfo.getMoney()))
                    .setOrderId(exchangeInfo.getOrderId())
                    .setPayFrom(PayFrom.MALL)
                    .setPayWay(payWay)
                    .setPayType(PayType.GOODS_ORDER)
                    .setPayTypeStr("INTEGRAL_CHANEGE_COSE")
            ));
        }

        @JavascriptInterface
        public void contactFromJs() {
            showServicePhone();
        }

    }


    /**
     * Subscribes to the same event name through the annotation-driven bus and calls the page's
     * paySuccess() script.
     */
    @Receive("EVENT_PAY_SUCCESS")
    public void paySuccess() {
        mWebView.loadUrl("javascript:paySuccess()");
    }

    /**
     * Delegates with the default message, a cancel label and a call label.
     */
    public void showServicePhone() {
        showServicePhone("客服电话:400-0000-000", "取消", "呼叫");
    }

    public void showServicePhone(String msg, String neg, String pos) {
        // The dialog can be dismissed with back or an outside touch; confirming dismisses it and
        // opens the dialer with the number filled in, without placing the call.
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setCancelable(true);
        pDialog.setCanceledOnTouchOutside(true);
        pDialog.setTitleText("联系客服")
                .setContentText(msg)
                .setCancelText(neg)
                .setConfirmText(pos)
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                        startActivity(intent);
                    }
                })
                .show();
    }
}
