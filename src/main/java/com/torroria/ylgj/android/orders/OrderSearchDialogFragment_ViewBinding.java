/*
 * Butter Knife-style binder that looks up the fragment's five views in the inflated source by id
 * and assigns them to its package-private fields, taking ids from several R classes. unbind clears
 * those fields again.
 */
package com.torroria.ylgj.android.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderSearchDialogFragment_ViewBinding implements Unbinder {
  private OrderSearchDialogFragment target;

  @UiThread
  public OrderSearchDialogFragment_ViewBinding(OrderSearchDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so a layout change breaks at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mhHeader = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mh_header, "field 'mhHeader'", MaterialHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchDialogFragment target = this.target;
    // A second unbind call throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stateLayout = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.mhHeader = null;
  }
}
