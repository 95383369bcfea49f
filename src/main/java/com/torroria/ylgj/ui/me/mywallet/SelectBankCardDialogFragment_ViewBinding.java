/*
 * Binds the bank-card picker's toolbar, RecyclerView, state layout and picture area from the
 * inflated layout, using ids from three R classes; a missing or wrongly typed view makes the
 * required lookup throw. None of these views gets a click listener here, so unbind only clears the
 * target reference and nulls the four fields, and it throws if called a second time.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class SelectBankCardDialogFragment_ViewBinding implements Unbinder {
  private SelectBankCardDialogFragment target;

  public SelectBankCardDialogFragment_ViewBinding(SelectBankCardDialogFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.picturesDisplay = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.picturesDisplay, "field 'picturesDisplay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectBankCardDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.stateLayout = null;
    target.picturesDisplay = null;
  }
}
