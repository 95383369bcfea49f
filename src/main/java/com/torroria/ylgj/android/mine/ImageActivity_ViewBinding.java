/*
 * Binds ImageActivity's toolbar and image fields to views found under a source view, and nulls
 * them again on unbind, so each instance serves one bind/unbind cycle.
 */
package com.torroria.ylgj.android.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ImageActivity_ViewBinding implements Unbinder {
    private ImageActivity target;

    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target) {
        // The decor view is used as the source so lookups cover the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the view is absent or of another
        // type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.image = Utils.findRequiredViewAsType(source, com.pelvotia.base.R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.image = null;
    }
}
