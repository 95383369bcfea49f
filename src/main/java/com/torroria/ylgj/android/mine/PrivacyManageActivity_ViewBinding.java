/*
 * Binds PrivacyManageActivity's toolbar, three switches and four LinearLayout rows to the
 * activity's fields. Only the four rows get click listeners, and each one calls the activity's
 * onViewClicked with the tapped view. The switches are bound without listeners here; the activity
 * adds its own checked-change listeners after binding. unbind clears all eight fields and detaches
 * the four row listeners, and it throws if called a second time.
 */
package com.torroria.ylgj.android.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PrivacyManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PrivacyManageActivity target;

  /**
   * Raw references to the four clickable rows, kept only so unbind can remove their listeners.
   */
  private View mLlSysView;
  private View mLlPrivacyView;
  private View mLlPermissionView;
  private View mLlThirdView;

  public PrivacyManageActivity_ViewBinding(PrivacyManageActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyManageActivity_ViewBinding(final PrivacyManageActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from a different R class than the other ids, so that resource must
    // exist wherever this class is built.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    // A missing ll_sys id stops binding here with an exception whose message names llSys and
    // onViewClicked.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_sys, "field 'llSys' and method 'onViewClicked'");
    target.llSys = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_sys, "field 'llSys'", LinearLayout.class);
    mLlSysView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switches are only typed lookups, and a view that is not a Switch fails at bind time.
    target.switch1 = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.switch_1, "field 'switch1'", Switch.class);
    target.switch2 = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.switch_2, "field 'switch2'", Switch.class);
    target.switch3 = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.switch_3, "field 'switch3'", Switch.class);
    // The privacy row; the activity maps its id to the privacy policy page.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    mLlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The permission row; the activity maps its id to PermissionDocActivity.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_permission, "field 'llPermission' and method 'onViewClicked'");
    target.llPermission = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_permission, "field 'llPermission'", LinearLayout.class);
    mLlPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third-party row; it is the last binding, and its listener is removed last in unbind.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_third, "field 'llThird' and method 'onViewClicked'");
    target.llThird = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_third, "field 'llThird'", LinearLayout.class);
    mLlThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, including the switches, so the activity's switch listeners cannot
    // be reached through these fields afterwards.
    target.toolbar = null;
    target.llSys = null;
    target.switch1 = null;
    target.switch2 = null;
    target.switch3 = null;
    target.llPrivacy = null;
    target.llPermission = null;
    target.llThird = null;

    // Removing the listeners drops each anonymous class's hold on the activity before the stored
    // views are released.
    mLlSysView.setOnClickListener(null);
    mLlSysView = null;
    mLlPrivacyView.setOnClickListener(null);
    mLlPrivacyView = null;
    mLlPermissionView.setOnClickListener(null);
    mLlPermissionView = null;
    mLlThirdView.setOnClickListener(null);
    mLlThirdView = null;
  }
}
