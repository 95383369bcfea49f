/*
 * Binds MyoperatorActivity's toolbar, state layout and operator list to their views with
 * ButterKnife, and unbind clears these fields again.
 */
package com.torroria.ylgj.android;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class MyoperatorActivity_ViewBinding implements Unbinder {
  private MyoperatorActivity target;

  public MyoperatorActivity_ViewBinding(MyoperatorActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyoperatorActivity_ViewBinding(MyoperatorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'mStateLayout'", CapaLayout.class);
    target.mRvOperator = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rvOperator, "field 'mRvOperator'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyoperatorActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mStateLayout = null;
    target.mRvOperator = null;
  }
}
