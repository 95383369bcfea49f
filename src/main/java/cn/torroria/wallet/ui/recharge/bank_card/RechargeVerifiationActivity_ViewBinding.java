/*
 * Binds RechargeVerifiationActivity to its layout. It finds the phone, reminder, resend and code
 * views by id and stores them in the activity's fields. Taps on resend, next and the
 * cannot-receive link all go to the activity's onViewClicked through debouncing listeners. unbind
 * nulls the fields, detaches the three listeners and may run only once.
 */
package cn.torroria.wallet.ui.recharge.bank_card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class RechargeVerifiationActivity_ViewBinding implements Unbinder {
  private RechargeVerifiationActivity target;

  /**
   * All three clickable views are kept so unbind can detach their listeners; only the resend view
   * also has a field in the activity.
   */
  private View getCodeView;

  private View nextView;

  private View cannotReceiveView;

  public RechargeVerifiationActivity_ViewBinding(RechargeVerifiationActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeVerifiationActivity_ViewBinding(final RechargeVerifiationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTelTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTelTv'", TextView.class);
    target.mRinderTv = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'mRinderTv'", TextView.class);
    // The description string only feeds the error ButterKnife raises if the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Next and the cannot-receive link have no field in the activity, only click handling.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCannotReceiveVerifyCode, "method 'onViewClicked'");
    cannotReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeVerifiationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTelTv = null;
    target.mRinderTv = null;
    target.tvGetVerificationCode = null;
    target.etCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    cannotReceiveView.setOnClickListener(null);
    cannotReceiveView = null;
  }
}
