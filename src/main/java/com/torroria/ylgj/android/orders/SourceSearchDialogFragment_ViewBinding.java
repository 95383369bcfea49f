/*
 * Connects the search fragment's view fields to views in its inflated layout and releases them
 * again. The constructor looks up each id under source and assigns the view with a type check,
 * throwing if a view is missing or has another type. unbind nulls the stored target and those
 * fields.
 */
package com.torroria.ylgj.android.orders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SourceSearchDialogFragment_ViewBinding implements Unbinder {
  private SourceSearchDialogFragment target;

  public SourceSearchDialogFragment_ViewBinding(SourceSearchDialogFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    // The ids come from three different R classes, so each view must exist in the layout under the
    // id of the package named on its line.
    target.mhHeader = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mh_header, "field 'mhHeader'", MaterialHeader.class);
  }

  @Override
  public void unbind() {
    SourceSearchDialogFragment target = this.target;
    // target is cleared on the first call, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.mhHeader = null;
  }
}
