/*
 * Binds PermissionDocActivity's toolbar and web view fields from a source view and clears them on
 * unbind. Once they are cleared, the activity's null checks in onPause and onDestroy skip the web
 * view calls.
 */
package com.torroria.ylgj.android.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.widget.WebView.NWebView;

public class PermissionDocActivity_ViewBinding implements Unbinder {
    private PermissionDocActivity target;

    @UiThread
    public PermissionDocActivity_ViewBinding(PermissionDocActivity target) {
        // Defaults the source to the activity's decor view, covering the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionDocActivity_ViewBinding(PermissionDocActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        // Throws at bind time if web_view is missing or is not an NWebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", NWebView.class);
    }

    @Override
    public void unbind() {
        PermissionDocActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mWebView = null;
    }
}
