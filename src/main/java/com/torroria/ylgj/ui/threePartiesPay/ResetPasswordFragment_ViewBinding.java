/*
 * Finds the reset screen's toolbar, both password inputs and the next-step view, and assigns them
 * to the fragment's fields, using Utils' required-view lookups. The next-step view's debouncing
 * click listener calls onViewClicked, which validates and submits the password. unbind clears
 * every field and the listener, and it can run only once.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  private View setPasswordNextStepView;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.etPursePassword = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_purse_password, "field 'etPursePassword'", EditText.class);
    target.etPursePasswordAgain = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_purse_password_again, "field 'etPursePasswordAgain'", EditText.class);
    // The next-step view is kept in setPasswordNextStepView so unbind can remove its listener
    // after the fragment field has been cleared.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.set_password_next_step, "field 'setPasswordNextStep' and method 'onViewClicked'");
    target.setPasswordNextStep = Utils.castView(view, com.torroria.android.ylgj.R.id.set_password_next_step, "field 'setPasswordNextStep'", TextView.class);
    setPasswordNextStepView = view;
    // Debouncing ignores quick repeat taps, which limits duplicate reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A null target means the bindings were already cleared, so a second call fails instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPursePassword = null;
    target.etPursePasswordAgain = null;
    target.setPasswordNextStep = null;

    setPasswordNextStepView.setOnClickListener(null);
    setPasswordNextStepView = null;
  }
}
