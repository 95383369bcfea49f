/*
 * Binds ConfirmreceiptDialogFragment's views to its fields and sends taps on cancel, confirm and
 * the toggle icon to its single onViewClicked method, which tells them apart by view id. The
 * constructor finds each required view under the given root and assigns it. The three clickable
 * views are also kept here so unbind can remove their listeners. unbind clears the fragment's
 * fields and listeners and throws if called again.
 */
package com.torroria.ylgj.android.util;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class ConfirmreceiptDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private ConfirmreceiptDialogFragment target;

  /**
   * The three stored views are the ones given click listeners, kept only so unbind can detach
   * them.
   */
  private View view7f0800b5;

  private View view7f0800b6;

  private View view7f080071;

  public ConfirmreceiptDialogFragment_ViewBinding(final ConfirmreceiptDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup throw at bind time, with the field named in
    // the message.
    target.etEnterTheAmount = Utils.findRequiredViewAsType(source, R.id.et_enterTheAmount, "field 'etEnterTheAmount'", EditText.class);
    target.etInputReason = Utils.findRequiredViewAsType(source, R.id.et_inputReason, "field 'etInputReason'", EditText.class);
    target.linearInputDeductionAndAmount = Utils.findRequiredViewAsType(source, R.id.linear_inputDeductionAndAmount, "field 'linearInputDeductionAndAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, cn.torroria.wallet.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, cn.torroria.wallet.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f080071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so onViewClicked can switch on its id; all three
        // listeners share that one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmReceipt, "field 'tvConfirmReceipt' and method 'onViewClicked'");
    target.tvConfirmReceipt = Utils.castView(view, R.id.tv_confirmReceipt, "field 'tvConfirmReceipt'", TextView.class);
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayoutBackgroud = Utils.findRequiredViewAsType(source, R.id.relativeLayoutBackgroud, "field 'relativeLayoutBackgroud'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_selecte, "field 'imgSelecte' and method 'onViewClicked'");
    target.imgSelecte = Utils.castView(view, R.id.img_selecte, "field 'imgSelecte'", ImageView.class);
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmreceiptDialogFragment target = this.target;
    // A second unbind throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEnterTheAmount = null;
    target.etInputReason = null;
    target.linearInputDeductionAndAmount = null;
    target.tvCancel = null;
    target.tvConfirmReceipt = null;
    target.relativeLayoutBackgroud = null;
    target.imgSelecte = null;

    // The listeners capture the fragment, so removing them stops these views from keeping it
    // reachable.
    view7f080071.setOnClickListener(null);
    view7f080071 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
  }
}
