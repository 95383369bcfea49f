/*
 * Full-screen dialog that loads an http(s) page in a WebView with pull-to-refresh, shows an
 * optional button for a financing flow, and offers a JavaScript bridge that starts a payment.
 * newInstance stores the arguments and init reads them, then sets up the toolbar, the WebView and
 * the button. The WebView client records the URL of each page that starts loading in mPageUrl, and
 * the bridge acts only when that page's host matches the host of the starting URL. Destroying the
 * fragment emits an Apollo event, and the Apollo message return_to_the_home_page dismisses it.
 */
package com.torroria.ylgj.android.base;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.tbmall.library.ui.integral.IntegralWebviewActivity;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.google.gson.Gson;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.ActivityFinancialCreditResult;
import com.torroria.ylgj.android.ActivityFinancialCreitMessage;

public class WebViewDialogFragment extends BaseFullDialogFragment {
    public static final String TAG = WebViewDialogFragment.class.getSimpleName();
    public static final String PARAM_URL = "url";
    public static final String PARAM_TITLE = "title";
    /**
     * Package-private so the generated binding class can assign these view fields.
     */
    SimpleToolBar mToolBar;
    WebView mWv;
    SwipeRefreshLayout srlCommon;
    TextView tvApply;

    private String mUrl;
    private String mTitle = "";
    /**
     * volatile because the WebView client writes it and the JavaScript bridge reads it, and bridge
     * methods run on a different thread.
     */
    private volatile String mPageUrl;
    private String type;
    private String message;
    /**
     * For type "0" this is sent as productId; otherwise 0 and 1 pick result types 0 and 1, and any
     * other value sends message with type 2.
     */
    private int state;
    public static final String TYPE = "type";

    /**
     * Throws IllegalArgumentException for an empty URL or one that is not http(s); for example, a
     * file: URL fails isNetworkUrl.
     */
    public static WebViewDialogFragment newInstance(String url, String title) {
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            throw new IllegalArgumentException(String.format("the url %s which you provided is a invalid http url", url));
        }
        Bundle args = new Bundle();
        args.putString(PARAM_URL, url);
        args.putString(PARAM_TITLE, title);
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies the same URL check. The extra type, state and message keys drive the apply button;
     * the two-argument overload leaves them out, so type reads as null and the button stays
     * hidden.
     */
    public static WebViewDialogFragment newInstance(String url, String title, String type, int state, String msg) {
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            throw new IllegalArgumentException(String.format("the url %s which you provided is a invalid http url", url));
        }
        Bundle args = new Bundle();
        args.putString(PARAM_URL, url);
        args.putString(PARAM_TITLE, title);
        args.putString("type", type);
        args.putInt("state", state);
        args.putString("message", msg);
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        init();
    }

    public static void show(WebViewDialogFragment fragment, FragmentManager fragmentManager) {
        fragment.show(fragmentManager, TAG);
    }

    /**
     * receiveParams must run first because the toolbar, the WebView and the button all read the
     * fields it fills.
     */
    private void init() {
        receiveParams();
        initToolbar();
        initWebView();
        if ("0".equals(type)) {
            tvApply.setVisibility(View.VISIBLE);
            tvApply.setText("立即申请");
        } else if ("1".equals(type)) {
            tvApply.setVisibility(View.VISIBLE);
            tvApply.setText("贷款进度");
        } else {
            tvApply.setVisibility(View.GONE);
        }
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached only for type "0" or "1", since the button is GONE otherwise; for
                // example, type "1" with state 5 opens the result screen with type 2 and the
                // message.
                if ("0".equals(type)) {
                    Intent intent = new Intent(getContext(), ActivityFinancialCreitMessage.class);
                    intent.putExtra("productId", state);
                    startActivity(intent);
                } else {
                    if (state == 0) {
                        Intent intent = new Intent(getContext(), ActivityFinancialCreditResult.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    } else if (1 == state){
                        Intent intent = new Intent(getContext(), ActivityFinancialCreditResult.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), ActivityFinancialCreditResult.class);
                        intent.putExtra("message", message);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void receiveParams() {
        mUrl = getArguments().getString(PARAM_URL);
        mTitle = getArguments().getString(PARAM_TITLE);
        type = getArguments().getString(TYPE);
        message = getArguments().getString("message");
        // getInt returns 0 when the key is absent.
        state = getArguments().getInt("state");
    }

    private void initToolbar() {
        mToolBar.backMode(this, mTitle);
    }


    private void initWebView() {
        srlCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing reloads the starting URL, not whatever page the user has navigated
                // to.
                mWv.loadUrl(mUrl);
            }
        });
        Resources res = getResources();
        srlCommon.setColorSchemeColors(res.getColor(R.color.bg_green));
        mWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load each clicked link itself, so navigation
                // stays inside the dialog.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });
        mWv.loadUrl(mUrl);
        mWv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWv.requestFocusFromTouch();

        mWv.getSettings().setSupportZoom(true);          //支持缩放，默认为true。是下面那个的前提。
        mWv.getSettings().setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        mWv.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件

        mWv.getSettings().setJavaScriptEnabled(true);

        mWv.getSettings().setAllowFileAccess(false); //不允许访问文件

        // Scripts in any loaded page can call this as AndroidJS, which is why the bridge method
        // checks the host first.
        mWv.addJavascriptInterface(new AndroidJs(), "AndroidJS");
        mWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress can arrive after unbind has nulled the views, so a missing layout is
                // skipped.
                if (srlCommon == null) return;
                // At 100 the spinner stops; any lower value starts it unless it is already
                // running.
                if (newProgress == 100) {
                    srlCommon.setRefreshing(false);
                } else {
                    if (!srlCommon.isRefreshing()) {
                        srlCommon.setRefreshing(true);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public class AndroidJs {
        @JavascriptInterface
        public void wineExchangeFromJs(String params) {
            // Returns silently unless the page that last started loading shares the host of mUrl.
            if (!isSameHost(mPageUrl)) {
                return;
            }
            IntegralWebviewActivity.ExchangeInfo info = new Gson().fromJson(params, IntegralWebviewActivity.ExchangeInfo.class);

            // A payType of 0 selects WeChat Pay; any other value selects Alipay.
            PayWay payWay = info.getPayType() == 0 ? PayWay.WECHAT_PAY : PayWay.ALI_PAY;
            // Double.parseDouble throws on a null or non-numeric money string, which ends the call
            // before any navigation.
            PayModel payModel = new PayModel().setStartPay(true)
                    .setMoney(Double.parseDouble(info.getMoney()))
                    .setOrderId(info.getOrderId())
                    .setPayFrom(PayFrom.MALL)
                    .setPayWay(payWay)
                    .setPayType(PayType.GOODS_ORDER)
                    .setPayTypeStr("INTEGRAL_CHANEGE_COSE");
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(payModel));
        }
    }

    private boolean isSameHost(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(mUrl) || !URLUtil.isNetworkUrl(pageUrl)) {
            return false;
        }
        String pageHost = Uri.parse(pageUrl).getHost();
        String baseHost = Uri.parse(mUrl).getHost();
        // The null check covers network URLs that parse without a host.
        return pageHost != null && pageHost.equalsIgnoreCase(baseHost);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Emitted on every destroy, however the dialog was closed.
        Apollo.emit("home_page_commercial_voucher_details_dialog_close");
    }

    @Receive("return_to_the_home_page")
    public void closeActivity() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_webview;
    }
}
