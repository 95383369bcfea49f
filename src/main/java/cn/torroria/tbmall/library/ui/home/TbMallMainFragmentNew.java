package cn.torroria.tbmall.library.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * The mall's home page (H5 under the mall API base URL), with the mall's toolbar.
 */
public class TbMallMainFragmentNew extends Fragment {
    public static final String TAG = TbMallMainFragmentNew.class.getSimpleName();
    /** The home page under the mall API base URL. */
    public static final String HOME_PAGE = "page/index.html";

    private WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        SimpleToolBar toolbar = new SimpleToolBar(getContext());
        toolbar.setBackgroundColor(MallConfig.get().getToolbarBgColor());
        toolbar.setTextColor(MallConfig.get().getToolbarTextColor());
        toolbar.centerText("商城");
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWebView = new WebView(getContext());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        root.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mWebView.loadUrl(MallConfig.get().getApi() + HOME_PAGE);
        return root;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
