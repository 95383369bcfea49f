/*
 * Connects the TL company recharge activity to its layout. The constructor looks up and casts the
 * four display views into the activity's fields and attaches a debounced click listener on the
 * copy view that calls onViewClicked. unbind clears the fields and detaches the listener.
 */
package cn.torroria.wallet.ui.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class TLCompanyRechargeActivity_ViewBinding implements Unbinder {
  private TLCompanyRechargeActivity target;

  /**
   * The copy view has no field in the activity, so this reference is the only way unbind can reach
   * it.
   */
  private View tvCopyView;

  public TLCompanyRechargeActivity_ViewBinding(TLCompanyRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TLCompanyRechargeActivity_ViewBinding(final TLCompanyRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.accNo = Utils.findRequiredViewAsType(source, R.id.accNo, "field 'accNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TLCompanyRechargeActivity target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.bankNum = null;
    target.bankName = null;
    target.accNo = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
