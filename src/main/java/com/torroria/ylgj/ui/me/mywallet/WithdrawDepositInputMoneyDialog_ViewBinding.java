/*
 * Binds WithdrawDepositInputMoneyDialog's fields to views in its inflated layout using Butter
 * Knife's required lookups. Clicks on close, confirm and forgot-password go through debouncing
 * listeners to the dialog's onViewClicked. unbind clears the seven fields and detaches the three
 * listeners, and throws if called a second time.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class WithdrawDepositInputMoneyDialog_ViewBinding implements Unbinder {
  private WithdrawDepositInputMoneyDialog target;

  /**
   * Views that carry listeners are kept here so unbind can detach them.
   */
  private View imgCloseView;

  private View tvMakesureView;

  private View tvForgetPasswordView;

  public WithdrawDepositInputMoneyDialog_ViewBinding(WithdrawDepositInputMoneyDialog target,
      final View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // Debouncing drops repeat taps that arrive before the previous click is handled; this matters
    // most for confirm, which starts a network request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowWithdrawDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_show_withdrawDeposit_money, "field 'tvShowWithdrawDepositMoney'", TextView.class);
    // tv_makesure resolves from cn.torroria.wallet.R, the same class the dialog's switch uses for
    // this case.
    view = Utils.findRequiredView(source, cn.torroria.wallet.R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
    target.tvMakesure = Utils.castView(view, cn.torroria.wallet.R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
    tvMakesureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // views and viewsd are only looked up and get no click listener.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    target.etAddcard = Utils.findRequiredViewAsType(source, R.id.et_addcard, "field 'etAddcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewsd = Utils.findRequiredViewAsType(source, R.id.viewsd, "field 'viewsd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawDepositInputMoneyDialog target = this.target;
    // target doubles as the bound flag and is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvShowWithdrawDepositMoney = null;
    target.tvMakesure = null;
    target.views = null;
    target.etAddcard = null;
    target.tvForgetPassword = null;
    target.viewsd = null;

    // Listeners are removed after the fields are cleared, using the references held in this class.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvMakesureView.setOnClickListener(null);
    tvMakesureView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
