/*
 * A ButterKnife-style binder. Its constructor looks up each required view in the source layout and
 * assigns it to the fragment's fields. It wires the next-step button to onViewClicked through a
 * debouncing listener. unbind reverses all of this and can only run once per binder.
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

public class SetPasswordFragment_ViewBinding implements Unbinder {
  private SetPasswordFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View nextStepView;

  public SetPasswordFragment_ViewBinding(final SetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.etPursePassword = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_purse_password, "field 'etPursePassword'", EditText.class);
    target.etPursePasswordAgain = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_purse_password_again, "field 'etPursePasswordAgain'", EditText.class);
    // The button is looked up once, then cast to TextView for the field and kept as a plain View
    // for the listener.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.set_password_next_step, "field 'setPasswordNextStep' and method 'onViewClicked'");
    target.setPasswordNextStep = Utils.castView(view, com.torroria.android.ylgj.R.id.set_password_next_step, "field 'setPasswordNextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPursePassword = null;
    target.etPursePasswordAgain = null;
    target.setPasswordNextStep = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
