/*
 * Binds and clears the five TextView fields of an ApplyBalanceAdapter.ViewHolder. The constructor
 * looks each one up by id in the row view, and unbind releases them all and refuses a second call.
 */
package com.torroria.ylgj.ui.me.applybalance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class ApplyBalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyBalanceAdapter.ViewHolder target;

  public ApplyBalanceAdapter$ViewHolder_ViewBinding(ApplyBalanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not a
    // TextView. The quoted field name is what appears in that error message.
    target.mTvTitleItemApplyBalance = Utils.findRequiredViewAsType(source, R.id.tvTitle_item_apply_balance, "field 'mTvTitleItemApplyBalance'", TextView.class);
    target.mTvTypeItemApplyBalance = Utils.findRequiredViewAsType(source, R.id.tvType_item_apply_balance, "field 'mTvTypeItemApplyBalance'", TextView.class);
    target.mTvApplyItemApplyBalance = Utils.findRequiredViewAsType(source, R.id.tvApply_item_apply_balance, "field 'mTvApplyItemApplyBalance'", TextView.class);
    target.mTvStatusItemApplyBalance = Utils.findRequiredViewAsType(source, R.id.tvStatus_item_apply_balance, "field 'mTvStatusItemApplyBalance'", TextView.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyBalanceAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleItemApplyBalance = null;
    target.mTvTypeItemApplyBalance = null;
    target.mTvApplyItemApplyBalance = null;
    target.mTvStatusItemApplyBalance = null;
    target.tvContract = null;
  }
}
