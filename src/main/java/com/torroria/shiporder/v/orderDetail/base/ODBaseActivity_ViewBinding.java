/*
 * Butter Knife binding for ODBaseActivity: it looks up the refresh layout, the info containers and
 * lists, and the bottom-button row by id and stores them in the activity's public fields. It makes
 * the whole root view clickable with a debounced listener that calls the activity's onClick.
 * unbind reverses this and may be called only once.
 */
package com.torroria.shiporder.v.orderDetail.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.pelvotia.base.widget.SRefreshLayout;

public class ODBaseActivity_ViewBinding implements Unbinder {
  private ODBaseActivity target;

  private View viewSource;

  public ODBaseActivity_ViewBinding(ODBaseActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public ODBaseActivity_ViewBinding(final ODBaseActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, so a layout without any of
    // these ids fails at bind time, not later at use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.parentOrderBasicInfo = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.parentOrderBasicInfo, "field 'parentOrderBasicInfo'");
    target.rvOrderBasicInfo = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rvOrderBasicInfo, "field 'rvOrderBasicInfo'", RecyclerView.class);
    target.rvAddressInfo = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rvAddressInfo, "field 'rvAddressInfo'", RecyclerView.class);
    target.rvCyzInfo = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rvCyzInfo, "field 'rvCyzInfo'", RecyclerView.class);
    target.btnBottomParent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.btnBottomParent, "field 'btnBottomParent'", LinearLayout.class);
    viewSource = source;
    // The debounced listener drops repeated taps that arrive in quick succession before passing
    // the click on.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ODBaseActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.parentOrderBasicInfo = null;
    target.rvOrderBasicInfo = null;
    target.rvAddressInfo = null;
    target.rvCyzInfo = null;
    target.btnBottomParent = null;

    // Removes the root click listener so the view keeps no reference back to this binding.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
