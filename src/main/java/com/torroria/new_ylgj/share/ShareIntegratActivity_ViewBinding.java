/*
 * Binds a ShareIntegratActivity's toolbar and web view into its fields, looking them up under a
 * given root view or, by default, under the window's decor view. unbind releases both fields, and
 * it can run only once.
 */
package com.torroria.new_ylgj.share;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ShareIntegratActivity_ViewBinding implements Unbinder {
  private ShareIntegratActivity target;

  public ShareIntegratActivity_ViewBinding(ShareIntegratActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareIntegratActivity_ViewBinding(ShareIntegratActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    // Each lookup fails at once if the view is missing or of another type, so the layout must hold
    // both ids.
    target.integralWebview = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.wb_share_webview, "field 'integralWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    ShareIntegratActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.integralWebview = null;
  }
}
