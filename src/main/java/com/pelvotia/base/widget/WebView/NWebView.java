/*
 * WebView that configures itself for in-app H5 pages and reports page events through two optional
 * listeners. Each constructor calls init, which applies the web settings and installs the inner
 * NWebViewClient and NWebChromeClient. Those clients pass progress, URL handling and file chooser
 * requests to the NChromeClientListener, and load, title and error events to the WebViewListener.
 * Both listeners are read on every callback, so they may be set, replaced or cleared at any time,
 * and destroy clears them before tearing the view down.
 */
package com.pelvotia.base.widget.WebView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView set up for the app's H5 pages: JavaScript and DOM storage on, pages fit the screen,
 * http(s) links open in place and other schemes (tel:, mailto:...) go to the system. Progress and
 * title go to the listeners; back goes back in the page history first.
 */
public class NWebView extends WebView {

    /**
     * Title and load events of the page.
     */
    public interface WebViewListener {
        void onTitleChange(String title);

        void onPageLoadFinished(String url);

        /**
         * Called from both onReceivedError overrides; the newer one reports only main-frame
         * failures.
         */
        void onLoadError(int errorCode, String description, String failingUrl);
    }

    private NChromeClientListener mClientListener;
    private WebViewListener mWebViewListener;

    public NWebView(Context context) {
        super(context);
        init();
    }

    public NWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // In the layout editor preview the settings and clients are skipped.
        if (isInEditMode()) {
            return;
        }
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode lets an https page load some http content.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // super is called so the two forwarding clients are in place; a later setWebViewClient or
        // setWebChromeClient call replaces them, and the listeners stop receiving events.
        super.setWebViewClient(new NWebViewClient());
        super.setWebChromeClient(new NWebChromeClient());
    }

    public void setDisplayZoomControls(boolean display) {
        getSettings().setDisplayZoomControls(display);
    }

    /**
     * Turns on hardware acceleration for the activity's window (smoother pages and video).
     */
    public void initHardwareAccelerate(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public void setLoadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    /**
     * Shows an HTML fragment (or plain text) as a page.
     */
    public void loadData(String html) {
        // A null html shows an empty page.
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
    }

    public void setWebViewClientListener(NChromeClientListener listener) {
        mClientListener = listener;
    }

    public NChromeClientListener getWebViewClientListener() {
        return mClientListener;
    }

    public void setWebViewListener(WebViewListener listener) {
        mWebViewListener = listener;
    }

    /**
     * Back goes back in the page history when there is one; true when handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void destroy() {
        // Listeners are cleared first, so the about:blank load below sends no events to a screen
        // that is being destroyed.
        mClientListener = null;
        mWebViewListener = null;
        stopLoading();
        loadUrl("about:blank");
        // The view is detached from its parent before super.destroy, as a WebView should be out of
        // the view tree when it is destroyed.
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        super.destroy();
    }

    /**
     * The page progress callback, or null when there is no listener or the listener has none; each
     * caller checks for null.
     */
    private NChromeClientListener.PageProgressCallBack progress() {
        return mClientListener != null ? mClientListener.getPageProgressCallBack() : null;
    }

    private class NWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            NChromeClientListener.PageProgressCallBack cb = progress();
            // The page callback decides first; true from it stops the load and skips the scheme
            // check below.
            if (cb != null && cb.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            // These schemes stay inside the WebView, where false lets it load them; a null URL is
            // left to the WebView too.
            if (url == null || url.startsWith("http://") || url.startsWith("https://")
                    || url.startsWith("file://") || url.startsWith("about:") || url.startsWith("javascript:")) {
                return false;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK is needed because getContext() may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (Exception noHandler) {
                // Nothing can open it; stay on the page.
            }
            // Returns true even when no app opened the link, so the WebView never tries to load a
            // scheme it can't show: tel:123 with no dialer stays on the page.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            NChromeClientListener.PageProgressCallBack cb = progress();
            if (cb != null) {
                cb.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            NChromeClientListener.PageProgressCallBack cb = progress();
            if (cb != null) {
                cb.onPageFinished(view, url);
            }
            if (mWebViewListener != null) {
                mWebViewListener.onPageLoadFinished(url);
                // Also sends the finished page's title unless it is empty; unlike onReceivedTitle,
                // titles starting with http are not filtered here.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    mWebViewListener.onTitleChange(view.getTitle());
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The older callback, which the system uses before Android M.
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (mWebViewListener != null) {
                mWebViewListener.onLoadError(errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures are reported, and failed images, scripts and other
            // sub-resources are ignored. super is not called; on Android M and later that keeps
            // the older callback above from reporting the same main-frame error a second time.
            if (mWebViewListener != null && request != null && request.isForMainFrame()) {
                mWebViewListener.onLoadError(error.getErrorCode(), String.valueOf(error.getDescription()),
                        String.valueOf(request.getUrl()));
            }
        }
    }

    private class NWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            NChromeClientListener.PageProgressCallBack cb = progress();
            if (cb != null) {
                cb.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Skips titles that begin with http, such as the URL a page without a title reports.
            if (mWebViewListener != null && title != null && !title.startsWith("http")) {
                mWebViewListener.onTitleChange(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            NChromeClientListener.FileChooserCallBack chooser =
                    mClientListener != null ? mClientListener.getFileChooserCallBack() : null;
            // Without a chooser callback, WebChromeClient's default handling runs.
            if (chooser != null) {
                return chooser.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
