/*
 * ButterKnife-style binder for OrderSumitFeedBackActivity. It looks up the toolbar, header texts,
 * note field, counter, image grid and submit view in the given root and assigns them to the
 * activity's fields. The submit view's clicks go through a DebouncingOnClickListener to
 * onViewClicked. unbind nulls those fields and removes the click listener.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class OrderSumitFeedBackActivity_ViewBinding implements Unbinder {
  private OrderSumitFeedBackActivity target;

  private View sumbitView;

  public OrderSumitFeedBackActivity_ViewBinding(OrderSumitFeedBackActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSumitFeedBackActivity_ViewBinding(final OrderSumitFeedBackActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.order_num, "field 'tvOrderNum'", TextView.class);
    target.tvShipperName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.shipper_name, "field 'tvShipperName'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.driver_name, "field 'tvDriverName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.torroria.insurance.R.id.tv_content, "field 'tvContent'", EditText.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    target.imgList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.img_list, "field 'imgList'", RecyclerView.class);
    // A single lookup serves both the tvSumbit field and the click wiring; sumbitView keeps the
    // view so unbind can detach the listener.
    View view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.sumbit, "field 'tvSumbit' and method 'onViewClicked'");
    target.tvSumbit = Utils.castView(view, com.torroria.android.ylgj.R.id.sumbit, "field 'tvSumbit'", TextView.class);
    sumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSumitFeedBackActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvOrderNum = null;
    target.tvShipperName = null;
    target.tvDriverName = null;
    target.tvContent = null;
    target.tvContentLength = null;
    target.imgList = null;
    target.tvSumbit = null;

    sumbitView.setOnClickListener(null);
    sumbitView = null;
  }
}
