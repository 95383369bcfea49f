/*
 * Binds WithdrawalActivity's views and clicks for ButterKnife. The constructor finds seven views
 * under the source view and stores them in the activity's fields, then hooks tv_all, ll_pay_select
 * and tv_next to onViewClicked. unbind reverses this by clearing those fields and click listeners,
 * and it may run only once.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View tvAllView;
  private View llPaySelectView;
  private View tvNextView;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another type, and the message
    // names the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.tvGrossAmount = Utils.findRequiredViewAsType(source, R.id.tv_gross_amount, "field 'tvGrossAmount'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvRechargeText = Utils.findRequiredViewAsType(source, R.id.tv_recharge_text, "field 'tvRechargeText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a fast double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_select, "method 'onViewClicked'");
    llPaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvGrossAmount = null;
    target.tvBankType = null;
    target.ivBank = null;
    target.tvBankName = null;
    target.etMoney = null;
    target.tvRechargeText = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
    llPaySelectView.setOnClickListener(null);
    llPaySelectView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
