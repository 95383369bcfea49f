/*
 * Binds the views of TongLianApplyActivity's layout to its fields, routes two clickable views to
 * its onViewClicked method, and undoes both on unbind. The constructor looks up every view under
 * the given root and writes each into a field of the target. It keeps the two click sources in
 * recycleview_line and recycleview_line2 so that unbind can later clear the fields and detach both
 * listeners. unbind may run only once per binding, because it nulls target and throws if called
 * again.
 */
package cn.torroria.wallet.ui.tonglian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class TongLianApplyActivity_ViewBinding implements Unbinder {
  private TongLianApplyActivity target;

  /**
   * The tv_to_sign view, kept so unbind can detach its click listener.
   */
  private View recycleview_line;

  /**
   * The tv_re_sumbit view, kept only so unbind can detach its click listener, since the activity
   * has no field for it.
   */
  private View recycleview_line2;

  public TongLianApplyActivity_ViewBinding(TongLianApplyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set for the lookups below to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public TongLianApplyActivity_ViewBinding(final TongLianApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view has another class. A layout change that drops or retypes one of these ids
    // therefore fails here, at bind time.
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.ll_step_1_status = Utils.findRequiredViewAsType(source, R.id.ll_step_1_status, "field 'll_step_1_status'", LinearLayout.class);
    target.ll_step_1 = Utils.findRequiredViewAsType(source, R.id.ll_step_1, "field 'll_step_1'", LinearLayout.class);
    target.ll_step_2 = Utils.findRequiredViewAsType(source, R.id.ll_step_2, "field 'll_step_2'", LinearLayout.class);
    target.tv_step_2_bank_account = Utils.findRequiredViewAsType(source, R.id.tv_step_2_bank_account, "field 'tv_step_2_bank_account'", TextView.class);
    target.tv_step_2_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_step_2_bank_name, "field 'tv_step_2_bank_name'", TextView.class);
    target.tv_step_2_bank_type = Utils.findRequiredViewAsType(source, R.id.tv_step_2_bank_type, "field 'tv_step_2_bank_type'", TextView.class);
    target.tv_step_2_amount = Utils.findRequiredViewAsType(source, R.id.tv_step_2_amount, "field 'tv_step_2_amount'", TextView.class);
    target.ll_step_3 = Utils.findRequiredViewAsType(source, R.id.ll_step_3, "field 'll_step_3'", LinearLayout.class);
    target.tv_fail_reason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tv_fail_reason'", TextView.class);
    View view;
    // tv_to_sign is both stored on the target and wired for clicks, so one lookup serves both
    // roles.
    view = Utils.findRequiredView(source, R.id.tv_to_sign, "field 'tv_to_sign' and method 'onViewClicked'");
    target.tv_to_sign = Utils.castView(view, R.id.tv_to_sign, "field 'tv_to_sign'", TextView.class);
    recycleview_line = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a double tap calls onViewClicked once. onViewClicked receives both buttons and has to tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_step = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'll_step'", LinearLayout.class);
    target.tv_step_two = Utils.findRequiredViewAsType(source, R.id.tv_step_two, "field 'tv_step_two'", TextView.class);
    target.tv_step_three = Utils.findRequiredViewAsType(source, R.id.tv_step_three, "field 'tv_step_three'", TextView.class);
    target.tv_step_four = Utils.findRequiredViewAsType(source, R.id.tv_step_four, "field 'tv_step_four'", TextView.class);
    // These two are bound as plain View with no cast, so any view class in the layout is accepted.
    target.tv_step_line_two = Utils.findRequiredView(source, R.id.tv_step_line_two, "field 'tv_step_line_two'");
    target.tv_step_line_three = Utils.findRequiredView(source, R.id.tv_step_line_three, "field 'tv_step_line_three'");
    // tv_re_sumbit gets a listener but no target field; the only reference kept is
    // recycleview_line2.
    view = Utils.findRequiredView(source, R.id.tv_re_sumbit, "method 'onViewClicked'");
    recycleview_line2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TongLianApplyActivity target = this.target;
    // A second unbind call fails here instead of doing nothing, because target is cleared right
    // after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top = null;
    target.tv_status = null;
    target.ll_step_1_status = null;
    target.ll_step_1 = null;
    target.ll_step_2 = null;
    target.tv_step_2_bank_account = null;
    target.tv_step_2_bank_name = null;
    target.tv_step_2_bank_type = null;
    target.tv_step_2_amount = null;
    target.ll_step_3 = null;
    target.tv_fail_reason = null;
    target.tv_to_sign = null;
    target.ll_step = null;
    target.tv_step_two = null;
    target.tv_step_three = null;
    target.tv_step_four = null;
    target.tv_step_line_two = null;
    target.tv_step_line_three = null;

    // The listeners are removed so the views no longer reach the activity through the anonymous
    // listeners that captured target.
    recycleview_line.setOnClickListener(null);
    recycleview_line = null;
    recycleview_line2.setOnClickListener(null);
    recycleview_line2 = null;
  }
}
