/*
 * Shows a WebView page that posts the "bw" intent extra to a remote payment endpoint through a
 * hidden form, then ends the activity when the page reaches one of the fixed return addresses.
 * createHtml builds the form page, initViews configures the WebView and loads that page, and the
 * WebViewClient compares every outgoing request URL against the return addresses: the success
 * address sets result code 4369 before finishing, while the bare and failure addresses finish
 * without setting a result. The on-screen back button and the hardware back key first step back
 * through WebView history and leave only when none remains.
 */
package com.torroria.ylgj.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torroria.android.ylgj.R;

@Deprecated
public class PayActivity extends Activity implements View.OnClickListener {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        initActionBar();
        initViews();
    }

    private void initViews() {
        webView = findViewById(R.id.webView);
        // Set before loadData, so alerts raised by the first page already go to the dialog-based
        // handler.
        webView.setWebChromeClient(new MywebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //拒绝无效证书
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Matching is exact string equality, so a return URL with extra or reordered query
                // parameters matches neither branch and simply loads.
                if (request != null && request.getUrl() != null) {
                    String url = request.getUrl().toString();
                    if ("http://www.pay-return.example/?success=Y".equals(url)) {
                        //支付成功
                        setResult(4369);
                        PayActivity.this.finish();
                    } else if ("http://www.pay-return.example/".equals(url) || "http://www.pay-return.example/?success=N".equals(url)) {
                        //。。。失败
                        PayActivity.this.finish();
                    }
                }
                // Every request, including the return URLs that just ended the activity, still
                // falls through to the default, which returns null and lets the WebView fetch it
                // normally.
                return super.shouldInterceptRequest(view, request);
            }
        });
        // JavaScript must stay on because the generated page submits its form from the body's
        // OnLoad script.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDefaultTextEncodingName("gb2312");
        webView.loadData(createHtml(), "text/html", "UTF-8");
    }


    private void initActionBar() {
        findViewById(R.id.backBtn).setOnClickListener(this);
    }

    private String createHtml() {
        // If the extra is absent, string concatenation writes the literal text null as the hidden
        // field's value.
        String bw = getIntent().getStringExtra("bw");
        StringBuffer sb = new StringBuffer();
        // htmlEncode escapes quotes, ampersands and angle brackets in the value, so a"b is written
        // as a&quot;b and cannot close the value attribute early.
        sb.append("<html>")
                .append("<head></head>")
                .append("<body OnLoad=\"OnLoadEvent();\">")
                .append("<form name=\"loadForm\" action=\"https://www.lianft.com/MerchantInf/MerchantRequestReceiver\" method=\"POST\">")
                .append("<input type=\"hidden\" name=\"REQMSG\" value=\"" + (bw == null ? null : TextUtils.htmlEncode(bw)) + "\"/>")
                .append("</form>")
                .append("<SCRIPT LANGUAGE=\"Javascript\">")
                .append("function OnLoadEvent(){ document.loadForm.submit(); }")
                .append("</SCRIPT>")
                .append("</body></html>");
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键或者返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) { // 表示按返回键
            webView.goBack(); // 后退
            return true; // 已处理
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Declared as an inner class so it can reach PayActivity.this for the dialog context.
     */
    class MywebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            new SweetAlertDialog(PayActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(message)
                    .show();
            // Cancelling the JsResult tells the page the alert was dismissed, and returning true
            // stops the WebView from also showing its own alert.
            result.cancel();
            return true;
        }
    }
}
