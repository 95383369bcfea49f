/*
 * Binds the wallet fragment's view fields from the inflated layout and forwards clicks on seven of
 * them to onViewClicked through debouncing listeners. The constructor looks up each view by id and
 * casts it to its field type. It also keeps the clickable views in its own fields so that unbind
 * can detach their listeners. unbind works once: it clears the target reference first, then nulls
 * every bound field on the fragment and removes each listener; a second call throws.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class MyWalletDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MyWalletDialogFragment target;

  /**
   * The clickable views are kept here because unbind nulls the fragment's fields before it removes
   * the listeners.
   */
  private View tvMoneyView;
  private View tvWalletDetailView;
  private View btTopUpView;
  private View btWithdrawDepositView;
  private View llContactTheCustomerServiceView;
  private View btAddBankCardView;
  private View tvWalletDetailNotWalletView;

  /**
   * Ids come from three R classes (cn.torroria.wallet, com.torroria.common, com.torroria.android.ylgj).
   * Each must exist in the inflated layout, or the required-view lookup throws.
   */
  public MyWalletDialogFragment_ViewBinding(final MyWalletDialogFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    // Views that also get a click listener use findRequiredView followed by castView, so the raw
    // View can be kept for unbind. Views without a listener use findRequiredViewAsType in one
    // step.
    view = Utils.findRequiredView(source, com.torroria.common.R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, com.torroria.common.R.id.tv_money, "field 'tvMoney'", TextView.class);
    tvMoneyView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so each
    // accepted tap reaches onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_wallet_detail, "field 'tvWalletDetail' and method 'onViewClicked'");
    target.tvWalletDetail = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_wallet_detail, "field 'tvWalletDetail'", TextView.class);
    tvWalletDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.bt_top_up, "field 'btTopUp' and method 'onViewClicked'");
    target.btTopUp = Utils.castView(view, com.torroria.android.ylgj.R.id.bt_top_up, "field 'btTopUp'", Button.class);
    btTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.bt_withdraw_deposit, "field 'btWithdrawDeposit' and method 'onViewClicked'");
    target.btWithdrawDeposit = Utils.castView(view, com.torroria.android.ylgj.R.id.bt_withdraw_deposit, "field 'btWithdrawDeposit'", Button.class);
    btWithdrawDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_contact_the_customer_service, "field 'llContactTheCustomerService' and method 'onViewClicked'");
    target.llContactTheCustomerService = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_contact_the_customer_service, "field 'llContactTheCustomerService'", LinearLayout.class);
    llContactTheCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShowMoney = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_show_money, "field 'llShowMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.bt_add_bank_card, "field 'btAddBankCard' and method 'onViewClicked'");
    target.btAddBankCard = Utils.castView(view, com.torroria.android.ylgj.R.id.bt_add_bank_card, "field 'btAddBankCard'", Button.class);
    btAddBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoBankCard = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_no_bank_card, "field 'llNoBankCard'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.tvMoneyNotWallet = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_money_not_wallet, "field 'tvMoneyNotWallet'", TextView.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_wallet_detail_not_wallet, "field 'tvWalletDetailNotWallet' and method 'onViewClicked'");
    target.tvWalletDetailNotWallet = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_wallet_detail_not_wallet, "field 'tvWalletDetailNotWallet'", TextView.class);
    tvWalletDetailNotWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletDialogFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed, so the fragment no longer points at the
    // views even if a later step fails.
    target.toolbar = null;
    target.tvMoney = null;
    target.tvWalletDetail = null;
    target.btTopUp = null;
    target.btWithdrawDeposit = null;
    target.llContactTheCustomerService = null;
    target.llShowMoney = null;
    target.btAddBankCard = null;
    target.llNoBankCard = null;
    target.stateLayout = null;
    target.tvMoneyNotWallet = null;
    target.tvWalletDetailNotWallet = null;

    // Removing the listener drops each anonymous listener, which holds the final target captured
    // in the constructor.
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    tvWalletDetailView.setOnClickListener(null);
    tvWalletDetailView = null;
    btTopUpView.setOnClickListener(null);
    btTopUpView = null;
    btWithdrawDepositView.setOnClickListener(null);
    btWithdrawDepositView = null;
    llContactTheCustomerServiceView.setOnClickListener(null);
    llContactTheCustomerServiceView = null;
    btAddBankCardView.setOnClickListener(null);
    btAddBankCardView = null;
    tvWalletDetailNotWalletView.setOnClickListener(null);
    tvWalletDetailNotWalletView = null;
  }
}
