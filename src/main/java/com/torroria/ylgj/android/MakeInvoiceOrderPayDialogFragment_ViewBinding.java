/*
 * Binds the views of the invoice-order payment dialog's layout into the fragment's fields and
 * wires its confirm-payment button to target.onViewClicked(). The constructor does all the
 * lookups, and unbind() later clears them. The fragment's fields hold the views only between those
 * two calls. unbind() may be called once only.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class MakeInvoiceOrderPayDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses the null value to reject a second
   * call.
   */
  private MakeInvoiceOrderPayDialogFragment target;

  /**
   * Kept only so that unbind() can detach the click listener after the fragment's field has been
   * cleared.
   */
  private View btConfirmPaymentView;

  /**
   * Every lookup is required, so a missing id or a view of another type throws here. Layout and
   * field types must stay in step. Ids come from both the cn.torroria.wallet and
   * com.torroria.android.ylgj R classes.
   */
  public MakeInvoiceOrderPayDialogFragment_ViewBinding(
      final MakeInvoiceOrderPayDialogFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvTotalPrices = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbLianfutong = Utils.findRequiredViewAsType(source, R.id.rb_lianfutong, "field 'rbLianfutong'", RadioButton.class);
    View view;
    // The button is looked up once as a plain View and then cast. The same view then serves both
    // the btConfirmPayment field and the click listener.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.bt_confirm_payment, "field 'btConfirmPayment' and method 'onViewClicked'");
    target.btConfirmPayment = Utils.castView(view, com.torroria.android.ylgj.R.id.bt_confirm_payment, "field 'btConfirmPayment'", Button.class);
    btConfirmPaymentView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one. This keeps a fast double tap from confirming the payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This calls the target captured by the constructor, not this.target. The listener stays
        // usable only until unbind() removes it.
        target.onViewClicked();
      }
    });
    target.rbWallet = Utils.findRequiredViewAsType(source, R.id.rb_wallet, "field 'rbWallet'", RadioButton.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.imgChinaGoldPayment = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.img_china_gold_payment, "field 'imgChinaGoldPayment'", ImageView.class);
    target.rbChinaGoldPayment = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rb_china_gold_payment, "field 'rbChinaGoldPayment'", RadioButton.class);
    target.rlChinaGoldPayment = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rl_china_gold_payment, "field 'rlChinaGoldPayment'", RelativeLayout.class);
    target.rlWechat = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.rlAliPay = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MakeInvoiceOrderPayDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are nulled. A second unbind() then hits the
    // check above instead of nulling the fields again.
    this.target = null;

    target.tvName = null;
    target.toolbar = null;
    target.tvTotalPrices = null;
    target.imageView2 = null;
    target.imageView1 = null;
    target.imageView3 = null;
    target.rbWeixin = null;
    target.rbAlipay = null;
    target.rbLianfutong = null;
    target.btConfirmPayment = null;
    target.rbWallet = null;
    target.imageView4 = null;
    target.imgChinaGoldPayment = null;
    target.rbChinaGoldPayment = null;
    target.rlChinaGoldPayment = null;
    target.rlWechat = null;
    target.rlAliPay = null;

    // Detaching the listener stops the button from holding the anonymous listener and, through it,
    // the fragment after unbinding.
    btConfirmPaymentView.setOnClickListener(null);
    btConfirmPaymentView = null;
  }
}
