/*
 * Binds PayCenterDialog's views for ButterKnife. Each view is looked up by id in the source view,
 * cast to its field's type and stored on the dialog. Five of the views get a debouncing click
 * listener that calls the dialog's onClick, and they are kept in fields so unbind can remove those
 * listeners. unbind clears every bound field and listener and may run only once; a second call
 * throws IllegalStateException.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout;
import com.pelvotia.base.widget.edittext.PasswordEditText;

public class PayCenterDialog_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the binding as already released.
   */
  private PayCenterDialog target;

  private View viewBtn;

  private View viewSelectPayWay1;

  private View viewClose;

  private View viewSelectPayWay;

  private View viewForgetPassword;

  /**
   * Searches the dialog's window decor view, so the dialog's content view must already be set.
   */
  public PayCenterDialog_ViewBinding(PayCenterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayCenterDialog_ViewBinding(final PayCenterDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.tvPayWayBrief = Utils.findRequiredViewAsType(source, R.id.tvPayWayBrief, "field 'tvPayWayBrief'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", PasswordEditText.class);
    // btn is both a field and a click target, so it is found first and then cast in a second step.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    viewBtn = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous click has
    // been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The second pay-way row is stored in the qmuiAlphaLinearLayout_1 field, while onClick matches
    // it by the llSelectPayWay_1 id.
    view = Utils.findRequiredView(source, R.id.llSelectPayWay_1, "field 'qmuiAlphaLinearLayout_1' and method 'onClick'");
    target.qmuiAlphaLinearLayout_1 = Utils.castView(view, R.id.llSelectPayWay_1, "field 'qmuiAlphaLinearLayout_1'", QMUIAlphaLinearLayout.class);
    viewSelectPayWay1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivIcon_1 = Utils.findRequiredViewAsType(source, R.id.ivIcon_1, "field 'ivIcon_1'", ImageView.class);
    target.tvPayWay_1 = Utils.findRequiredViewAsType(source, R.id.tvPayWay_1, "field 'tvPayWay_1'", TextView.class);
    target.tvPayWayBrief_1 = Utils.findRequiredViewAsType(source, R.id.tvPayWayBrief_1, "field 'tvPayWayBrief_1'", TextView.class);
    target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
    // The close icon, the first pay-way row and the forget-password link get listeners only, with
    // no field on the dialog.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectPayWay, "method 'onClick'");
    viewSelectPayWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'onClick'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayCenterDialog target = this.target;
    // The null check makes unbind one-shot; PayCenterDialog.destroyAllView catches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding its views after release.
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvMoney = null;
    target.ivIcon = null;
    target.tvPayWay = null;
    target.tvPayWayBrief = null;
    target.etPassword = null;
    target.btn = null;
    target.qmuiAlphaLinearLayout_1 = null;
    target.ivIcon_1 = null;
    target.tvPayWay_1 = null;
    target.tvPayWayBrief_1 = null;
    target.line_1 = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewSelectPayWay1.setOnClickListener(null);
    viewSelectPayWay1 = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSelectPayWay.setOnClickListener(null);
    viewSelectPayWay = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
  }
}
