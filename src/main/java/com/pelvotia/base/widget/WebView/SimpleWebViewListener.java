/*
 * No-op listener for title changes, finished page loads and load errors, so a subclass overrides
 * only the callbacks it needs.
 */
package com.pelvotia.base.widget.WebView;

/**
 * Empty NWebView.WebViewListener; override what is needed.
 */
public class SimpleWebViewListener implements NWebView.WebViewListener {

    @Override
    public void onTitleChange(String title) {

    }

    @Override
    public void onPageLoadFinished(String url) {

    }

    @Override
    public void onLoadError(int errorCode, String description, String failingUrl) {

    }
}
