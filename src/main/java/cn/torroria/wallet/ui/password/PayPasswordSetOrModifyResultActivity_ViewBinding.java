/*
 * Connects the next button to the activity's onViewClicked. No fields are injected, so unbind only
 * has to detach that listener.
 */
package cn.torroria.wallet.ui.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class PayPasswordSetOrModifyResultActivity_ViewBinding implements Unbinder {
  private PayPasswordSetOrModifyResultActivity target;

  private View nextView;

  public PayPasswordSetOrModifyResultActivity_ViewBinding(
      PayPasswordSetOrModifyResultActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayPasswordSetOrModifyResultActivity_ViewBinding(
      final PayPasswordSetOrModifyResultActivity target, View source) {
    this.target = target;

    View view;
    // The button is looked up only for its click handler; it is kept in nextView so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    // Extra taps that arrive before the first is handled are dropped, so finish is not called
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayPasswordSetOrModifyResultActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener drops the button's reference to the activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
