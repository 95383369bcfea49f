/*
 * Connects SDBaseActivity's layout to its fields. The constructor looks up the refresh layout, the
 * list and two buttons in the given root view and assigns them. It also routes both buttons'
 * clicks through a debouncing listener to the activity's onClick. unbind reverses this by clearing
 * the fields and click listeners, and it may be called only once per binding.
 */
package com.torroria.shiporder.v.source.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.pelvotia.base.widget.SRefreshLayout;

public class SDBaseActivity_ViewBinding implements Unbinder {
  private SDBaseActivity target;

  private View btnLookMoreView;

  private View btnCancelView;

  public SDBaseActivity_ViewBinding(SDBaseActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SDBaseActivity_ViewBinding(final SDBaseActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view has the wrong type, and names
    // the field in its message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.rvSourceBasicInfo = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rvSourceBasicInfo, "field 'rvSourceBasicInfo'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.btnLookMore, "field 'btnLookMore' and method 'onClick'");
    target.btnLookMore = Utils.castView(view, com.torroria.android.ylgj.R.id.btnLookMore, "field 'btnLookMore'", TextView.class);
    // Kept so that unbind can remove the click listener.
    btnLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SDBaseActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvSourceBasicInfo = null;
    target.btnLookMore = null;
    target.btnCancel = null;

    btnLookMoreView.setOnClickListener(null);
    btnLookMoreView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
