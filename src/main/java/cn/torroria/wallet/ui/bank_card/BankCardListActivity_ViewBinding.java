/*
 * Binds the list view and state layout of BankCardListActivity by resource id.
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind clears both
 * fields again, and a second unbind throws.
 */
package cn.torroria.wallet.ui.bank_card;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.lorsalix.capa.CapaLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardListActivity_ViewBinding(BankCardListActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", SwipeMenuRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    BankCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.stateLayout = null;
  }
}
