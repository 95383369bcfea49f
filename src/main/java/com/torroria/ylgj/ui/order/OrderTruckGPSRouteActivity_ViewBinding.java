/*
 * Looks up the toolbar and map views of OrderTruckGPSRouteActivity and stores them in the
 * activity's fields, then clears those fields again in unbind.
 */
package com.torroria.ylgj.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.MapView;

public class OrderTruckGPSRouteActivity_ViewBinding implements Unbinder {
  private OrderTruckGPSRouteActivity target;

  public OrderTruckGPSRouteActivity_ViewBinding(OrderTruckGPSRouteActivity target) {
    // This form searches for the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderTruckGPSRouteActivity_ViewBinding(OrderTruckGPSRouteActivity target, View source) {
    this.target = target;

    // Required lookups: a missing view or a wrong type makes binding fail with a message naming
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
  }

  @Override
  public void unbind() {
    OrderTruckGPSRouteActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.map = null;
  }
}
