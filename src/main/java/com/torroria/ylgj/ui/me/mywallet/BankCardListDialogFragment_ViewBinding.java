/*
 * Looks up the bank-card list dialog's toolbar, RecyclerView and state layout in source and stores
 * them in the fragment's fields, taking ids from both the wallet and common resource classes. Each
 * lookup is required and fails with its field description when the id is absent. unbind nulls the
 * fields once, and a second call throws.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class BankCardListDialogFragment_ViewBinding implements Unbinder {
  private BankCardListDialogFragment target;

  public BankCardListDialogFragment_ViewBinding(BankCardListDialogFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    BankCardListDialogFragment target = this.target;
    // Clearing target first makes any later unbind fail instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.stateLayout = null;
  }
}
