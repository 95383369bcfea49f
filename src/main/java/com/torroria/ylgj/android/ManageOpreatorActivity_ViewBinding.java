/*
 * Binds ManageOpreatorActivity's toolbar, add link, empty-data panel and list view, and routes
 * clicks on the add link to onViewClicked(). Both constructors do the lookups, and unbind() clears
 * the fields and the listener once only.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.delatemessage.CustomSwipeListView;

public class ManageOpreatorActivity_ViewBinding implements Unbinder {
  private ManageOpreatorActivity target;

  private View toAddView;

  public ManageOpreatorActivity_ViewBinding(ManageOpreatorActivity target) {
    // For an activity, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ManageOpreatorActivity_ViewBinding(final ManageOpreatorActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    View view;
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.to_add, "field 'toAdd' and method 'onViewClicked'");
    target.toAdd = Utils.castView(view, com.torroria.android.ylgj.R.id.to_add, "field 'toAdd'", TextView.class);
    // The add-link view is kept so unbind() can remove its listener after the activity's field is
    // cleared.
    toAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.nonDataPanel = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.non_data_panel, "field 'nonDataPanel'", LinearLayout.class);
    target.Lv = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id._lv, "field 'Lv'", CustomSwipeListView.class);
  }

  @Override
  public void unbind() {
    ManageOpreatorActivity target = this.target;
    // target is null only after an earlier unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toAdd = null;
    target.nonDataPanel = null;
    target.Lv = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener.
    toAddView.setOnClickListener(null);
    toAddView = null;
  }
}
