package com.torroria.common.ui.broswer.callback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.pelvotia.base.widget.WebView.NChromeClientListener;

/**
 * Default page callbacks of the app's web views: tel:/mailto:/sms: links open the phone's dialler
 * or mail app instead of loading, and downloads are handed to the browser. Subclasses override
 * onPageFinished / onProgressChanged (calling super) for their progress bar and back button.
 */
public class PageProgressCallBackImpl implements NChromeClientListener.PageProgressCallBack {
    protected Activity mHost;

    public PageProgressCallBackImpl(Activity host) {
        mHost = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) return false;
        if (url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("sms:")) {
            String action = url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_SENDTO;
            return startSafely(new Intent(action, Uri.parse(url)));
        }
        if (!url.startsWith("http") && !url.startsWith("file:") && !url.startsWith("javascript:")
                && !url.startsWith("about:") && !url.startsWith("data:")) {
            // app links (weixin://, alipays://...)
            startSafely(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return false;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (url != null) startSafely(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private boolean startSafely(Intent intent) {
        if (mHost == null) return false;
        try {
            mHost.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
