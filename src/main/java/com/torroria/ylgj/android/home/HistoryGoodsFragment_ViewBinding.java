/*
 * Connects HistoryGoodsFragment's view fields to views looked up by id in the fragment's inflated
 * view, and routes taps on the date, start-address and end-address views to its onClickView. The
 * constructor does all the lookups at once. unbind reverses them by nulling each field and
 * detaching the three click listeners. unbind works once per binding, because a second call finds
 * target already null and throws.
 */
package com.torroria.ylgj.android.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.android.ylgj.R;

public class HistoryGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HistoryGoodsFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewDateScreen;
  private View viewStartAddr;
  private View viewEndAddress;

  public HistoryGoodsFragment_ViewBinding(final HistoryGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an IllegalStateException naming the field when the id is
    // missing or the view has the wrong type.
    target.rcListview = Utils.findRequiredViewAsType(source, R.id.rc_listview, "field 'rcListview'", RecyclerView.class);
    // This id and a few others come from other modules' R classes; all of them are looked up in
    // the same source view.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.mLineLayout = Utils.findRequiredView(source, R.id.line_layout, "field 'mLineLayout'");
    target.mIvDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_date_arrow, "field 'mIvDateArrow'", ImageView.class);
    target.mTvScreenTime = Utils.findRequiredViewAsType(source, R.id.tv_screen_time, "field 'mTvScreenTime'", TextView.class);
    target.mTvStartAddress = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.tv_start_address, "field 'mTvStartAddress'", TextView.class);
    target.mIvStartArrow = Utils.findRequiredViewAsType(source, R.id.iv_start_arrow, "field 'mIvStartArrow'", ImageView.class);
    target.mTvEndAddress = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.tv_end_address, "field 'mTvEndAddress'", TextView.class);
    target.mIvEndArrow = Utils.findRequiredViewAsType(source, R.id.iv_end_arrow, "field 'mIvEndArrow'", ImageView.class);
    target.llSearchAddr = Utils.findRequiredViewAsType(source, R.id.ll_screen_layout, "field 'llSearchAddr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_date_screen, "method 'onClickView'");
    viewDateScreen = view;
    // ButterKnife's debouncing listener drops a tap that follows another too quickly, then passes
    // the clicked view on so onClickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_addr, "method 'onClickView'");
    viewStartAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_address, "method 'onClickView'");
    viewEndAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryGoodsFragment target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds on to the fragment.
    this.target = null;

    target.rcListview = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;
    target.mLineLayout = null;
    target.mIvDateArrow = null;
    target.mTvScreenTime = null;
    target.mTvStartAddress = null;
    target.mIvStartArrow = null;
    target.mTvEndAddress = null;
    target.mIvEndArrow = null;
    target.llSearchAddr = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    viewDateScreen.setOnClickListener(null);
    viewDateScreen = null;
    viewStartAddr.setOnClickListener(null);
    viewStartAddr = null;
    viewEndAddress.setOnClickListener(null);
    viewEndAddress = null;
  }
}
