/*
 * Finds the activity's toolbar, map view, location text, phone text and summary layout by id and
 * stores them in its fields, then clears those fields on unbind. Every lookup is required, so a
 * missing view or a view of the wrong type fails at binding time. The ids come from two different
 * R classes.
 */
package com.torroria.ylgj.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.MapView;

public class CarrierRealTimeLocationActivity_ViewBinding implements Unbinder {
  private CarrierRealTimeLocationActivity target;

  public CarrierRealTimeLocationActivity_ViewBinding(CarrierRealTimeLocationActivity target) {
    // With only the activity given, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CarrierRealTimeLocationActivity_ViewBinding(CarrierRealTimeLocationActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mapview, "field 'mMapView'", MapView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mLlSummary = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_summary, "field 'mLlSummary'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarrierRealTimeLocationActivity target = this.target;
    // Unbinding works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMapView = null;
    target.mTvLocation = null;
    target.mTvPhone = null;
    target.mLlSummary = null;
  }
}
