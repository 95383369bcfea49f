/*
 * Looks up the tab strip, shadow view and pager inside a FreightCollectRecordFragment's inflated
 * view and stores them in its fields; unbind nulls them again. Each lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
package com.torroria.modulecollectioncharges.ui.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroria.modulecollectioncharges.R;

public class FreightCollectRecordFragment_ViewBinding implements Unbinder {
  private FreightCollectRecordFragment target;

  @UiThread
  public FreightCollectRecordFragment_ViewBinding(FreightCollectRecordFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightCollectRecordFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.shadowView = null;
    target.viewPager = null;
  }
}
