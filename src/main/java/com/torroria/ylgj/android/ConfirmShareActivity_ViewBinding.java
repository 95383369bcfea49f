/*
 * Binds the share button and toolbar of ConfirmShareActivity and routes share-button taps to
 * onViewClicked, undoing both on unbind.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;

public class ConfirmShareActivity_ViewBinding implements Unbinder {
  private ConfirmShareActivity target;

  /**
   * Kept so unbind can detach the click listener from the share button.
   */
  private View shareClickView;

  public ConfirmShareActivity_ViewBinding(ConfirmShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmShareActivity_ViewBinding(final ConfirmShareActivity target, View source) {
    this.target = target;

    View view;
    // The share button is found once and used both as the btShare field and as the click source.
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    shareClickView = view;
    // The debouncing listener drops rapid repeat taps before forwarding a single call to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.stToolbar = Utils.findRequiredViewAsType(source, R.id.st_toolbar, "field 'stToolbar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    ConfirmShareActivity target = this.target;
    // Calling unbind twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btShare = null;
    target.stToolbar = null;

    // Removing the listener drops its reference to the activity, so the binding does not keep the
    // finished screen alive.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
