/*
 * Attaches ICBCApplyStep2Fragment's three view fields to views found by id in the inflated layout,
 * and clears them in unbind. The toolbar id comes from the wallet module's R and the title id from
 * the base module's R.
 */
package com.torroria.ylgj.ui.icbc;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;

public class ICBCApplyStep2Fragment_ViewBinding implements Unbinder {
  private ICBCApplyStep2Fragment target;

  public ICBCApplyStep2Fragment_ViewBinding(ICBCApplyStep2Fragment target, View source) {
    this.target = target;

    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.simpleToolBar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'simpleToolBar'", SimpleToolBar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, com.pelvotia.base.R.id.title, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ICBCApplyStep2Fragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgree = null;
    target.simpleToolBar = null;
    target.relativeLayout = null;
  }
}
