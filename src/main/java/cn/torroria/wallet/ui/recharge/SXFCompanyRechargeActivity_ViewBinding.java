/*
 * Connects the company recharge activity to its layout. The constructor looks up each required
 * view by id, casts it to TextView and stores it in the activity's package-private fields. It also
 * attaches click listeners on the change-account and copy views, and both call onViewClicked.
 * unbind reverses this by clearing the fields and the listeners, and it can run only once.
 */
package cn.torroria.wallet.ui.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class SXFCompanyRechargeActivity_ViewBinding implements Unbinder {
  private SXFCompanyRechargeActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View tvChangeaccountView;

  private View tvCopyView;

  public SXFCompanyRechargeActivity_ViewBinding(SXFCompanyRechargeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SXFCompanyRechargeActivity_ViewBinding(final SXFCompanyRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_changeaccount, "field 'tvChangeaccount' and method 'onViewClicked'");
    target.tvChangeaccount = Utils.castView(view, R.id.tv_changeaccount, "field 'tvChangeaccount'", TextView.class);
    tvChangeaccountView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one burst of taps opens the
    // password dialog or copies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankBranch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tvBankBranch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankBranch = Utils.findRequiredViewAsType(source, R.id.bank_branch, "field 'bankBranch'", TextView.class);
    target.bankPro = Utils.findRequiredViewAsType(source, R.id.bank_pro, "field 'bankPro'", TextView.class);
    target.bankCity = Utils.findRequiredViewAsType(source, R.id.bank_city, "field 'bankCity'", TextView.class);
  }

  @Override
  public void unbind() {
    SXFCompanyRechargeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeaccount = null;
    target.tvAccountName = null;
    target.tvAccountNum = null;
    target.tvBankName = null;
    target.tvBankBranch = null;
    target.tvCopy = null;
    target.name = null;
    target.bankNum = null;
    target.bankName = null;
    target.bankBranch = null;
    target.bankPro = null;
    target.bankCity = null;

    // Removing the listeners drops the anonymous classes, which still reference the activity
    // through the captured target.
    tvChangeaccountView.setOnClickListener(null);
    tvChangeaccountView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
