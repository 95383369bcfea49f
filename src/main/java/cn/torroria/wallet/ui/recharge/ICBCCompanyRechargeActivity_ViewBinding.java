/*
 * Binds ICBCCompanyRechargeActivity's eight text views. Seven are looked up and cast in one step,
 * while tv_copy also gets a debouncing click listener that forwards to onViewClicked. unbind nulls
 * every field and removes that listener.
 */
package cn.torroria.wallet.ui.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class ICBCCompanyRechargeActivity_ViewBinding implements Unbinder {
  private ICBCCompanyRechargeActivity target;

  private View view2131428549;

  public ICBCCompanyRechargeActivity_ViewBinding(ICBCCompanyRechargeActivity target) {
    // Looks the views up in the window's decor view, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ICBCCompanyRechargeActivity_ViewBinding(final ICBCCompanyRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a TextView.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAccountNameSSD = Utils.findRequiredViewAsType(source, R.id.tv_account_name_ssd, "field 'tvAccountNameSSD'", TextView.class);
    target.tvAccountNumSSD = Utils.findRequiredViewAsType(source, R.id.tv_account_num_ssd, "field 'tvAccountNumSSD'", TextView.class);
    target.tvBankNameSSD = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_ssd, "field 'tvBankNameSSD'", TextView.class);
    target.tvBankBranchNameSSD = Utils.findRequiredViewAsType(source, R.id.tv_account_branch_name_ssd, "field 'tvBankBranchNameSSD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // The view is kept so that unbind can remove its listener later.
    view2131428549 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ICBCCompanyRechargeActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.tvAccountNum = null;
    target.tvBankName = null;
    target.tvAccountNameSSD = null;
    target.tvAccountNumSSD = null;
    target.tvBankNameSSD = null;
    target.tvBankBranchNameSSD = null;
    target.tvCopy = null;

    view2131428549.setOnClickListener(null);
    view2131428549 = null;
  }
}
