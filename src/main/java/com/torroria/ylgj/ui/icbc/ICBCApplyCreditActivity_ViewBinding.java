/*
 * Binds the activity's container, two tab buttons, toolbar and state layout to its fields by view
 * id, and clears those fields on unbind. The one-argument constructor searches the activity
 * window's decor view. findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.torroria.ylgj.ui.icbc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class ICBCApplyCreditActivity_ViewBinding implements Unbinder {
  private ICBCApplyCreditActivity target;

  public ICBCApplyCreditActivity_ViewBinding(ICBCApplyCreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ICBCApplyCreditActivity_ViewBinding(ICBCApplyCreditActivity target, View source) {
    this.target = target;

    // The ids come from several modules' R classes, so each lookup names its own R.
    target.contanier = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'contanier'", FrameLayout.class);
    target.rbHome = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbBack = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rb_back, "field 'rbBack'", RadioButton.class);
    target.simpleToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'simpleToolBar'", SimpleToolBar.class);
    target.statelayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'statelayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    ICBCApplyCreditActivity target = this.target;
    // unbind may run only once; the second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contanier = null;
    target.rbHome = null;
    target.rbBack = null;
    target.simpleToolBar = null;
    target.statelayout = null;
  }
}
