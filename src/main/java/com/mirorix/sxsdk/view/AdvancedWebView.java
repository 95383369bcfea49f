/*
 * Loads web pages with JavaScript and DOM storage turned on, and forwards page, title, error and
 * download callbacks to whichever of the two listener types has been set. If both are set, each
 * gets its own call. The clients are only installed when setListener or init runs, so events are
 * reported only after one of them has been called. canExit steps back through the page history
 * before letting the screen close, and destroyWebView tears the view down in a fixed order.
 */
package com.mirorix.sxsdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that reports page events to a listener (either of two listener styles), keeps page
 * navigation inside itself, and can tell whether back should leave the screen.
 */
public class AdvancedWebView extends WebView {
    /** Page events, as used by the agreement and document pages. */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onReceivedTitle(String title);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadStart(String url);

        void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength,
                                 String mimeType, String fileName);
    }

    /** Page events, as used by the general web page. */
    public interface WebViewListener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onLoadResource(String url);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        void onTitleReceived(String title);

        void onReceivedError(int errorCode, String description, String failingUrl);
    }

    /**
     * Set by setListener, while webViewListener is set by init. Both may be non-null at the same
     * time, and every callback checks each one separately.
     */
    private Listener listener;
    private WebViewListener webViewListener;

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calling this after init keeps webViewListener, so both listeners then receive events. Each
     * call reinstalls fresh clients through setup.
     */
    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
        setup();
    }

    public void init(Activity activity, WebViewListener listener) {
        this.webViewListener = listener;
        setup();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setup() {
        // Runs on every setListener or init call. Repeating it only reapplies the same settings
        // and replaces the clients.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The anonymous clients read the fields when the callback fires, not when they
                // were created. A listener assigned later is therefore still reached.
                if (listener != null) listener.onPageStarted(url, favicon);
                if (webViewListener != null) webViewListener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onPageFinished(url);
                if (webViewListener != null) webViewListener.onPageFinished(url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Only WebViewListener receives this, because Listener has no resource callback.
                if (webViewListener != null) webViewListener.onLoadResource(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Listener calls this onPageError, while WebViewListener calls it onReceivedError.
                // The arguments are passed through in the same order.
                if (listener != null) listener.onPageError(errorCode, description, failingUrl);
                if (webViewListener != null) webViewListener.onReceivedError(errorCode, description, failingUrl);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The same title goes to both listeners under different method names.
                if (listener != null) listener.onReceivedTitle(title);
                if (webViewListener != null) webViewListener.onTitleReceived(title);
            }
        });
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Takes the name from Content-Disposition when possible, otherwise from the URL
                // and mime type. For example, a URL ending in report.pdf with no disposition gives
                // "report.pdf".
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                if (listener != null) {
                    // Listener always gets two calls in this order: first the bare URL, then the
                    // full details.
                    listener.onDownloadStart(url);
                    listener.onDownloadRequested(url, userAgent, contentDisposition, contentLength, mimetype, fileName);
                }
                if (webViewListener != null) {
                    // The argument order differs from Listener's: the file name comes second and
                    // the user agent last.
                    webViewListener.onDownloadRequested(url, fileName, mimetype, contentLength, contentDisposition, userAgent);
                }
            }
        });
    }

    /** No file chooser is opened by this view, so there is no result to take. */
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /** Goes back one page when there is one; true when the screen may close. */
    public boolean canExit() {
        // Example: with two pages in history, the first call goes back and returns false, and the
        // next call returns true.
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    public void onDestroy() {
        destroyWebView();
    }

    public void destroyWebView() {
        // Loading stops first and the chrome client is detached, so no title callbacks arrive
        // during teardown. The view must not be used after destroy().
        stopLoading();
        setWebChromeClient(null);
        removeAllViews();
        destroy();
    }
}
