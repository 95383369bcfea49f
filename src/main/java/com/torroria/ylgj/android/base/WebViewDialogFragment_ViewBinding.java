/*
 * Finds the four view fields of WebViewDialogFragment in the inflated layout and assigns them,
 * failing at once if a required id is missing or has the wrong type; unbind clears them. The
 * button id comes from a different R class than the other three.
 */
package com.torroria.ylgj.android.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class WebViewDialogFragment_ViewBinding implements Unbinder {
  private WebViewDialogFragment target;

  public WebViewDialogFragment_ViewBinding(WebViewDialogFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mWv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWv'", WebView.class);
    target.srlCommon = Utils.findRequiredViewAsType(source, R.id.srl_common, "field 'srlCommon'", SwipeRefreshLayout.class);
    target.tvApply = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.fragment_dialog_webview_button, "field 'tvApply'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewDialogFragment target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are nulled so this
    // binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mWv = null;
    target.srlCommon = null;
    target.tvApply = null;
  }
}
