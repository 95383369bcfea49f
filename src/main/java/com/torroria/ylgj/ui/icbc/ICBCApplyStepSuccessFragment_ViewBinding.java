/*
 * Binds the success fragment's toolbar, title bar and call_now views from the source view by id
 * and expected type, so a missing view fails when the binding is made. unbind nulls the three
 * fields once, and a second call throws IllegalStateException.
 */
package com.torroria.ylgj.ui.icbc;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * R here is cn.torroria.wallet.R, so toolbar resolves from that module. title comes from the base
 * module and call_now from the app module.
 */
public class ICBCApplyStepSuccessFragment_ViewBinding implements Unbinder {
    private ICBCApplyStepSuccessFragment target;

    public ICBCApplyStepSuccessFragment_ViewBinding(ICBCApplyStepSuccessFragment target, View source) {
        this.target = target;

        target.simpleToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'simpleToolBar'", SimpleToolBar.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, com.pelvotia.base.R.id.title, "field 'relativeLayout'", RelativeLayout.class);
        target.call_now = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.call_now, "field 'call_now'", TextView.class);
    }

    @Override
    public void unbind() {
        ICBCApplyStepSuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind sees null and throws
        // instead of nulling fields on a fragment that was already released.
        this.target = null;

        target.simpleToolBar = null;
        target.relativeLayout = null;
        target.call_now = null;
    }
}
