/*
 * Finds the toolbar and WebView of ApplyH5Activity in its window and assigns them to the
 * activity's fields; unbind nulls them again. A missing id or a view of another type makes
 * findRequiredViewAsType throw during bind, so the layout must keep both ids.
 */
package com.torroria.ylgj.ui.me.applybalance.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ApplyH5Activity_ViewBinding implements Unbinder {
    private ApplyH5Activity target;

    public ApplyH5Activity_ViewBinding(ApplyH5Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyH5Activity_ViewBinding(ApplyH5Activity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
        target.mWebViewActApplyH5 = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.webView_act_apply_h5, "field 'mWebViewActApplyH5'", WebView.class);
    }

    @Override
    public void unbind() {
        ApplyH5Activity target = this.target;
        // Clearing target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mWebViewActApplyH5 = null;
    }
}
