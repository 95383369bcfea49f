/*
 * Connects `RemarkDialogFragment`'s view fields to views inside the given root and routes
 * save-button clicks to `onViewClicked`; `unbind` reverses both. The toolbar id comes from the
 * wallet resources, while the other ids come from `com.torroria.android.ylgj.R`. A missing id or a
 * view of the wrong type throws `IllegalStateException` naming the field.
 */
package com.torroria.ylgj.android.publish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class RemarkDialogFragment_ViewBinding implements Unbinder {
  private RemarkDialogFragment target;

  private View btSaveView;

  /**
   * Has only a constructor that takes an explicit source view, with no decor-view variant, since
   * the views live inside the fragment's own layout.
   */
  public RemarkDialogFragment_ViewBinding(final RemarkDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_content, "field 'mEtContent'", EditText.class);
    target.etSecurityDeposit = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_securityDeposit, "field 'etSecurityDeposit'", EditText.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, com.torroria.android.ylgj.R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    // The debouncing listener drops repeated quick taps, so a double tap emits the result once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llMargin = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.fragment_dialog_remark_margin, "field 'llMargin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemarkDialogFragment target = this.target;
    // A second call throws, because the first call nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtContent = null;
    target.etSecurityDeposit = null;
    target.btSave = null;
    target.llMargin = null;

    // Detaching the listener keeps the stored button from holding a reference to the fragment
    // after unbinding.
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
