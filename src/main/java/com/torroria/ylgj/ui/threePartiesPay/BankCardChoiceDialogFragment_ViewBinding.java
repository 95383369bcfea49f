/*
 * Binds the dialog's list, cancel button and empty area, and routes clicks on the last two to
 * onViewClicked. The two clickable views are also kept in fields, so that unbind can remove their
 * listeners before dropping them.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.common.R;

public class BankCardChoiceDialogFragment_ViewBinding implements Unbinder {
  private BankCardChoiceDialogFragment target;

  private View view2131296628;

  private View view2131297687;

  public BankCardChoiceDialogFragment_ViewBinding(final BankCardChoiceDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The message names both the field and the method, so a missing view is reported together with
    // what depends on it.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, com.torroria.android.ylgj.R.id.bt_cancel, "field 'btCancel'", Button.class);
    view2131296628 = view;
    // The debouncing listener ignores a click that follows another too closely, so rapid taps do
    // not call dismiss more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_empty_space, "field 'llEmptySpace' and method 'onViewClicked'");
    target.llEmptySpace = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_empty_space, "field 'llEmptySpace'", LinearLayout.class);
    view2131297687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardChoiceDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.btCancel = null;
    target.llEmptySpace = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the fragment after unbind.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
  }
}
