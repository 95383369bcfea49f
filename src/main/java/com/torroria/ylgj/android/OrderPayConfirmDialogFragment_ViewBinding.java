/*
 * Connects the fragment's view fields to the views of its inflated layout and wires the confirm
 * button's click to onViewClicked(). The constructor looks each view up by id in source. Butter
 * Knife's required lookups throw when an id is missing or the view has the wrong type, so the
 * layout must contain every view listed. unbind() reverses this work exactly once, nulling each
 * field and detaching the click listener.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

// Generated code from Butter Knife. Do not modify!
public class OrderPayConfirmDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); null marks bindings that were already released.
   */
  private OrderPayConfirmDialogFragment target;

  /**
   * Kept separately so unbind() can detach the listener after the target's button field has been
   * nulled.
   */
  private View btConfirmPaymentView;

  public OrderPayConfirmDialogFragment_ViewBinding(final OrderPayConfirmDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Some ids come from the com.torroria.android.ylgj R class and others from the imported
    // cn.torroria.wallet R class; both must resolve to views in the same source layout.
    target.tvTotalPrices = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbLianfutong = Utils.findRequiredViewAsType(source, R.id.rb_lianfutong, "field 'rbLianfutong'", RadioButton.class);
    // A plain lookup followed by castView, so the uncast view can be stored for the listener and
    // for unbind().
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.bt_confirm_payment, "field 'btConfirmPayment' and method 'onViewClicked'");
    target.btConfirmPayment = Utils.castView(view, com.torroria.android.ylgj.R.id.bt_confirm_payment, "field 'btConfirmPayment'", Button.class);
    btConfirmPaymentView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.llName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_name, "field 'llName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderPayConfirmDialogFragment target = this.target;
    // A second call to unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later call fails fast at the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.tvName = null;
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
    target.llName = null;

    // Removing the listener stops the button from holding the target through the anonymous class.
    btConfirmPaymentView.setOnClickListener(null);
    btConfirmPaymentView = null;
  }
}
