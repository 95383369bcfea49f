/*
 * Fills the toolbar, tab layout and view pager fields of MyOrderDialogFragment from a given root
 * view, and clears them again on unbind. No click listeners are installed here.
 */
package com.torroria.ylgj.android.orders;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class MyOrderDialogFragment_ViewBinding implements Unbinder {
  private MyOrderDialogFragment target;

  public MyOrderDialogFragment_ViewBinding(MyOrderDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, so afterCreate can use
    // these fields without null checks.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderDialogFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
