/*
 * A Butter Knife binder for ICBCApplyStep1Fragment. The constructor finds six views in the
 * inflated layout by ID, drawing the IDs from several R classes, and writes them into the
 * fragment's package-private fields. unbind() clears those fields again, and only one unbind is
 * allowed per binder.
 */
package com.torroria.ylgj.ui.icbc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;

public class ICBCApplyStep1Fragment_ViewBinding implements Unbinder {
    private ICBCApplyStep1Fragment target;

    @UiThread
    public ICBCApplyStep1Fragment_ViewBinding(ICBCApplyStep1Fragment target, View source) {
        this.target = target;

        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        target.simpleToolBar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'simpleToolBar'", SimpleToolBar.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, com.pelvotia.base.R.id.title, "field 'relativeLayout'", RelativeLayout.class);
        target.ll_check = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.ll_check, "field 'll_check'", LinearLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, com.pelvotia.base.R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.tv_pdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tv_pdf'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ICBCApplyStep1Fragment target = this.target;
        // Clearing target first means a second unbind call fails here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAgree = null;
        target.simpleToolBar = null;
        target.relativeLayout = null;
        target.ll_check = null;
        target.checkbox = null;
        target.tv_pdf = null;
    }
}
