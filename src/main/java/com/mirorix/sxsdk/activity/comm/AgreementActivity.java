/*
 * Shows a web page whose address arrives as the "url" argument and tells the caller whether the
 * user accepted it. start opens the page for a result through BaseActivity, passing the URL in the
 * params. onParseArguments keeps the URL in the url field, and initView loads it into the
 * AdvancedWebView. Tapping the next button finishes with RESULT_OK and going back finishes with
 * RESULT_CANCELED; both hand back the intent that started the page. The lifecycle methods pass
 * pause, resume and destroy on to the web view.
 */
package com.mirorix.sxsdk.activity.comm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.view.AdvancedWebView;

/**
 * @description agreement
 */

public class AgreementActivity extends BaseActivity {

    AdvancedWebView webView;
    String url;

    @Override
    protected void onParseArguments(Bundle arguments) {
        url = arguments.getString("url");
    }

    /**
     * A null activity makes start return at once, so no page opens and the listener gets no result
     * from this call.
     */
    public static void start(Activity activity, String url, StartForResultListener startForResultListener) {
        if (activity == null)
            return;
        BaseActivity.startPageForResult(activity, AgreementActivity.class, new HashMapParams().add("url", url),
                startForResultListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_act_agreement;
    }

    @Override
    protected boolean shouldInterceptBack() {
        // Back is handled here by setting RESULT_CANCELED and finishing, so the caller sees a
        // cancel; the return value still comes from BaseActivity.
        setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
        return super.shouldInterceptBack();
    }

    @Override
    protected void initView() {
        setTitleBar("", null);

        webView = (AdvancedWebView) findViewById(R.id.webview);

        webView.setListener(this, new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String pageUrl, Bitmap bitmap) {
                Logs.i("webview onPageStarted->" + pageUrl);
            }

            @Override
            public void onPageFinished(String pageUrl) {

            }

            @Override
            public void onReceivedTitle(String pageTitle) {
                setTitleName(pageTitle);
            }

            @Override
            public void onPageError(int errorCode, String errorDescription, String failingUrl) {
                Logs.i("webview onPageError->" + errorCode + ";" + errorDescription + ";" + failingUrl);

                // Any load error replaces the content with the page bundled in the app's assets
                // instead of leaving the failed page shown.
                webView.loadUrl("file:///android_asset/networkerror.html");
            }

            @Override
            public void onDownloadStart(String downUrl) {

            }

            @Override
            public void onDownloadRequested(String downloadUrl, String userAgent, String contentDisposition,
                                            long contentLength, String mimetype, String fileName) {
            }
        });
        // The address is whatever onParseArguments stored from the start arguments.
        webView.loadUrl(url);

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting returns the original intent with RESULT_OK, which start delivers to
                // its StartForResultListener.
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        webView.onDestroy();//防止内存泄露
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause and resumed only after
        // super.onResume, so it never runs while the activity is not resumed.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

}
