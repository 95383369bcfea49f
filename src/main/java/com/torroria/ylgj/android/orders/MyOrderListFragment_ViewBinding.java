/*
 * Assigns MyOrderListFragment's list, refresh layout, state layout, header and pay-all button from
 * the fragment's root view, and routes pay-all clicks to onViewClicked. ButterKnife.bind in the
 * fragment's onCreateView creates it, and unbind, called from onDestroyView, nulls those fields
 * and removes the click listener.
 */
package com.torroria.ylgj.android.orders;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.common.R;

public class MyOrderListFragment_ViewBinding implements Unbinder {
  private MyOrderListFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field is nulled.
   */
  private View btnPayAllView;

  @UiThread
  public MyOrderListFragment_ViewBinding(final MyOrderListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.mhHeader = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mh_header, "field 'mhHeader'", MaterialHeader.class);
    View view;
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.btn_pay_all, "field 'mBtnPayAll' and method 'onViewClicked'");
    target.mBtnPayAll = Utils.castView(view, com.torroria.android.ylgj.R.id.btn_pay_all, "field 'mBtnPayAll'", Button.class);
    btnPayAllView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, on top of the fragment's own
    // ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.mhHeader = null;
    target.mBtnPayAll = null;

    // Removing the listener stops it from holding the fragment through the button after unbinding.
    btnPayAllView.setOnClickListener(null);
    btnPayAllView = null;
  }
}
