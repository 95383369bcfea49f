/*
 * Looks up the toolbar, web view and progress bar under a root view and stores them in a
 * CommWebViewActivity's fields, then clears those fields again on unbind().
 */
package com.torroria.ylgj.ui;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.widget.WebView.NWebView;
import com.torroria.citypicker.R;

public class CommWebViewActivity_ViewBinding implements Unbinder {
  private CommWebViewActivity target;

  public CommWebViewActivity_ViewBinding(CommWebViewActivity target) {
    // With no root given, the whole window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CommWebViewActivity_ViewBinding(CommWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.web_view, "field 'mWebView'", NWebView.class);
    target.mProBar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.web_view_progress_bar, "field 'mProBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CommWebViewActivity target = this.target;
    // A second unbind() throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWebView = null;
    target.mProBar = null;
  }
}
