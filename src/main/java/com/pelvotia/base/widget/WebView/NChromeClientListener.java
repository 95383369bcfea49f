package com.pelvotia.base.widget.WebView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * What NWebView asks of its page: progress callbacks and, for &lt;input type=file&gt;, a file
 * chooser. Either may be null.
 */
public interface NChromeClientListener {

    PageProgressCallBack getPageProgressCallBack();

    FileChooserCallBack getFileChooserCallBack();

    /**
     * Page load progress; also the download handler of the page.
     */
    interface PageProgressCallBack extends DownloadListener {

        default void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        void onPageFinished(WebView view, String url);

        void onProgressChanged(WebView view, int progress);

        /**
         * True when the URL was handled here (e.g. tel: links) and must not load.
         */
        default boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

    /**
     * Lets the page pick files; the host passes its activity results on.
     */
    interface FileChooserCallBack {

        boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                  WebChromeClient.FileChooserParams fileChooserParams);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
