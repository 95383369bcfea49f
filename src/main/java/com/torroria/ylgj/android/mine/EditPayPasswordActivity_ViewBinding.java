/*
 * Finds six views of EditPayPasswordActivity by id and stores them in its fields. It also wires
 * the get-code and confirm buttons to onClickView through debouncing listeners. Both button views
 * are kept so unbind can detach their listeners as well as clear the fields. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.torroria.ylgj.android.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class EditPayPasswordActivity_ViewBinding implements Unbinder {
  private EditPayPasswordActivity target;

  /**
   * Holds the get-code button so unbind can remove its listener.
   */
  private View view2131296690;

  /**
   * Holds the confirm button, which has no field of its own, so its listener can still be removed.
   */
  private View view2131296681;

  @UiThread
  public EditPayPasswordActivity_ViewBinding(EditPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPayPasswordActivity_ViewBinding(final EditPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The description names both the field and the method, so a failure message points to
    // whichever binding needs this view.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClickView'");
    target.mBtnGetCode = Utils.castView(view, com.torroria.android.ylgj.R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    view2131296690 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous click
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_cpassword, "field 'mEtConfirmPassword'", EditText.class);
    // The confirm button is looked up only for its click, so nothing is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickView'");
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPayPasswordActivity target = this.target;
    // A second unbind throws because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvPhone = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mEtConfirmPassword = null;

    // Removing the listeners ensures neither button keeps a reference back to the activity.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
  }
}
