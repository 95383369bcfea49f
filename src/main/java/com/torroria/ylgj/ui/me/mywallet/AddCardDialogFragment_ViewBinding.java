/*
 * Wires AddCardDialogFragment's layout into its package-private view fields and routes taps on the
 * line_addCard row and the confirm view to its onViewClicked. The constructor needs an inflated
 * source view, since every lookup is required and fails with the quoted field description when the
 * id is missing. unbind undoes the wiring exactly once.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class AddCardDialogFragment_ViewBinding implements Unbinder {
  private AddCardDialogFragment target;

  /**
   * Kept apart from the typed fields so unbind can still detach the listeners after those fields
   * are nulled.
   */
  private View lineAddCardView;
  private View tvMakesureView;

  public AddCardDialogFragment_ViewBinding(final AddCardDialogFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    View view;
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.line_addCard, "field 'lineAddCard' and method 'onViewClicked'");
    target.lineAddCard = Utils.castView(view, com.torroria.android.ylgj.R.id.line_addCard, "field 'lineAddCard'", LinearLayout.class);
    lineAddCardView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before it re-enables, so a quick
    // double tap on confirm does not send two password checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
    target.tvMakesure = Utils.castView(view, R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
    tvMakesureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.views = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.views, "field 'views'");
    target.etAddcard = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_addcard, "field 'etAddcard'", EditText.class);
  }

  @Override
  public void unbind() {
    AddCardDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lineAddCard = null;
    target.tvMakesure = null;
    target.views = null;
    target.etAddcard = null;

    // Removing the listeners releases the anonymous listeners, which hold the fragment captured in
    // the constructor.
    lineAddCardView.setOnClickListener(null);
    lineAddCardView = null;
    tvMakesureView.setOnClickListener(null);
    tvMakesureView = null;
  }
}
