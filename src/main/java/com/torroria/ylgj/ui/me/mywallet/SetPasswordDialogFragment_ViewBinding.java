/*
 * Binds SetPasswordDialogFragment's toolbar, both password fields and the next-step view, and
 * sends next-step clicks through a debouncing listener to onViewClicked. The clickable view is
 * kept so unbind can drop its listener. unbind clears all bound fields and throws
 * IllegalStateException if the bindings were already cleared.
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

public class SetPasswordDialogFragment_ViewBinding implements Unbinder {
  private SetPasswordDialogFragment target;

  private View view2131298592;

  public SetPasswordDialogFragment_ViewBinding(final SetPasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.etPursePassword = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_purse_password, "field 'etPursePassword'", EditText.class);
    target.etPursePasswordAgain = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_purse_password_again, "field 'etPursePasswordAgain'", EditText.class);
    // The view is looked up once as a View, cast into the field and kept for unbind. A missing id
    // or a wrong type makes construction fail with a message naming the field.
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
    SetPasswordDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPursePassword = null;
    target.etPursePasswordAgain = null;
    target.setPasswordNextStep = null;

    // Removing the listener drops the fragment reference that it captured.
    view2131298592.setOnClickListener(null);
    view2131298592 = null;
  }
}
