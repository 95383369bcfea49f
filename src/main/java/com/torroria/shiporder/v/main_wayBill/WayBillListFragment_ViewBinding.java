/*
 * Looks up the fragment's refresh layout, app bar, filter view and RecyclerView by id in the
 * inflated root, and assigns them to the fragment's fields. unbind clears them again.
 */
package com.torroria.shiporder.v.main_wayBill;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.pelvotia.base.widget.SRefreshLayout;
import com.torroria.shiporder.widget.FilterShipOrderView;

public class WayBillListFragment_ViewBinding implements Unbinder {
  private WayBillListFragment target;

  public WayBillListFragment_ViewBinding(WayBillListFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The ids come from several
    // modules' R classes, so each one must be present in the inflated layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.filterView = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.filterView, "field 'filterView'", FilterShipOrderView.class);
    target.rv = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WayBillListFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means that no view is reached through the fragment after unbind.
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.filterView = null;
    target.rv = null;
  }
}
