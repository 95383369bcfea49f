/*
 * Binds the complaint list screen's views to OrderFeedBackListActivity's fields and wires the
 * add-new text to onViewClicked. Views are looked up from the activity's decor view unless another
 * root is given. unbind nulls the fields and removes the click listener, and a second unbind
 * throws because the target is already cleared.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class OrderFeedBackListActivity_ViewBinding implements Unbinder {
  private OrderFeedBackListActivity target;

  /**
   * Holds the add-new view so unbind can remove its click listener.
   */
  private View view2131296520;

  public OrderFeedBackListActivity_ViewBinding(OrderFeedBackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderFeedBackListActivity_ViewBinding(final OrderFeedBackListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.add_new, "field 'addNew' and method 'onViewClicked'");
    target.addNew = Utils.castView(view, com.torroria.android.ylgj.R.id.add_new, "field 'addNew'", TextView.class);
    view2131296520 = view;
    // Debouncing drops rapid repeat taps, reducing the chance of opening the new-complaint screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderFeedBackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.addNew = null;

    view2131296520.setOnClickListener(null);
    view2131296520 = null;
  }
}
