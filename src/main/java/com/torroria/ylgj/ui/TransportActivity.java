/*
 * Shows a web page in a WebView and, when the page's script calls back into the app, opens a
 * native screen chosen from the user's latest credit-list data. afterCreate sets up the toolbar
 * and the WebView once, while every onResume refetches the first page of the credit list and keeps
 * the result in financialCreditListPayload. The page reaches applyFromJs through the object
 * registered as AndroidJS, and that method only reads the stored payload. So a call that arrives
 * before any fetch has succeeded goes to the credit message screen.
 */
package com.torroria.ylgj.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.app.ApplicationApp;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.ActivityFinancialCreditResult;
import com.torroria.ylgj.android.ActivityFinancialCreitMessage;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;

public class TransportActivity extends BaseActivity {

    /**
     * Assigned by TransportActivity_ViewBinding from the same package, which is why these two
     * fields are package-private rather than private.
     */
    WebView mWebView;
    SimpleToolBar toolbar;
    /**
     * Holds the latest credit-list result. It stays null until a fetch succeeds, and a later
     * failed fetch leaves the previous value in place.
     */
    FinancialCreditListPayload financialCreditListPayload;
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The toolbar gets its fixed title first, and onReceivedTitle later replaces it with the
        // page's own title.
        initActionBar();
        initWebView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refetch runs on every resume, so after returning from any screen this activity
        // opened, applyFromJs decides from freshly loaded data.
        judgeWhichPageJumpTo();
    }
    private void initActionBar() {
        String title = "运输贷";
        SimpleToolBar.backMode(this, R.id.toolbar, title);
    }

    private void initWebView() {

        getResources();
        mWebView.requestFocusFromTouch();
        WebSettings ws = mWebView.getSettings();
        ws.setSupportZoom(false);//放大缩小
        ws.setJavaScriptEnabled(true);//js
        ws.setAllowFileAccess(false);
        ws.setBuiltInZoomControls(true);//设置放大图标
        ws.setDisplayZoomControls(false);//设置手势放大图标
        // Page scripts see AndroidJs under the name AndroidJS; applyFromJs, its one method,
        // carries the annotation that makes it callable from JavaScript.
        mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJS");//JS Android调用
        // The path is appended directly to the base from getTaxtUrl, so the base has to end with a
        // slash for the URL to be well formed.
        mWebView.loadUrl(ApplicationApp.getInstance().getTaxtUrl() + "ylh-api/page/transport.html");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        ws.setBlockNetworkImage(false);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                toolbar.centerText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        final int densityDPI = metrics.densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        // Low density maps to CLOSE, medium to MEDIUM, and every other density to FAR; for
        // example, a 480 dpi screen falls through to the default branch and gets FAR.
        switch (densityDPI) {
            case DisplayMetrics.DENSITY_LOW: {
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            }
            case DisplayMetrics.DENSITY_MEDIUM: {
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            }
            default: {
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            }
        }
        mWebView.getSettings().setDefaultZoom(zoomDensity);
    }
    public void judgeWhichPageJumpTo() {
        // The dialog opens before the request, and each of the three callbacks hides it, so it
        // closes on data, on error and on completion.
        showLoadingDialog();
        FinancialCreditListBody body = new FinancialCreditListBody();
        body.userId = ConfigUser.getInstance().getUserId();
        // Always requests the first page of ten entries with state 1, so only the first returned
        // payload is used.
        body.pageNum = 1;
        body.pageSize = 10;
        body.state = 1;
        bind(getDataLayer().getFreightDataSource().getFinancialCreditList(body))
                .subscribe(new SimpleNextObserver<FinancialCreditListPayload>() {
                    @Override
                    public void onNext(FinancialCreditListPayload payload) {
                        hideLoadingDialog();
                        // The payload is only stored here; navigation happens later, when the page
                        // calls applyFromJs.
                        financialCreditListPayload = payload;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        Log.e("OkHttp","----"+e.toString());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadingDialog();
                        Log.e("OkHttp","----"+"onComplete");
                    }
                });

    }
    /**
     * An inner, non-static class, so it can read the activity's payload field and start activities
     * through the activity.
     */
    public class AndroidJs  {
        @JavascriptInterface
        public void applyFromJs(String message) {
            if(financialCreditListPayload!=null){

                // Only dataType 2 opens the result screen: applicationState 0 sends type 3, 1
                // sends type 1 with a fixed message, and any other value sends type 2. Every other
                // dataType, like a null payload, opens the message screen.
                if(2 == financialCreditListPayload.dataType ){
                    //判断申请结果
                    if(financialCreditListPayload.applicationState == 0){
                        Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    } else if (1 == financialCreditListPayload.applicationState) {
                        Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                        String msg = "   审核通过，平台将会以电话形式与您进行沟通，请保持通讯畅通，谢谢。";
                        intent.putExtra("message", msg);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        //额度不够
                        String stringBuilder = "\n抱歉，你未达到平台信用额度的申请指标，截至到目前你在平台的交易数据为：\n\n\n" +
                                "你已完成的订单总数：\t\t\t" + financialCreditListPayload.orderCount + "单\n\n" +
                                "你累计的交易流水：\t\t\t\t" + financialCreditListPayload.payCount + "元\n\n" +
                                "你在平台的开票金额：\t\t\t" + financialCreditListPayload.amountCount + "元\n";

                        // The message embeds orderCount, payCount and amountCount from the payload
                        // as they are stored, each followed by a unit.
                        Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                        intent.putExtra("message", stringBuilder);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                }
                else {
                    Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreitMessage.class);
                    startActivity(intent);
                }
            }else {
                Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreitMessage.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the ids _wv_main and toolbar, which
        // TransportActivity_ViewBinding looks up when it binds the fields.
        return com.torroria.android.ylgj.R.layout.act_webview;
    }
}
