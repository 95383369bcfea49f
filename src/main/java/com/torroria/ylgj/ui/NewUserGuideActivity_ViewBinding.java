/*
 * Binds NewUserGuideActivity's toolbar and its two option layouts for ButterKnife, and sends
 * clicks on both options to onClick through debouncing listeners. The constructor throws if any of
 * the three ids is missing from the source view. unbind nulls the activity's fields and removes
 * both click listeners, and throws if the bindings were already cleared.
 */
package com.torroria.ylgj.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;

public class NewUserGuideActivity_ViewBinding implements Unbinder {
  private NewUserGuideActivity target;

  /**
   * This field and the next hold the option views only so unbind can remove their listeners.
   */
  private View view2131299696;

  private View view2131299697;

  @UiThread
  public NewUserGuideActivity_ViewBinding(NewUserGuideActivity target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserGuideActivity_ViewBinding(final NewUserGuideActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar has no click handler, so it is found and cast in one step.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.type_1, "field 'type1' and method 'onClick'");
    target.type1 = Utils.castView(view, R.id.type_1, "field 'type1'", LinearLayout.class);
    view2131299696 = view;
    // A debounced listener ignores a second tap that comes right after the first, so one route is
    // opened per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_2, "field 'type2' and method 'onClick'");
    target.type2 = Utils.castView(view, R.id.type_2, "field 'type2'", LinearLayout.class);
    view2131299697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewUserGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.toolBar = null;
    target.type1 = null;
    target.type2 = null;

    // Removing the listeners drops the views' hold on the activity through the handlers, which
    // capture target.
    view2131299696.setOnClickListener(null);
    view2131299696 = null;
    view2131299697.setOnClickListener(null);
    view2131299697 = null;
  }
}
