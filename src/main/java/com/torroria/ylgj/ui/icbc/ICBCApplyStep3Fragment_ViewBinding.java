/*
 * Attaches ICBCApplyStep3Fragment's eight view fields to views found by id in the inflated layout,
 * and clears them in unbind. The step rows and tv_agree use the app's R; the dots and toolbar use
 * the wallet module's R; the title layout uses the base module's R.
 */
package com.torroria.ylgj.ui.icbc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;

public class ICBCApplyStep3Fragment_ViewBinding implements Unbinder {
  private ICBCApplyStep3Fragment target;

  public ICBCApplyStep3Fragment_ViewBinding(ICBCApplyStep3Fragment target, View source) {
    this.target = target;

    target.ll_step_1 = Utils.findRequiredViewAsType(source, R.id.ll_step_1, "field 'll_step_1'", LinearLayout.class);
    target.ll_step_2 = Utils.findRequiredViewAsType(source, R.id.ll_step_2, "field 'll_step_2'", LinearLayout.class);
    target.ll_step_3 = Utils.findRequiredViewAsType(source, R.id.ll_step_3, "field 'll_step_3'", LinearLayout.class);
    // The dots are looked up with findRequiredView, which does no type check, because the fragment
    // holds them only as plain View.
    target.dot_1 = Utils.findRequiredView(source, cn.torroria.wallet.R.id.dot_1, "field 'dot_1'");
    target.dot_2 = Utils.findRequiredView(source, cn.torroria.wallet.R.id.dot_2, "field 'dot_2'");
    target.simpleToolBar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'simpleToolBar'", SimpleToolBar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, com.pelvotia.base.R.id.title, "field 'relativeLayout'", RelativeLayout.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
  }

  @Override
  public void unbind() {
    ICBCApplyStep3Fragment target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_step_1 = null;
    target.ll_step_2 = null;
    target.ll_step_3 = null;
    target.dot_1 = null;
    target.dot_2 = null;
    target.simpleToolBar = null;
    target.relativeLayout = null;
    target.tv_agree = null;
  }
}
