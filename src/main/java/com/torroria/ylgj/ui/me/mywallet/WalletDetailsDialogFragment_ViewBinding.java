/*
 * Binds WalletDetailsDialogFragment's toolbar, list, refresh layout, state layout and refresh
 * header from the inflated view, throwing at construction if any of them is missing or has the
 * wrong type. unbind clears the same fields and throws if called twice. No click listeners are set
 * here; item clicks are wired by the fragment through its adapter.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletDetailsDialogFragment_ViewBinding implements Unbinder {
  private WalletDetailsDialogFragment target;

  @UiThread
  public WalletDetailsDialogFragment_ViewBinding(WalletDetailsDialogFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.mhHeader = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mh_header, "field 'mhHeader'", MaterialHeader.class);
  }

  @Override
  public void unbind() {
    WalletDetailsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.mhHeader = null;
  }
}
