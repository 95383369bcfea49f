/*
 * Binds SearchOrderResultActivity's toolbar, list, refresh layout and state layout to views found
 * under a root view. The one-argument constructor uses the activity window's decor view as that
 * root. unbind nulls the four fields, and a second call throws IllegalStateException.
 */
package com.torroria.ylgj.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchOrderResultActivity_ViewBinding implements Unbinder {
  private SearchOrderResultActivity target;

  @UiThread
  public SearchOrderResultActivity_ViewBinding(SearchOrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderResultActivity_ViewBinding(SearchOrderResultActivity target, View source) {
    this.target = target;

    // toolbar and capaLayout resolve through the imported R, the others through
    // com.torroria.android.ylgj.R. Each lookup throws if the view is missing or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.fresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.capaLayout = Utils.findRequiredViewAsType(source, R.id.capaLayout, "field 'capaLayout'", CapaLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderResultActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.capaLayout = null;
  }
}
