/*
 * Connects WithdrawResultActivity to its layout using ButterKnife. It looks up the three text
 * views and the button inside a root view and assigns them to the activity's package-private
 * fields. It also sends clicks on the button to onViewClicked. unbind reverses this so the views
 * stop pointing back to the activity.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class WithdrawResultActivity_ViewBinding implements Unbinder {
  private WithdrawResultActivity target;

  private View btn;

  /**
   * Uses the window's decor view as the root, so every view in the activity's layout can be found.
   */
  public WithdrawResultActivity_ViewBinding(WithdrawResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawResultActivity_ViewBinding(final WithdrawResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView, using the quoted description in
    // the error message.
    target.tvNicknameTitle = Utils.findRequiredViewAsType(source, R.id.nick_name_title, "field 'tvNicknameTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btn = view;
    // The debouncing listener ignores further clicks that arrive immediately after one has been
    // handled, which prevents a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawResultActivity target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNicknameTitle = null;
    target.tvNickname = null;
    target.tvMoney = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btn.setOnClickListener(null);
    btn = null;
  }
}
