/*
 * Binds TransportActivity's WebView and toolbar fields to views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity's window decor view
 * as that root. findRequiredViewAsType fails at once when an id is missing or refers to a view of
 * another type.
 */
package com.torroria.ylgj.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;

public class TransportActivity_ViewBinding implements Unbinder {
    private TransportActivity target;

    public TransportActivity_ViewBinding(TransportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransportActivity_ViewBinding(TransportActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id._wv_main, "field 'mWebView'", WebView.class);
        // The toolbar id comes from a different R class than the WebView id.
        target.toolbar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    }

    @Override
    public void unbind() {
        TransportActivity target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.toolbar = null;
    }
}
