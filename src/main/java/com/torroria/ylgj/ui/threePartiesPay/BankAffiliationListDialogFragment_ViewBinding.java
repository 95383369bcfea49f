/*
 * Binds the dialog's toolbar and list views from the given root and clears them on unbind. A
 * missing id fails at bind time, and a second unbind throws.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class BankAffiliationListDialogFragment_ViewBinding implements Unbinder {
  private BankAffiliationListDialogFragment target;

  public BankAffiliationListDialogFragment_ViewBinding(BankAffiliationListDialogFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankAffiliationListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no view references after unbind.
    target.toolbar = null;
    target.recyclerview = null;
  }
}
