/*
 * Connects AccountManagerActivity's toolbar field and three clickable rows to the activity. Each
 * row gets a debouncing listener that passes the clicked view to onClickView, which branches on
 * the view's id. The row references are kept so that unbind can detach their listeners. unbind
 * also clears the toolbar field, and it throws if called a second time.
 */
package com.torroria.ylgj.android;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  /**
   * Held only so unbind can remove this row's listener; the activity has no field for it.
   */
  private View rlEditPayPassword;

  private View rlEditPhone;

  private View rlRemoveAccount;

  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    target.simpleToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'simpleToolBar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.rl_edit_pay_password, "method 'onClickView'");
    rlEditPayPassword = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // posting, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.rl_edit_phone, "method 'onClickView'");
    rlEditPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.rl_remove_account, "method 'onClickView'");
    rlRemoveAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountManagerActivity target = this.target;
    // Guards against a second unbind, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleToolBar = null;

    // Listeners are removed before the references are dropped, so the rows stop calling into the
    // activity after unbind.
    rlEditPayPassword.setOnClickListener(null);
    rlEditPayPassword = null;
    rlEditPhone.setOnClickListener(null);
    rlEditPhone = null;
    rlRemoveAccount.setOnClickListener(null);
    rlRemoveAccount = null;
  }
}
