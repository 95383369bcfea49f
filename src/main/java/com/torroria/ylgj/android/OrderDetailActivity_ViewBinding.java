/*
 * Binds five of OrderDetailActivity's views into its fields, searching either the decor view or a
 * given root. Any required id that is missing or has the wrong type throws. unbind sets the fields
 * back to null.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.buckleLossAmount = Utils.findRequiredViewAsType(source, R.id.buckleLossAmount, "field 'buckleLossAmount'", TextView.class);
    target.arrivalAmount = Utils.findRequiredViewAsType(source, R.id.arrivalAmount, "field 'arrivalAmount'", TextView.class);
    target.withholdingInformationInformation = Utils.findRequiredViewAsType(source, R.id.withholdingInformationInformation, "field 'withholdingInformationInformation'", LinearLayout.class);
    target.buckleDamageInformation = Utils.findRequiredViewAsType(source, R.id.buckleDamageInformation, "field 'buckleDamageInformation'", TextView.class);
    target.mBtnToPay = Utils.findRequiredViewAsType(source, R.id.bt_to_pay, "field 'mBtnToPay'", Button.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buckleLossAmount = null;
    target.arrivalAmount = null;
    target.withholdingInformationInformation = null;
    target.buckleDamageInformation = null;
    target.mBtnToPay = null;
  }
}
