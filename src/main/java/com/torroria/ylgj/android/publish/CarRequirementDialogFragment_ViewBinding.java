/*
 * Fills the fragment's two RecyclerView fields and its toolbar field from the inflated root view,
 * and unbind sets all three back to null.
 */
package com.torroria.ylgj.android.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * Views are looked up by ids from cn.torroria.wallet.R. A missing view or a wrong type throws in the
 * constructor.
 */
public class CarRequirementDialogFragment_ViewBinding implements Unbinder {
  private CarRequirementDialogFragment target;

  public CarRequirementDialogFragment_ViewBinding(CarRequirementDialogFragment target,
      View source) {
    this.target = target;

    target.mRcvCarType = Utils.findRequiredViewAsType(source, R.id.rcv_car_type, "field 'mRcvCarType'", RecyclerView.class);
    target.mRcvCarLength = Utils.findRequiredViewAsType(source, R.id.rcv_car_length, "field 'mRcvCarLength'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    CarRequirementDialogFragment target = this.target;
    // target is cleared on the first unbind, so a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvCarType = null;
    target.mRcvCarLength = null;
    target.mToolbar = null;
  }
}
