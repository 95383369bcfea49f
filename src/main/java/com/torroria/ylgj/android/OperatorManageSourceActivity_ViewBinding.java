/*
 * Binds OperatorManageSourceActivity's views into its fields and sends back and send clicks to its
 * onClickView, and unbind reverses this. The one-argument constructor searches the activity's
 * decor view. Every lookup is required, so a missing id or a view of the wrong type throws instead
 * of leaving a null field. The two clickable views are kept in fields so that unbind can remove
 * their listeners.
 */
package com.torroria.ylgj.android;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperatorManageSourceActivity_ViewBinding implements Unbinder {
  private OperatorManageSourceActivity target;

  private View sendBtnView;

  private View backView;

  public OperatorManageSourceActivity_ViewBinding(OperatorManageSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperatorManageSourceActivity_ViewBinding(final OperatorManageSourceActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.rbSendGoods = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rb_send_goods, "field 'rbSendGoods'", RadioButton.class);
    target.rbSendGoodsHistory = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rb_send_goods_history, "field 'rbSendGoodsHistory'", RadioButton.class);
    target.rbSendGoodsFrequent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rb_send_goods_frequent, "field 'rbSendGoodsFrequent'", RadioButton.class);
    target.rgContent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rg_content, "field 'rgContent'", RadioGroup.class);
    target.rcListview = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rc_listview, "field 'rcListview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_send_btn, "field 'tvSendBtn' and method 'onClickView'");
    target.tvSendBtn = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_send_btn, "field 'tvSendBtn'", TextView.class);
    sendBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on send
    // navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.rl_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperatorManageSourceActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the activity no longer holds these views.
    target.mToolbar = null;
    target.rbSendGoods = null;
    target.rbSendGoodsHistory = null;
    target.rbSendGoodsFrequent = null;
    target.rgContent = null;
    target.rcListview = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;
    target.tvSendBtn = null;

    // Clearing the listeners removes the references they hold to the activity.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
