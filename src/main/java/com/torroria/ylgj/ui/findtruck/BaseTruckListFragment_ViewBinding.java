/*
 * Connects a BaseTruckListFragment to the views of its inflated layout and routes taps on the
 * start address, arrival address and swap icon to the fragment's handlers. The constructor looks
 * up each required view in source, casts it, stores it on the target, and keeps the three tappable
 * views in fields. unbind later clears the target's fields and removes those listeners. unbind may
 * run once per binding, because the target reference is cleared on the first call.
 */
package com.torroria.ylgj.ui.findtruck;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.lorsalix.capa.CapaLayout;
import com.torroria.ylgj.view.DrawableTextView;

public class BaseTruckListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private BaseTruckListFragment target;

  /**
   * Kept only so unbind can remove the click listeners it set on these views.
   */
  private View tvStartAddressView;
  private View tvArriveAddressView;
  private View ivAddressExchangeView;

  public BaseTruckListFragment_ViewBinding(
      final BaseTruckListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'mTvStartAddress' and method 'onStartAddressClick'");
    target.mTvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'mTvStartAddress'", DrawableTextView.class);
    tvStartAddressView = view;
    // A debouncing listener, so a quick second tap before the first is handled is dropped instead
    // of calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStartAddressClick();
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_arrive_address, "field 'mTvArriveAddress' and method 'onArriveAddressClick'");
    target.mTvArriveAddress = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_arrive_address, "field 'mTvArriveAddress'", DrawableTextView.class);
    tvArriveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onArriveAddressClick();
      }
    });
    // Lookup and cast in one call; these views get no listener, so no view field is kept for them.
    target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'mStateLayout'", CapaLayout.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.iv_address_exchange, "field 'ivAddressExchange' and method 'onAddressExchangeClick'");
    target.ivAddressExchange = Utils.castView(view, com.torroria.android.ylgj.R.id.iv_address_exchange, "field 'ivAddressExchange'", ImageView.class);
    ivAddressExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddressExchangeClick();
      }
    });
    target.tvPromptCopywriter = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_prompt_copywriter, "field 'tvPromptCopywriter'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseTruckListFragment target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartAddress = null;
    target.mTvArriveAddress = null;
    target.mRcvContent = null;
    target.mSrlContent = null;
    target.mStateLayout = null;
    target.ivAddressExchange = null;
    target.tvPromptCopywriter = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment they call back
    // into.
    tvStartAddressView.setOnClickListener(null);
    tvStartAddressView = null;
    tvArriveAddressView.setOnClickListener(null);
    tvArriveAddressView = null;
    ivAddressExchangeView.setOnClickListener(null);
    ivAddressExchangeView = null;
  }
}
