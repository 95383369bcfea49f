/*
 * Assigns each view of ICBCLoanListFragment from a source view passed in by the caller, and unbind
 * nulls the same fields again. The title id comes from the imported base R, state_layout from the
 * common R, and the rest from the ylgj R. Each lookup is required, so the fragment's layout must
 * contain every id with the stated view type.
 */
package com.torroria.ylgj.ui.icbc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvotia.base.R;

public class ICBCLoanListFragment_ViewBinding implements Unbinder {
  private ICBCLoanListFragment target;

  /**
   * There is no one-argument constructor here; the caller must supply the inflated fragment view
   * as source.
   */
  public ICBCLoanListFragment_ViewBinding(ICBCLoanListFragment target, View source) {
    this.target = target;

    // The field relativeLayout is bound to the title id, and the fragment hides this view in
    // afterCreate.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'relativeLayout'", RelativeLayout.class);
    target.tontentLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'tontentLayout'", CapaLayout.class);
    target.refreshTextView = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_refresh, "field 'refreshTextView'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.total, "field 'total'", TextView.class);
    target.total_amount = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.total_amount, "field 'total_amount'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The field recyclerView is bound to rv_loan_list, and the field smartRefreshLayout above is
    // bound to the id fresh.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_loan_list, "field 'recyclerView'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ICBCLoanListFragment target = this.target;
    // Calling unbind twice throws, because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.tontentLayout = null;
    target.refreshTextView = null;
    target.total = null;
    target.total_amount = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ll_no_data = null;
  }
}
