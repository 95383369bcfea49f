/*
 * Binds CancellationCompleteDialogFragment's toolbar and confirm view from source into its fields
 * and sends debounced taps on the confirm view to onViewClicked, which emits the completion event.
 * unbind may run only once: it clears the target first, nulls the fields and detaches the listener
 * so the view no longer holds the fragment.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class CancellationCompleteDialogFragment_ViewBinding implements Unbinder {
  private CancellationCompleteDialogFragment target;

  /**
   * Held separately so unbind can still remove the listener after tvMakesure is nulled.
   */
  private View tvMakesureView;

  public CancellationCompleteDialogFragment_ViewBinding(
      final CancellationCompleteDialogFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
    target.tvMakesure = Utils.castView(view, R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
    tvMakesureView = view;
    // The debounced listener drops a repeat tap that arrives before it re-enables, so a double tap
    // emits the event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationCompleteDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvMakesure = null;

    tvMakesureView.setOnClickListener(null);
    tvMakesureView = null;
  }
}
