/*
 * Looks up six views of the sending-goods layout by id, some ids coming from other modules' R
 * classes, and assigns them to SendingGoodsFragment's package-visible fields. A missing id or a
 * view of the wrong type makes the constructor throw, naming the field in the message. No
 * listeners are attached here, so unbind only nulls these fields, and it throws if it is called a
 * second time.
 */
package com.torroria.ylgj.android.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.utils.AutoPollRecyclerView;

public class SendingGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so the bindings are cleared only once.
   */
  private SendingGoodsFragment target;

  public SendingGoodsFragment_ViewBinding(SendingGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the type check, so the fragment never gets a
    // view of an unexpected class.
    target.rcListview = Utils.findRequiredViewAsType(source, R.id.rc_listview, "field 'rcListview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.rvLatestSend = Utils.findRequiredViewAsType(source, R.id.rv_latest_send, "field 'rvLatestSend'", AutoPollRecyclerView.class);
    target.tvNearCyzNumbers = Utils.findRequiredViewAsType(source, R.id.tv_latest_number, "field 'tvNearCyzNumbers'", TextView.class);
    target.llNearCyzNumberspanel = Utils.findRequiredViewAsType(source, R.id.latesetsend_panel, "field 'llNearCyzNumberspanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendingGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's fields are cleared; the views themselves are not modified.
    target.rcListview = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;
    target.rvLatestSend = null;
    target.tvNearCyzNumbers = null;
    target.llNearCyzNumberspanel = null;
  }
}
