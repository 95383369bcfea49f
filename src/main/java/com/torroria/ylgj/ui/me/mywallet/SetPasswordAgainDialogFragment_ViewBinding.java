/*
 * Binds SetPasswordAgainDialogFragment's toolbar, three input fields and next-step view from its
 * layout, and sends clicks on the next-step view to onViewClicked. The constructor fills the
 * fragment's fields and keeps the clickable view so unbind can remove its listener. unbind clears
 * every bound field and the listener, and throws IllegalStateException if called a second time.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class SetPasswordAgainDialogFragment_ViewBinding implements Unbinder {
  private SetPasswordAgainDialogFragment target;

  private View view2131298592;

  public SetPasswordAgainDialogFragment_ViewBinding(final SetPasswordAgainDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.etCardName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etIdentificationCard = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_identification_card, "field 'etIdentificationCard'", EditText.class);
    target.etBankCardNumber = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_bank_card_number, "field 'etBankCardNumber'", EditText.class);
    // The next-step view is looked up once, cast into the field and kept for unbind. Debouncing
    // drops quick repeated taps, each of which would otherwise run the checks and send another
    // verification request.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.set_password_next_step, "field 'setPasswordNextStep' and method 'onViewClicked'");
    target.setPasswordNextStep = Utils.castView(view, com.torroria.android.ylgj.R.id.set_password_next_step, "field 'setPasswordNextStep'", TextView.class);
    view2131298592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordAgainDialogFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind fails at this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etCardName = null;
    target.etIdentificationCard = null;
    target.etBankCardNumber = null;
    target.setPasswordNextStep = null;

    view2131298592.setOnClickListener(null);
    view2131298592 = null;
  }
}
