/*
 * Finds the activity's toolbar, tab layout and view pager in a root view and writes them into its
 * fields; unbind clears them again.
 */
package com.torroria.ylgj.android.myPolicy;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * Binds the three views that InsurancePolicyActivity reads. The toolbar and tab ids come from
 * cn.torroria.wallet.R, the pager id from the app's own R.
 */
public class InsurancePolicyActivity_ViewBinding implements Unbinder {
  private InsurancePolicyActivity target;

  @UiThread
  public InsurancePolicyActivity_ViewBinding(InsurancePolicyActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsurancePolicyActivity_ViewBinding(InsurancePolicyActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTableLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.viewPager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InsurancePolicyActivity target = this.target;
    // A second unbind is refused, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTableLayout = null;
    target.mViewpager = null;
  }
}
