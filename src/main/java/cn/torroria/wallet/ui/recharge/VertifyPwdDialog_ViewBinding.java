/*
 * Binds VertifyPwdDialog to its layout. It finds each view by id under the given root and stores
 * it in the dialog's package-private fields. Taps on the close icon and the confirm text go to the
 * dialog's onViewClicked through a debouncing listener. unbind reverses this by nulling the fields
 * and detaching both listeners, and it may run only once.
 */
package cn.torroria.wallet.ui.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class VertifyPwdDialog_ViewBinding implements Unbinder {
  private VertifyPwdDialog target;

  /**
   * The close and confirm views are kept here only so unbind can remove the click listeners set in
   * the constructor.
   */
  private View closeView;

  private View comfirView;

  public VertifyPwdDialog_ViewBinding(VertifyPwdDialog target) {
    // Uses the dialog window's decor view as the root, so the layout must already be set on the
    // dialog.
    this(target, target.getWindow().getDecorView());
  }

  public VertifyPwdDialog_ViewBinding(final VertifyPwdDialog target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error ButterKnife raises when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener ignores taps that follow an accepted tap too quickly, so a burst
    // of taps on close or confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwd1 = Utils.findRequiredViewAsType(source, R.id.pwd_1, "field 'pwd1'", EditText.class);
    target.pwd2 = Utils.findRequiredViewAsType(source, R.id.pwd_2, "field 'pwd2'", EditText.class);
    target.pwd3 = Utils.findRequiredViewAsType(source, R.id.pwd_3, "field 'pwd3'", EditText.class);
    target.pwd4 = Utils.findRequiredViewAsType(source, R.id.pwd_4, "field 'pwd4'", EditText.class);
    target.pwd5 = Utils.findRequiredViewAsType(source, R.id.pwd_5, "field 'pwd5'", EditText.class);
    target.pwd6 = Utils.findRequiredViewAsType(source, R.id.pwd_6, "field 'pwd6'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", TextView.class);
    comfirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VertifyPwdDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.pwd1 = null;
    target.pwd2 = null;
    target.pwd3 = null;
    target.pwd4 = null;
    target.pwd5 = null;
    target.pwd6 = null;
    target.etPwd = null;
    target.comfir = null;

    // Removing the listeners drops their anonymous classes' references to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    comfirView.setOnClickListener(null);
    comfirView = null;
  }
}
