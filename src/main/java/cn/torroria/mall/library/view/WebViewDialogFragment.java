package cn.torroria.mall.library.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * A full-screen dialog that shows a web page under a toolbar with its title; back goes back in
 * the page's history first.
 */
public class WebViewDialogFragment extends DialogFragment {
    public static final String TAG = WebViewDialogFragment.class.getSimpleName();
    protected static final String KEY_URL = "KEY_URL";
    protected static final String KEY_TITLE = "KEY_TITLE";

    protected WebView mWebView;
    protected SimpleToolBar mToolbar;

    public static WebViewDialogFragment newInstance(String url, String title) {
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        fragment.setArguments(args(url, title));
        return fragment;
    }

    protected static Bundle args(String url, String title) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_TITLE, title);
        return args;
    }

    protected String getUrl() {
        return getArguments() == null ? null : getArguments().getString(KEY_URL);
    }

    protected String getTitle() {
        return getArguments() == null ? "" : getArguments().getString(KEY_TITLE, "");
    }

    /**
     * Called once the page view exists, e.g. to add a JavaScript bridge.
     */
    protected void onWebViewCreated(WebView webView) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mToolbar = new SimpleToolBar(getActivity());
        mToolbar.setBackgroundColor(MallConfig.get().getToolbarBgColor());
        mToolbar.backMode(this, getTitle());
        mToolbar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(android.widget.TextView tvLeft) {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        root.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWebView = new WebView(getActivity());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (getTitle().isEmpty() && title != null) mToolbar.centerText(title);
            }
        });
        onWebViewCreated(mWebView);
        root.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(android.content.DialogInterface d, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                        && mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
                return false;
            }
        });
        String url = getUrl();
        if (url != null) mWebView.loadUrl(url);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
