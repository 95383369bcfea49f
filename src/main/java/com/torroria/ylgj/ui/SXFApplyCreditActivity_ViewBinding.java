/*
 * Binds SXFApplyCreditActivity's toolbar, title, status text and two apply buttons by id into its
 * fields, and sends clicks on both buttons to target.onViewClicked through debouncing listeners.
 * unbind clears those fields and listeners and may be called only once.
 */
package com.torroria.ylgj.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class SXFApplyCreditActivity_ViewBinding implements Unbinder {
  private SXFApplyCreditActivity target;

  private View applyNowView;

  private View applyNow1View;

  public SXFApplyCreditActivity_ViewBinding(SXFApplyCreditActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SXFApplyCreditActivity_ViewBinding(final SXFApplyCreditActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing or has the wrong type, the lookup fails with a message naming the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.apply_now, "field 'applyNow' and method 'onViewClicked'");
    target.applyNow = Utils.castView(view, com.torroria.android.ylgj.R.id.apply_now, "field 'applyNow'", TextView.class);
    applyNowView = view;
    // The debouncing listener ignores rapid repeated taps, so one press leads to one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.apply_now_1, "field 'applyNow1' and method 'onViewClicked'");
    target.applyNow1 = Utils.castView(view, com.torroria.android.ylgj.R.id.apply_now_1, "field 'applyNow1'", TextView.class);
    applyNow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, com.pelvotia.base.R.id.title, "field 'title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SXFApplyCreditActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.applyNow = null;
    target.applyNow1 = null;
    target.tvStatus = null;
    target.title = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    applyNowView.setOnClickListener(null);
    applyNowView = null;
    applyNow1View.setOnClickListener(null);
    applyNow1View = null;
  }
}
