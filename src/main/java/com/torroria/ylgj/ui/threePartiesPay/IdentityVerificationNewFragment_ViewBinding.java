/*
 * Finds the password screen's toolbar, identity text, password input and finish view, and assigns
 * them to the fragment's fields, using Utils' required-view lookups. The finish view's debouncing
 * click listener calls onViewClicked, which starts the password check. unbind clears every field
 * and the listener, and it can run only once.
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

public class IdentityVerificationNewFragment_ViewBinding implements Unbinder {
  private IdentityVerificationNewFragment target;

  private View tvFinishView;

  public IdentityVerificationNewFragment_ViewBinding(final IdentityVerificationNewFragment target,
      View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the imported wallet R class, and the other ids from the fully
    // qualified ylgj R class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.identityCard = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.identityCard, "field 'identityCard'", TextView.class);
    target.etInputPassword = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_input_password, "field 'etInputPassword'", EditText.class);
    // The finish view is looked up once, kept in tvFinishView for unbind, and cast to a TextView
    // for the fragment field.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IdentityVerificationNewFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.identityCard = null;
    target.etInputPassword = null;
    target.tvFinish = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
