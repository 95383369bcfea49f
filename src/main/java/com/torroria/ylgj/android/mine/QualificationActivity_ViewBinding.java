/*
 * Connects QualificationActivity to its layout. The constructor assigns the toolbar field and puts
 * debounced click listeners on the quali and permission views, and both route the tapped view to
 * target.onViewClicked. Those two views are remembered so unbind can remove their listeners.
 * unbind clears the target first, so any second call throws IllegalStateException.
 */
package com.torroria.ylgj.android.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class QualificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private QualificationActivity target;

  private View qualiView;
  private View permissionView;

  public QualificationActivity_ViewBinding(QualificationActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QualificationActivity_ViewBinding(final QualificationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.quali, "method 'onViewClicked'");
    qualiView = view;
    // The debouncing wrapper lets a rapid double tap open ImageActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.permission, "method 'onViewClicked'");
    permissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QualificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind is caught by the check above.
    this.target = null;

    target.toolbar = null;

    // Detaching the listeners releases their reference to the activity.
    qualiView.setOnClickListener(null);
    qualiView = null;
    permissionView.setOnClickListener(null);
    permissionView = null;
  }
}
