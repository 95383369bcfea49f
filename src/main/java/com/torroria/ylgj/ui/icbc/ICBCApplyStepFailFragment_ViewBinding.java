/*
 * Fills the fragment's three view fields from the inflated source view, looking each up by id and
 * expected type so that a missing or wrongly typed view fails at bind time. unbind clears the
 * fields again and may run only once per binding, because the target reference is already null on
 * a second call.
 */
package com.torroria.ylgj.ui.icbc;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;

public class ICBCApplyStepFailFragment_ViewBinding implements Unbinder {
    private ICBCApplyStepFailFragment target;

    public ICBCApplyStepFailFragment_ViewBinding(ICBCApplyStepFailFragment target, View source) {
        this.target = target;

        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        // The toolbar id comes from the wallet module's R and the title id from the base module's
        // R, while tv_agree comes from the app's R.
        target.simpleToolBar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'simpleToolBar'", SimpleToolBar.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, com.pelvotia.base.R.id.title, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ICBCApplyStepFailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAgree = null;
        target.simpleToolBar = null;
        target.relativeLayout = null;
    }
}
