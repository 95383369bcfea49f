/*
 * Binds the activity's agreement TextView from the layout and clears it again, on top of the base
 * activity's bindings. The one-argument constructor searches from the window's decor view.
 */
package com.torroria.shiporder.v.orderDetail.normal_goods;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;
import com.torroria.shiporder.v.orderDetail.base.ODBaseActivity_ViewBinding;

public class ODNormalGoodsActivity_ViewBinding extends ODBaseActivity_ViewBinding {
  private ODNormalGoodsActivity target;

  public ODNormalGoodsActivity_ViewBinding(ODNormalGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ODNormalGoodsActivity_ViewBinding(ODNormalGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if R.id.tv_order_agree is missing or is not a TextView.
    target.tvOrderAgree = Utils.findRequiredViewAsType(source, R.id.tv_order_agree, "field 'tvOrderAgree'", TextView.class);
  }

  @Override
  public void unbind() {
    ODNormalGoodsActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderAgree = null;

    super.unbind();
  }
}
