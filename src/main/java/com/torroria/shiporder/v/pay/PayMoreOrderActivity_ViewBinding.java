/*
 * Binds a PayMoreOrderActivity to its layout. It looks up each required view by id in a source
 * view and stores it in the activity's fields. Clicks on four of those views are routed to the
 * activity's onClickView through debouncing listeners. The one-argument constructor uses the
 * window's decor view as the source. The clickable views are also kept here so that unbind can
 * detach their listeners. unbind clears every bound field and may run only once; a second call
 * throws.
 */
package com.torroria.shiporder.v.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.widget.SRefreshLayout;

public class PayMoreOrderActivity_ViewBinding implements Unbinder {
  private PayMoreOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three view fields below.
   */
  private View viewTvStart;

  private View viewTvEnd;

  private View viewLlAllSelect;

  private View viewBtnNext;

  public PayMoreOrderActivity_ViewBinding(PayMoreOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayMoreOrderActivity_ViewBinding(final PayMoreOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error when the id is missing from the source or the view has
    // another type. The quoted description is only used in that error message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.spinner = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.spinner, "field 'spinner'", Spinner.class);
    // tv_start is both a field and a click target, so it is found once, cast separately, and then
    // given a listener.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_start, "field 'tvStart' and method 'onClickView'");
    target.tvStart = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_end, "field 'tvEnd' and method 'onClickView'");
    target.tvEnd = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mRvPayOrder = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_pay_order, "field 'mRvPayOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.mIvAllCheck = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.iv_all_check, "field 'mIvAllCheck'", ImageView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    // ll_all_select and btn_next get only a click listener; no activity field holds them.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_all_select, "method 'onClickView'");
    viewLlAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickView'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayMoreOrderActivity target = this.target;
    // The target is nulled right after this check, so a repeated unbind fails here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.spinner = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.mRvPayOrder = null;
    target.refreshLayout = null;
    target.mIvAllCheck = null;
    target.mTvTotalMoney = null;

    // The anonymous listeners capture the activity, so removing them keeps these views from
    // holding a reference to it after unbinding.
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewLlAllSelect.setOnClickListener(null);
    viewLlAllSelect = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
