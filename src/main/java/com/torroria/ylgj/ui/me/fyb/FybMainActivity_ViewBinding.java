/*
 * Assigns FybMainActivity's toolbar, tab layout and pager from its layout and clears them again in
 * unbind; nothing here takes a click listener. Every lookup is required, so a missing id or wrong
 * view type fails at bind time. A second unbind throws because target is already null.
 */
package com.torroria.ylgj.ui.me.fyb;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class FybMainActivity_ViewBinding implements Unbinder {
  private FybMainActivity target;

  public FybMainActivity_ViewBinding(FybMainActivity target) {
    // Uses the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FybMainActivity_ViewBinding(FybMainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tablayoutView = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tablayout_view, "field 'tablayoutView'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FybMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tablayoutView = null;
    target.vp = null;
  }
}
