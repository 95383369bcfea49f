/*
 * Connects a WebView's page and file-chooser callbacks to the host activity. Page callbacks come
 * from one lazily built PageProgressCallBackImpl. An HTML file input opens the system content
 * picker through the host with REQUEST_FILE_CHOOSER. The FileChooser keeps the page's pending
 * callback until the host forwards the matching activity result, then answers it once with the
 * picked URIs, or with null on cancel.
 */
package com.torroria.common.ui.broswer.callback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelvotia.base.widget.WebView.NChromeClientListener;

/**
 * The client listener of the app's web views (NWebView.setWebViewClientListener): page callbacks
 * from PageProgressCallBackImpl, and a file chooser for &lt;input type="file"&gt; that opens the
 * phone's picker; the host passes its onActivityResult to getFileChooserCallBack().
 */
public class SimpleNChromeClientListener implements NChromeClientListener {
    /**
     * The request code that the chooser is started with; onActivityResult ignores any other code.
     */
    public static final int REQUEST_FILE_CHOOSER = 0x5f1e;

    protected Activity mHost;
    protected NChromeClientListener.PageProgressCallBack mPageProgressCallBack;
    protected NChromeClientListener.FileChooserCallBack mFileChooserCallBack;

    public SimpleNChromeClientListener(Activity host) {
        mHost = host;
    }

    @Override
    public NChromeClientListener.PageProgressCallBack getPageProgressCallBack() {
        // Built on first use, then the same instance is returned on every later call.
        if (mPageProgressCallBack == null) mPageProgressCallBack = new PageProgressCallBackImpl(mHost);
        return mPageProgressCallBack;
    }

    @Override
    public NChromeClientListener.FileChooserCallBack getFileChooserCallBack() {
        // Kept as one instance because the pending callback lives inside it; the host must forward
        // its result to this same object.
        if (mFileChooserCallBack == null) mFileChooserCallBack = new FileChooser();
        return mFileChooserCallBack;
    }

    private class FileChooser implements NChromeClientListener.FileChooserCallBack {
        /**
         * The page's callback that is waiting for files; null while no chooser is open.
         */
        private ValueCallback<Uri[]> mCallback;

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // A request still pending is answered with no files before the new one replaces it, so
            // the earlier input is not left waiting.
            if (mCallback != null) mCallback.onReceiveValue(null);
            mCallback = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
                    && fileChooserParams.getAcceptTypes().length > 0
                    && fileChooserParams.getAcceptTypes()[0] != null
                    && !fileChooserParams.getAcceptTypes()[0].isEmpty()) {
                intent.setType(fileChooserParams.getAcceptTypes()[0]);
            }
            try {
                mHost.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_FILE_CHOOSER);
                return true;
            } catch (ActivityNotFoundException | NullPointerException e) {
                mCallback = null;
                return false;
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Other request codes, and results arriving with nothing pending, fall through
            // untouched.
            if (requestCode != REQUEST_FILE_CHOOSER || mCallback == null) return;
            Uri[] result = null;
            // A cancelled pick or a result with no data leaves result null, which tells the page
            // nothing was chosen.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Several picked files arrive as ClipData; a single file arrives in getData().
                if (data.getClipData() != null) {
                    result = new Uri[data.getClipData().getItemCount()];
                    for (int i = 0; i < result.length; i++) result[i] = data.getClipData().getItemAt(i).getUri();
                } else if (data.getData() != null) {
                    result = new Uri[]{data.getData()};
                }
            }
            // Answered exactly once, then cleared so a late duplicate result is ignored.
            mCallback.onReceiveValue(result);
            mCallback = null;
        }
    }
}
