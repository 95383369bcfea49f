/*
 * Binds QytAddoilDetalisActivity's toolbar, month label and list by id, checking each view's type,
 * and clears them in unbind. The one-argument constructor searches the window's decor view. A
 * second unbind throws.
 */
package com.torroria.ylgj.ui.qyt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class QytAddoilDetalisActivity_ViewBinding implements Unbinder {
  private QytAddoilDetalisActivity target;

  @UiThread
  public QytAddoilDetalisActivity_ViewBinding(QytAddoilDetalisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QytAddoilDetalisActivity_ViewBinding(QytAddoilDetalisActivity target, View source) {
    this.target = target;

    // Ids come from two R classes. The list field maps to the id recyclerview_pay_details, whose
    // name differs from the field's.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.tv_month = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_month, "field 'tv_month'", TextView.class);
    target.rvPayRecyclerView = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.recyclerview_pay_details, "field 'rvPayRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QytAddoilDetalisActivity target = this.target;
    // The first unbind nulls target, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tv_month = null;
    target.rvPayRecyclerView = null;
  }
}
