/*
 * Fills FreightCollectRecordListFragment's refresh layout and RecyclerView from its inflated view,
 * and fails at bind time if either id is absent from the layout. unbind nulls both fields again.
 */
package com.torroria.modulecollectioncharges.ui.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotia.base.widget.SRefreshLayout;
import com.torroria.modulecollectioncharges.R;

public class FreightCollectRecordListFragment_ViewBinding implements Unbinder {
  private FreightCollectRecordListFragment target;

  @UiThread
  public FreightCollectRecordListFragment_ViewBinding(FreightCollectRecordListFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightCollectRecordListFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
  }
}
