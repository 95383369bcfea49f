/*
 * Binds the activity's view fields to views in its layout and clears them again on unbind. Every
 * lookup is required, so a layout that lacks one of the ids fails at bind time with a message
 * naming the field.
 */
package com.torroria.ylgj.ui.qyt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QytWalletInfoActivity_ViewBinding implements Unbinder {
  private QytWalletInfoActivity target;

  public QytWalletInfoActivity_ViewBinding(QytWalletInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public QytWalletInfoActivity_ViewBinding(QytWalletInfoActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.smart_fresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvPayRecyclerView = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.recyclerview_pay_details, "field 'rvPayRecyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_wallet_header, "field 'header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QytWalletInfoActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tv_balance = null;
    target.refreshLayout = null;
    target.rvPayRecyclerView = null;
    target.header = null;
  }
}
