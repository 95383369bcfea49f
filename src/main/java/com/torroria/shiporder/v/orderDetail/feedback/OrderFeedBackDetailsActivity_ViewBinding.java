/*
 * Connects OrderFeedBackDetailsActivity's view fields to the views in its layout and sends taps on
 * the sumbit view to onViewClicked. The constructor looks up each view by id inside a root view,
 * casts it to the field's type and assigns it to the activity. unbind reverses this by nulling
 * every field and removing the click listener. Construction has to follow setting the activity's
 * content view, since every lookup requires its view to be present.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class OrderFeedBackDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released, and a second unbind
   * throws.
   */
  private OrderFeedBackDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View sumbitView;

  public OrderFeedBackDetailsActivity_ViewBinding(OrderFeedBackDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderFeedBackDetailsActivity_ViewBinding(final OrderFeedBackDetailsActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the described field when the id is missing
    // or the view has another type, so a layout change fails at bind time instead of as a later
    // null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvRepairNum = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_repair_num, "field 'tvRepairNum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvRepairContent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_repair_content, "field 'tvRepairContent'", TextView.class);
    target.tvFeedbackTime = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_feedback_time, "field 'tvFeedbackTime'", TextView.class);
    target.divideRepairTime = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.divide_repair_time, "field 'divideRepairTime'");
    target.tvRepairTime = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_repair_time, "field 'tvRepairTime'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.sumbit, "field 'sumbit' and method 'onViewClicked'");
    target.sumbit = Utils.castView(view, com.torroria.android.ylgj.R.id.sumbit, "field 'sumbit'", TextView.class);
    sumbitView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs the
    // re-enable it posts after each handled click, so a double tap does not open two popups or
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.status = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.status, "field 'status'", ImageView.class);
    target.llAcceptPanel = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_accept, "field 'llAcceptPanel'", LinearLayout.class);
    target.rvComplainPics = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_content_pic, "field 'rvComplainPics'", RecyclerView.class);
    target.tvPlateOpinion = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_plate_opinion, "field 'tvPlateOpinion'", TextView.class);
    target.tvPlateTime = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_plate_time, "field 'tvPlateTime'", TextView.class);
    target.resultPanel = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.result_panel, "field 'resultPanel'", CardView.class);
  }

  @Override
  public void unbind() {
    OrderFeedBackDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvRepairNum = null;
    target.tvOrderNum = null;
    target.tvRepairContent = null;
    target.tvFeedbackTime = null;
    target.divideRepairTime = null;
    target.tvRepairTime = null;
    target.list = null;
    target.sumbit = null;
    target.status = null;
    target.llAcceptPanel = null;
    target.rvComplainPics = null;
    target.tvPlateOpinion = null;
    target.tvPlateTime = null;
    target.resultPanel = null;

    // Removing the listener detaches the anonymous listener, which holds the activity, from the
    // view.
    sumbitView.setOnClickListener(null);
    sumbitView = null;
  }
}
