/*
 * Finds the verification-code screen's toolbar, phone text, code input, get-code button and
 * confirm button, and assigns them to the fragment's fields, using Utils' required-view lookups.
 * Only the confirm button gets a click listener here, and it passes the clicked view to
 * onViewClicked(View). unbind clears the fields and that listener, and it can run only once.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PayInputVerificationCodeDialogFragment_ViewBinding implements Unbinder {
  private PayInputVerificationCodeDialogFragment target;

  private View btConfirmView;

  public PayInputVerificationCodeDialogFragment_ViewBinding(
      final PayInputVerificationCodeDialogFragment target, View source) {
    this.target = target;

    View view;
    // The ids come from three R classes: wallet for the toolbar, common for tv_tel and bt_confirm,
    // and ylgj for the code input and the get-code button.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvTel = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // btGetCode is assigned as a field only and gets no listener in this binding.
    target.btGetCode = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.bt_get_code, "field 'btGetCode'", Button.class);
    view = Utils.findRequiredView(source, com.torroria.common.R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, com.torroria.common.R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so the fragment's handler receives the confirm button as
        // its argument.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PayInputVerificationCodeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTel = null;
    target.etVerificationCode = null;
    target.btGetCode = null;
    target.btConfirm = null;

    // The listener is removed through the saved view because target.btConfirm has already been set
    // to null above.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
