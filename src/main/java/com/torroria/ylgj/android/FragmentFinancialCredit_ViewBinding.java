/*
 * Looks up the activity's toolbar and commit button in its view tree, assigns them to its fields,
 * and clears them again on unbind.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class FragmentFinancialCredit_ViewBinding implements Unbinder {
  private FragmentFinancialCredit target;

  public FragmentFinancialCredit_ViewBinding(FragmentFinancialCredit activity) {
    // The window's decor view is the search root, so the whole activity layout is searched.
    this(activity, activity.getWindow().getDecorView());
  }

  public FragmentFinancialCredit_ViewBinding(FragmentFinancialCredit target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.fragment_financial_credit_commit, "field 'btnCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentFinancialCredit target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.btnCommit = null;
  }
}
