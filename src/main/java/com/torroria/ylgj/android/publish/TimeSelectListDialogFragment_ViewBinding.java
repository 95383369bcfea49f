/*
 * Connects TimeSelectListDialogFragment to its inflated layout. The constructor finds the list,
 * the state layout, the blank area and the close icon in source, stores them in the fragment's
 * fields, and sends taps on the last two to the fragment's onViewClicked. unbind undoes all of
 * this once; a second call throws.
 */
package com.torroria.ylgj.android.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.lorsalix.capa.CapaLayout;

public class TimeSelectListDialogFragment_ViewBinding implements Unbinder {
  private TimeSelectListDialogFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those fields before it removes
   * these listeners.
   */
  private View vBlankClickView;
  private View ivCloseClickView;

  public TimeSelectListDialogFragment_ViewBinding(final TimeSelectListDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The bare R here is the imported cn.torroria.wallet.R, while the other lookups name their
    // resource class explicitly; each lookup throws if the id is missing or the view has a
    // different type.
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.v_blank, "field 'vBlank' and method 'onViewClicked'");
    target.vBlank = view;
    vBlankClickView = view;
    // The debouncing listener drops a tap that comes too soon after another, so a quick double tap
    // does not call dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.common.R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, com.torroria.common.R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeSelectListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.stateLayout = null;
    target.vBlank = null;
    target.ivClose = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // keeping the fragment reachable.
    vBlankClickView.setOnClickListener(null);
    vBlankClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
  }
}
