/*
 * Connects PayCenterResultActivity to its layout by looking up each view by id in a root view and
 * storing it in the matching activity field. Both buttons get a listener that forwards to the
 * activity's onClick. The two button views are also kept here so that unbind can remove their
 * listeners and clear every field.
 */
package cn.torroria.wallet.ui.pay_center.pay_result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public class PayCenterResultActivity_ViewBinding implements Unbinder {
  private PayCenterResultActivity target;

  private View view2131427440;

  private View view2131427441;

  public PayCenterResultActivity_ViewBinding(PayCenterResultActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayCenterResultActivity_ViewBinding(final PayCenterResultActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing, or that has a different type, makes the lookup throw instead of
    // leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tvPayResult, "field 'tvPayResult'", TextView.class);
    target.tvReminderOrPayFailedReason = Utils.findRequiredViewAsType(source, R.id.tvReminderOrPayFailedReason, "field 'tvReminderOrPayFailedReason'", QMUILinkTextView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    // Kept so that unbind can detach the listener.
    view2131427440 = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // navigate or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToOrder, "field 'btnToOrder' and method 'onClick'");
    target.btnToOrder = Utils.castView(view, R.id.btnToOrder, "field 'btnToOrder'", TextView.class);
    view2131427441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayCenterResultActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivIcon = null;
    target.tvPayResult = null;
    target.tvReminderOrPayFailedReason = null;
    target.btnSure = null;
    target.btnToOrder = null;

    view2131427440.setOnClickListener(null);
    view2131427440 = null;
    view2131427441.setOnClickListener(null);
    view2131427441 = null;
  }
}
