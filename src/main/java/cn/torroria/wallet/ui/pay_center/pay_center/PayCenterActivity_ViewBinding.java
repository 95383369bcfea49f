/*
 * Fills the activity's root view field by finding the view_toot id in a given view, which defaults
 * to the window's decor view, and clears that field on unbind. Because the target is nulled first,
 * a second unbind throws IllegalStateException.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class PayCenterActivity_ViewBinding implements Unbinder {
  private PayCenterActivity target;

  public PayCenterActivity_ViewBinding(PayCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayCenterActivity_ViewBinding(PayCenterActivity target, View source) {
    this.target = target;

    target.mViewRoot = Utils.findRequiredView(source, R.id.view_toot, "field 'mViewRoot'");
  }

  @Override
  public void unbind() {
    PayCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewRoot = null;
  }
}
