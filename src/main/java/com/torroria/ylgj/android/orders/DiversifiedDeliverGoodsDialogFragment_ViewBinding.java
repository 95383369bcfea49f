/*
 * Connects DiversifiedDeliverGoodsDialogFragment to its layout by finding each required view in
 * the given root view and storing it in the matching field of the target. The cancel, confirm and
 * background views also get debouncing click listeners that all forward to target.onViewClicked,
 * which tells them apart by view id. Those three views are kept here so unbind can detach their
 * listeners, then every target field is cleared; unbind may run only once per binding.
 */
package com.torroria.ylgj.android.orders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class DiversifiedDeliverGoodsDialogFragment_ViewBinding implements Unbinder {
  private DiversifiedDeliverGoodsDialogFragment target;

  /**
   * References kept only so unbind can remove the click listeners it installed.
   */
  private View viewLlBackground;

  private View viewBtCancel;

  private View viewBtConfirm;

  public DiversifiedDeliverGoodsDialogFragment_ViewBinding(
      final DiversifiedDeliverGoodsDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout change shows up at bind time rather than as a later null.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvExtendedPrice = Utils.findRequiredViewAsType(source, R.id.tv_extended_price, "field 'tvExtendedPrice'", TextView.class);
    // The recycler view and the confirm button are looked up with ids from other R classes than
    // the rest, so those ids must be present in the inflated layout.
    target.rcvContent = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    viewBtCancel = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's debounce
    // resets, so a double tap on confirm does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.common.R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, com.torroria.common.R.id.bt_confirm, "field 'btConfirm'", Button.class);
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPromptCopywriter = Utils.findRequiredViewAsType(source, R.id.tv_prompt_copywriter, "field 'tvPromptCopywriter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_background, "field 'llBackground' and method 'onViewClicked'");
    target.llBackground = Utils.castView(view, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
    viewLlBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiversifiedDeliverGoodsDialogFragment target = this.target;
    // A second unbind finds target already null and throws, which makes the call order strict:
    // bind once, unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvExtendedPrice = null;
    target.rcvContent = null;
    target.btCancel = null;
    target.btConfirm = null;
    target.tvPromptCopywriter = null;
    target.llBackground = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a fragment whose fields are cleared.
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
    viewLlBackground.setOnClickListener(null);
    viewLlBackground = null;
  }
}
