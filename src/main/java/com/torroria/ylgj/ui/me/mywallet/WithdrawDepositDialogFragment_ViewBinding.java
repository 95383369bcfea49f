/*
 * Connects WithdrawDepositDialogFragment to its inflated layout with Butter Knife. The constructor
 * finds each view in source by id and stores it in the fragment's package-private fields. It gives
 * five of these views debouncing click listeners that all call the fragment's onViewClicked.
 * unbind reverses this by clearing the fragment's fields and detaching the listeners, and it may
 * run only once. Ids come from three different R classes and must match the ones the fragment's
 * switch compares against.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class WithdrawDepositDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private WithdrawDepositDialogFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener after the fragment's
   * fields are cleared.
   */
  private View llPaymentModeView;

  private View ivEliminateView;

  private View tvGrossAmountView;

  private View btConfirmView;

  private View tvAllWithdrawalView;

  public WithdrawDepositDialogFragment_ViewBinding(WithdrawDepositDialogFragment target,
      final View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout; the quoted text names the
    // field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast with
    // castView.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_payment_mode, "field 'llPaymentMode' and method 'onViewClicked'");
    target.llPaymentMode = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_payment_mode, "field 'llPaymentMode'", LinearLayout.class);
    llPaymentModeView = view;
    // The debouncing listener drops repeat clicks that land before the previous click has been
    // handled, so a double tap does not open the card picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWithdrawDepositMoney = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_withdraw_deposit_money, "field 'etWithdrawDepositMoney'", EditText.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.iv_eliminate, "field 'ivEliminate' and method 'onViewClicked'");
    target.ivEliminate = Utils.castView(view, com.torroria.android.ylgj.R.id.iv_eliminate, "field 'ivEliminate'", ImageView.class);
    ivEliminateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also wired to onViewClicked, though the fragment's switch has no case for this id.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_gross_amount, "field 'tvGrossAmount' and method 'onViewClicked'");
    target.tvGrossAmount = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_gross_amount, "field 'tvGrossAmount'", TextView.class);
    tvGrossAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Resolved from com.torroria.common.R, the same class the fragment uses for its bt_confirm
    // case.
    view = Utils.findRequiredView(source, com.torroria.common.R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, com.torroria.common.R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountingDate = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_accounting_date, "field 'tvAccountingDate'", TextView.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_all_withdrawal, "field 'tvAllWithdrawal' and method 'onViewClicked'");
    target.tvAllWithdrawal = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_all_withdrawal, "field 'tvAllWithdrawal'", TextView.class);
    tvAllWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositDialogFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment holding no references to the views.
    target.toolbar = null;
    target.tvBankName = null;
    target.llPaymentMode = null;
    target.etWithdrawDepositMoney = null;
    target.ivEliminate = null;
    target.tvGrossAmount = null;
    target.btConfirm = null;
    target.tvAccountingDate = null;
    target.tvAllWithdrawal = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // back into the fragment.
    llPaymentModeView.setOnClickListener(null);
    llPaymentModeView = null;
    ivEliminateView.setOnClickListener(null);
    ivEliminateView = null;
    tvGrossAmountView.setOnClickListener(null);
    tvGrossAmountView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tvAllWithdrawalView.setOnClickListener(null);
    tvAllWithdrawalView = null;
  }
}
