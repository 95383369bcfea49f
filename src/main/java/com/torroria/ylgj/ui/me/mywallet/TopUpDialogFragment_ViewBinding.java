/*
 * Connects TopUpDialogFragment's annotated fields to views in the inflated layout, and routes
 * clicks on the payment-mode row, next-step button and clear icon to onViewClicked. The
 * constructor looks up each required view, failing if one is absent or has the wrong type, and
 * keeps the three clickable views so that unbind can detach their listeners. unbind nulls the
 * fragment's fields and may run only once.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.UiThread;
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

public class TopUpDialogFragment_ViewBinding implements Unbinder {
  private TopUpDialogFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their click listeners.
   */
  private View view2131297786;

  private View view2131296638;

  private View view2131297415;

  @UiThread
  public TopUpDialogFragment_ViewBinding(final TopUpDialogFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw IllegalStateException when the id is missing or the
    // view has another type, so a mismatched layout fails here at construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_payment_mode, "field 'llPaymentMode' and method 'onViewClicked'");
    target.llPaymentMode = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_payment_mode, "field 'llPaymentMode'", LinearLayout.class);
    view2131297786 = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread
    // re-enables it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTopUpMoney = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_top_up_money, "field 'etTopUpMoney'", EditText.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.bt_next_step, "field 'btNextStep' and method 'onViewClicked'");
    target.btNextStep = Utils.castView(view, com.torroria.android.ylgj.R.id.bt_next_step, "field 'btNextStep'", Button.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.iv_eliminate, "field 'ivEliminate' and method 'onViewClicked'");
    target.ivEliminate = Utils.castView(view, com.torroria.android.ylgj.R.id.iv_eliminate, "field 'ivEliminate'", ImageView.class);
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModePayment = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_mode_payment, "field 'tvModePayment'", TextView.class);
  }

  @Override
  public void unbind() {
    TopUpDialogFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llPaymentMode = null;
    target.etTopUpMoney = null;
    target.btNextStep = null;
    target.ivEliminate = null;
    target.tvModePayment = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through
    // them.
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
  }
}
