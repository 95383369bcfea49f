/*
 * Binds OperatorActivity's toolbar and two panels, routes both panel clicks to onViewClicked
 * through debouncing listeners, and undoes all of it in unbind. It keeps its own references to the
 * panel views so their listeners can still be detached after the activity's fields are nulled.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class OperatorActivity_ViewBinding implements Unbinder {
  private OperatorActivity target;

  private View managePanelView;
  private View opreaterPanelView;

  public OperatorActivity_ViewBinding(OperatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The ids come from two R classes: the toolbar id from the wallet module and the panel ids from
   * the app module.
   */
  public OperatorActivity_ViewBinding(final OperatorActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    View view;
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.manage_panel, "field 'managePanel' and method 'onViewClicked'");
    target.managePanel = Utils.castView(view, com.torroria.android.ylgj.R.id.manage_panel, "field 'managePanel'", LinearLayout.class);
    managePanelView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap does
    // not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.opreater_panel, "field 'opreaterPanel' and method 'onViewClicked'");
    target.opreaterPanel = Utils.castView(view, com.torroria.android.ylgj.R.id.opreater_panel, "field 'opreaterPanel'", LinearLayout.class);
    opreaterPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OperatorActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.managePanel = null;
    target.opreaterPanel = null;

    // The listeners are removed from the saved views so that later clicks no longer call into the
    // unbound activity.
    managePanelView.setOnClickListener(null);
    managePanelView = null;
    opreaterPanelView.setOnClickListener(null);
    opreaterPanelView = null;
  }
}
