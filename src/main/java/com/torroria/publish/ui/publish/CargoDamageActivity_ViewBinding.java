/*
 * Looks up CargoDamageActivity's views by id, stores them in its fields and attaches a click
 * handler that forwards to onClickView. unbind reverses this so the binding no longer holds the
 * activity's views.
 */
package com.torroria.publish.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.publish.R;

public class CargoDamageActivity_ViewBinding implements Unbinder {
  private CargoDamageActivity target;

  /**
   * Kept so that unbind can detach the listener, which holds a reference to the activity.
   */
  private View tvScanTakeInsuranceNeedKnowView;

  public CargoDamageActivity_ViewBinding(CargoDamageActivity target) {
    // Uses the window's decor view as the root for every lookup, so it must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CargoDamageActivity_ViewBinding(final CargoDamageActivity target, View source) {
    this.target = target;

    View view;
    target.mRvInsuranceExplain = Utils.findRequiredViewAsType(source, R.id.rv_insurance_explain, "field 'mRvInsuranceExplain'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.tvScanTakeInsuranceNeedKnow, "method 'onClickView'");
    tvScanTakeInsuranceNeedKnowView = view;
    // The debouncing listener suppresses repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    CargoDamageActivity target = this.target;
    // Clearing target first makes a second call to unbind fail here instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvInsuranceExplain = null;
    target.mToolBar = null;

    tvScanTakeInsuranceNeedKnowView.setOnClickListener(null);
    tvScanTakeInsuranceNeedKnowView = null;
  }
}
