/*
 * Binds SearchOrderActivity's fields to the views found under a root view. It also routes clicks
 * on the start date, end date and search views to onViewClicked. The one-argument constructor uses
 * the activity window's decor view as that root. unbind reverses the work by nulling the fields
 * and detaching the three click listeners. It may run only once, and a second call throws.
 */
package com.torroria.ylgj.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class SearchOrderActivity_ViewBinding implements Unbinder {
  private SearchOrderActivity target;

  /**
   * This keeps the tv_start view so that unbind can detach its click listener after the activity's
   * fields are cleared.
   */
  private View view2131299571;

  /**
   * This keeps the tv_end view for the same reason.
   */
  private View view2131299183;

  /**
   * This keeps the search view for the same reason.
   */
  private View view2131298564;

  @UiThread
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. toolbar, rg_1 and rg_2
    // resolve through the imported R; the rest resolve through com.torroria.android.ylgj.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.rbOnemonth = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rb_onemonth, "field 'rbOnemonth'", RadioButton.class);
    target.rbThreemonth = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rb_threemonth, "field 'rbThreemonth'", RadioButton.class);
    target.rbSixmonth = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rb_sixmonth, "field 'rbSixmonth'", RadioButton.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", RadioGroup.class);
    target.rbThisyear = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rb_thisyear, "field 'rbThisyear'", RadioButton.class);
    target.rb2020 = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rb_2020, "field 'rb2020'", RadioButton.class);
    target.rb2019 = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rb_2019, "field 'rb2019'", RadioButton.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg_2, "field 'rg2'", RadioGroup.class);
    // These views get a field and a listener, so the lookup and the cast are split. The same View
    // instance then serves both the field and the listener.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131299571 = view;
    // DebouncingOnClickListener swallows a second click that arrives before it re-enables itself.
    // A fast double tap on search therefore starts only one result screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_end, "field 'tvEnd'", TextView.class);
    view2131299183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, com.torroria.android.ylgj.R.id.search, "field 'search'", TextView.class);
    view2131298564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evCondition = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ev_condition, "field 'evCondition'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderActivity target = this.target;
    // The target is cleared first, so any later call fails here instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rbOnemonth = null;
    target.rbThreemonth = null;
    target.rbSixmonth = null;
    target.rg1 = null;
    target.rbThisyear = null;
    target.rb2020 = null;
    target.rb2019 = null;
    target.rg2 = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.search = null;
    target.evCondition = null;

    // Removing the listeners drops the references from these views back to the activity.
    view2131299571.setOnClickListener(null);
    view2131299571 = null;
    view2131299183.setOnClickListener(null);
    view2131299183 = null;
    view2131298564.setOnClickListener(null);
    view2131298564 = null;
  }
}
