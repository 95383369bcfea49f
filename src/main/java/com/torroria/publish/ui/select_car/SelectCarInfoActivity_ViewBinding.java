/*
 * Binds SelectCarInfoActivity's views: it looks up the top bar and both RecyclerViews by id into
 * the activity's fields, and routes clicks on tvOk to onViewClicked through a debouncing listener.
 * The one-argument constructor binds against the window's decor view. unbind clears those fields
 * and the click listener, and calling it a second time throws IllegalStateException.
 */
package com.torroria.publish.ui.select_car;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.publish.R;

public class SelectCarInfoActivity_ViewBinding implements Unbinder {
  private SelectCarInfoActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View viewTvOk;

  public SelectCarInfoActivity_ViewBinding(SelectCarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarInfoActivity_ViewBinding(final SelectCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.rcvCarType = Utils.findRequiredViewAsType(source, R.id.rcv_car_type, "field 'rcvCarType'", RecyclerView.class);
    target.rcvCarLength = Utils.findRequiredViewAsType(source, R.id.rcv_car_length, "field 'rcvCarLength'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'onViewClicked'");
    viewTvOk = view;
    // Debouncing drops rapid repeat taps, so a double tap does not post two Results.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarInfoActivity target = this.target;
    // target is nulled right after this check, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvCarType = null;
    target.rcvCarLength = null;

    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
