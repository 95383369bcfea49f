/*
 * Connects AddBankCardResultActivity's bank-name text field to its view and routes clicks on the
 * OK view to the activity's onViewClicked. The OK view is kept in a field so that unbind can
 * detach its listener.
 */
package cn.torroria.wallet.ui.bank_card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class AddBankCardResultActivity_ViewBinding implements Unbinder {
  private AddBankCardResultActivity target;

  private View tvOkView;

  public AddBankCardResultActivity_ViewBinding(AddBankCardResultActivity target) {
    // Looks up views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardResultActivity_ViewBinding(final AddBankCardResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    // The debouncing listener ignores rapid repeat taps, so the activity's finish is requested
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardResultActivity target = this.target;
    // Unbinding twice throws; clearing target first marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;

    // Removes the listener, which captures the activity, before dropping the view reference.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
