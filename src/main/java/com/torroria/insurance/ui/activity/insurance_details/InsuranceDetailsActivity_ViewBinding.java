/*
 * Binds the details activity's views by id from a root view and puts debounced click listeners on
 * the see and save views, which forward to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. Each findRequired lookup carries a field description that is
 * used in the error raised when a view is missing or has the wrong type. unbind undoes all of it.
 */
package com.torroria.insurance.ui.activity.insurance_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.insurance.R;

public class InsuranceDetailsActivity_ViewBinding implements Unbinder {
  private InsuranceDetailsActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields are cleared.
   */
  private View tvSeeView;

  private View tvSaveView;

  @UiThread
  public InsuranceDetailsActivity_ViewBinding(InsuranceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceDetailsActivity_ViewBinding(final InsuranceDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Looked up once, then cast for the field and reused for the listener; the
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onViewClicked'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    tvSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPolicyNo = Utils.findRequiredViewAsType(source, R.id.tvPolicyNo, "field 'tvPolicyNo'", TextView.class);
    target.tvCoverage = Utils.findRequiredViewAsType(source, R.id.tvCoverage, "field 'tvCoverage'", TextView.class);
    target.tvPolicyState = Utils.findRequiredViewAsType(source, R.id.tvPolicyState, "field 'tvPolicyState'", TextView.class);
    target.tvInsuranceParent = Utils.findRequiredViewAsType(source, R.id.tvInsuranceParent, "field 'tvInsuranceParent'", TextView.class);
    target.ivInsuranceChildren = Utils.findRequiredViewAsType(source, R.id.ivInsuranceChildren, "field 'ivInsuranceChildren'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceDetailsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rv = null;
    target.tvSee = null;
    target.tvSave = null;
    target.tvPolicyNo = null;
    target.tvCoverage = null;
    target.tvPolicyState = null;
    target.tvInsuranceParent = null;
    target.ivInsuranceChildren = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    tvSeeView.setOnClickListener(null);
    tvSeeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
