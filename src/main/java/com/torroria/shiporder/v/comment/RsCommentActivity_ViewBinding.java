/*
 * Binds the views of RsCommentActivity's layout into its fields and wires the submit button to its
 * onViewClicked method. Binding happens once, in the constructor; unbind reverses it and may be
 * called only once.
 */
package com.torroria.shiporder.v.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.torroria.android.ylgj.R;

public class RsCommentActivity_ViewBinding implements Unbinder {
  private RsCommentActivity target;

  private View submitView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public RsCommentActivity_ViewBinding(RsCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view of the wrong type throws at bind time
   * rather than leaving a field null.
   */
  public RsCommentActivity_ViewBinding(final RsCommentActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", QMUITopBar.class);
    target.remainingWords = Utils.findRequiredViewAsType(source, R.id.act_doevaluate_remaining_words, "field 'remainingWords'", TextView.class);
    target.tvEvalabel = Utils.findRequiredViewAsType(source, R.id._tv_evalabel, "field 'tvEvalabel'", TextView.class);
    target.badItemList = Utils.findRequiredViewAsType(source, R.id.bad_item_list, "field 'badItemList'", RecyclerView.class);
    target.goodItemList = Utils.findRequiredViewAsType(source, R.id.good_item_list, "field 'goodItemList'", RecyclerView.class);
    target.anysous = Utils.findRequiredViewAsType(source, R.id.anysous, "field 'anysous'", CheckBox.class);
    // The submit id comes from another module's R class. The view is kept only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, com.torroria.usercenter.R.id._bt_submit, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RsCommentActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.remainingWords = null;
    target.tvEvalabel = null;
    target.badItemList = null;
    target.goodItemList = null;
    target.anysous = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
