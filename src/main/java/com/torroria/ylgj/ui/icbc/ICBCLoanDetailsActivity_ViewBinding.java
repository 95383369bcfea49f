/*
 * Looks up each view of ICBCLoanDetailsActivity by id in a source view and assigns it to the
 * matching field, which is how the activity's view fields become non-null. unbind reverses this by
 * nulling every field and dropping the target. The ids come from three different R classes: the
 * imported wallet R for the toolbar, the common R for tv_time, and the ylgj R for the rest. So a
 * layout change has to keep each id under the R class named here.
 */
package com.torroria.ylgj.ui.icbc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ICBCLoanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses its null state to detect a second call.
   */
  private ICBCLoanDetailsActivity target;

  /**
   * Convenience constructor that searches the activity's window decor view, so the activity's
   * content must already be set or the required lookups fail.
   */
  public ICBCLoanDetailsActivity_ViewBinding(ICBCLoanDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ICBCLoanDetailsActivity_ViewBinding(ICBCLoanDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted field name appears in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.tv_repay_type = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_repay_type, "field 'tv_repay_type'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_ser_no = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_ser_no, "field 'tv_ser_no'", TextView.class);
    target.tv_loan_time = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_loan_time, "field 'tv_loan_time'", TextView.class);
    target.tv_loan_term = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_loan_term, "field 'tv_loan_term'", TextView.class);
    target.tv_loan_rate = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_loan_rate, "field 'tv_loan_rate'", TextView.class);
    target.tv_repayment_method = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_repayment_method, "field 'tv_repayment_method'", TextView.class);
    target.tv_repayment_bank_card = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_repayment_bank_card, "field 'tv_repayment_bank_card'", TextView.class);
    target.tv_investor = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_investor, "field 'tv_investor'", TextView.class);
    target.iv_arrow_bottom = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.iv_arrow_bottom, "field 'iv_arrow_bottom'", ImageView.class);
    // The field rvlist is bound to the id rv_list; field and id names differ here.
    target.rvlist = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_list, "field 'rvlist'", RecyclerView.class);
    target.llHide = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_hide, "field 'llHide'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ICBCLoanDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.toolBar = null;
    target.mTvTime = null;
    target.tv_repay_type = null;
    target.tv_amount = null;
    target.tv_no = null;
    target.tv_ser_no = null;
    target.tv_loan_time = null;
    target.tv_loan_term = null;
    target.tv_loan_rate = null;
    target.tv_repayment_method = null;
    target.tv_repayment_bank_card = null;
    target.tv_investor = null;
    target.iv_arrow_bottom = null;
    target.rvlist = null;
    target.llHide = null;
  }
}
