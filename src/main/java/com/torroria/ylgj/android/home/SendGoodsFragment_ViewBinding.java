/*
 * Connects a SendGoodsFragment to its inflated layout. The constructor looks up four TextViews and
 * a FrameLayout by resource id, stores each in a fragment field, and routes clicks on the four
 * TextViews to the fragment's onViewClicked through debouncing listeners. It keeps its own
 * reference to each clickable view so unbind can detach the listeners after the fragment's fields
 * are cleared. unbind must follow the constructor and may run only once.
 */
package com.torroria.ylgj.android.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class SendGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a null value there makes a second
   * unbind throw.
   */
  private SendGoodsFragment target;

  /**
   * These four references exist only so unbind can remove the click listeners, since the
   * fragment's matching fields are nulled before that happens.
   */
  private View rbSendGoodsClick;
  private View rbSendGoodsHistoryClick;
  private View rbSendGoodsFrequentClick;
  private View tvSendBtnClick;

  public SendGoodsFragment_ViewBinding(SendGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string goes into
    // that error message; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.rb_send_goods, "field 'rbSendGoods' and method 'onViewClicked'");
    target.rbSendGoods = Utils.castView(view, R.id.rb_send_goods, "field 'rbSendGoods'", TextView.class);
    rbSendGoodsClick = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a fast
    // double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_send_goods_history, "field 'rbSendGoodsHistory' and method 'onViewClicked'");
    target.rbSendGoodsHistory = Utils.castView(view, R.id.rb_send_goods_history, "field 'rbSendGoodsHistory'", TextView.class);
    rbSendGoodsHistoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_send_goods_frequent, "field 'rbSendGoodsFrequent' and method 'onViewClicked'");
    target.rbSendGoodsFrequent = Utils.castView(view, R.id.rb_send_goods_frequent, "field 'rbSendGoodsFrequent'", TextView.class);
    rbSendGoodsFrequentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_btn, "field 'tvSendBtn' and method 'onViewClicked'");
    target.tvSendBtn = Utils.castView(view, R.id.tv_send_btn, "field 'tvSendBtn'", TextView.class);
    tvSendBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other three, the send button calls the no-argument onViewClicked, so the
        // clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // The container only gets a field and no listener, so unbind just nulls it.
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_goods_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SendGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSendGoods = null;
    target.rbSendGoodsHistory = null;
    target.rbSendGoodsFrequent = null;
    target.tvSendBtn = null;
    target.mFlContainer = null;

    // Each listener is removed through the saved view reference and the reference is then dropped.
    rbSendGoodsClick.setOnClickListener(null);
    rbSendGoodsClick = null;
    rbSendGoodsHistoryClick.setOnClickListener(null);
    rbSendGoodsHistoryClick = null;
    rbSendGoodsFrequentClick.setOnClickListener(null);
    rbSendGoodsFrequentClick = null;
    tvSendBtnClick.setOnClickListener(null);
    tvSendBtnClick = null;
  }
}
