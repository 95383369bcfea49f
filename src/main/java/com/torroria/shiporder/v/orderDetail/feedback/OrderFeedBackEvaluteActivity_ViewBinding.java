/*
 * Binds the evaluation screen's views to their fields on OrderFeedBackEvaluteActivity and wires
 * the submit button to onViewClicked. The resource ids come from several different generated R
 * classes. unbind reverses the work: it nulls every bound field and detaches the click listener,
 * so the activity can be released.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class OrderFeedBackEvaluteActivity_ViewBinding implements Unbinder {
  private OrderFeedBackEvaluteActivity target;

  private View btSubmitView;

  public OrderFeedBackEvaluteActivity_ViewBinding(OrderFeedBackEvaluteActivity target) {
    // Uses the window's decor view as the root from which all views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public OrderFeedBackEvaluteActivity_ViewBinding(final OrderFeedBackEvaluteActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.raScore = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id._ra_score, "field 'raScore'", RatingBar.class);
    target.tvEvalabel = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id._tv_evalabel, "field 'tvEvalabel'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id._et_comment, "field 'etComment'", EditText.class);
    target.actDoevaluateRemainingWords = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.act_doevaluate_remaining_words, "field 'actDoevaluateRemainingWords'", TextView.class);
    // Butter Knife's findRequiredView throws if the id is absent, naming the field and method in
    // the error.
    view = Utils.findRequiredView(source, com.torroria.usercenter.R.id._bt_submit, "field 'BtSubmit' and method 'onViewClicked'");
    target.BtSubmit = Utils.castView(view, com.torroria.usercenter.R.id._bt_submit, "field 'BtSubmit'", Button.class);
    // Kept so that unbind can detach the listener from the same view.
    btSubmitView = view;
    // The debouncing listener ignores taps that arrive in quick succession, reducing duplicate
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderFeedBackEvaluteActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.raScore = null;
    target.tvEvalabel = null;
    target.etComment = null;
    target.actDoevaluateRemainingWords = null;
    target.BtSubmit = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
