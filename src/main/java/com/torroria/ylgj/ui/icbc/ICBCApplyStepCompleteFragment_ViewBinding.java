/*
 * Attaches ICBCApplyStepCompleteFragment's seven view fields to views found by id in the inflated
 * layout, and clears them in unbind. R is imported from the wallet module here, so the toolbar and
 * progress ids come from it. The four text views name the app's R in full, and the title layout
 * names the base module's R.
 */
package com.torroria.ylgj.ui.icbc;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.ylgj.view.ICBCCanUseCreditProgress;

public class ICBCApplyStepCompleteFragment_ViewBinding implements Unbinder {
  private ICBCApplyStepCompleteFragment target;

  public ICBCApplyStepCompleteFragment_ViewBinding(ICBCApplyStepCompleteFragment target,
      View source) {
    this.target = target;

    target.simpleToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'simpleToolBar'", SimpleToolBar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, com.pelvotia.base.R.id.title, "field 'relativeLayout'", RelativeLayout.class);
    // findRequiredViewAsType fails if the view is missing or is not an ICBCCanUseCreditProgress,
    // so the layout must provide that custom view at this id.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ICBCCanUseCreditProgress.class);
    target.tv_current = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_max = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_max, "field 'tv_max'", TextView.class);
    target.tv_bond = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_bond, "field 'tv_bond'", TextView.class);
    target.tv_apply_cash = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_apply_cash, "field 'tv_apply_cash'", TextView.class);
  }

  @Override
  public void unbind() {
    ICBCApplyStepCompleteFragment target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleToolBar = null;
    target.relativeLayout = null;
    target.progress = null;
    target.tv_current = null;
    target.tv_max = null;
    target.tv_bond = null;
    target.tv_apply_cash = null;
  }
}
