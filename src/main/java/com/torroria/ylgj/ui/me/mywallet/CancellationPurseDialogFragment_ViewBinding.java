/*
 * Wires the cancellation dialog's fields to views found in the inflated layout and routes the
 * close button's clicks to onViewClicked, then undoes both in unbind. Each lookup is required, so
 * a layout missing any of these ids fails in the constructor rather than later.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class CancellationPurseDialogFragment_ViewBinding implements Unbinder {
  private CancellationPurseDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View tvCloseView;

  public CancellationPurseDialogFragment_ViewBinding(
      final CancellationPurseDialogFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // which keeps one gesture from triggering onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    CancellationPurseDialogFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvClose = null;
    target.tvReason = null;
    target.tvTips = null;
    target.recyclerview = null;
    target.stateLayout = null;

    // Clearing the listener drops its reference to the fragment, which the anonymous class
    // captured as target.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
