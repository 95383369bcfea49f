/*
 * Fills FindTruckFragment's toolbar, tab layout and view pager fields from the inflated layout,
 * throwing if an id is missing or the view has the wrong type. unbind nulls those fields and
 * clears the target, so a second call throws.
 */
package com.torroria.ylgj.ui.findtruck;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class FindTruckFragment_ViewBinding implements Unbinder {
  private FindTruckFragment target;

  public FindTruckFragment_ViewBinding(FindTruckFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FindTruckFragment target = this.target;
    // The null target shows that unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTablayout = null;
    target.mViewpager = null;
  }
}
