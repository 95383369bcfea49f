/*
 * Connects SelecteTopupWayDialogFragment's view fields to its inflated layout and routes clicks on
 * the three payment rows to onViewClicked. The constructor looks up each required view in source
 * and fills the fragment's fields. It also keeps the three clickable rows in its own fields so
 * unbind can detach their listeners later. unbind clears the fragment's fields and the listeners,
 * and a second call throws IllegalStateException.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class SelecteTopupWayDialogFragment_ViewBinding implements Unbinder {
  private SelecteTopupWayDialogFragment target;

  private View view2131297625;

  private View view2131297874;

  private View view2131297656;

  public SelecteTopupWayDialogFragment_ViewBinding(final SelecteTopupWayDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has another type, findRequiredViewAsType throws with a
    // message naming the field. The layout and the fields must therefore stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.imgAlipaySelete = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.img_alipay_selete, "field 'imgAlipaySelete'", ImageView.class);
    // The row is fetched once as a plain View, cast into the field and also kept here for unbind.
    // The WeChat and CiccPay rows below follow the same pattern.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    view2131297625 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap emits one selection event. All
    // three rows share the fragment's onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgWechatSelete = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.img_wechat_selete, "field 'imgWechatSelete'", ImageView.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view2131297874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCiccPay = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.img_cicc_pay, "field 'imgCiccPay'", ImageView.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_cicc_pay, "field 'llCiccPay' and method 'onViewClicked'");
    target.llCiccPay = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_cicc_pay, "field 'llCiccPay'", LinearLayout.class);
    view2131297656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelecteTopupWayDialogFragment target = this.target;
    // Setting target to null before clearing the fields makes a repeated call fail at this guard
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgAlipaySelete = null;
    target.llAlipay = null;
    target.imgWechatSelete = null;
    target.llWechat = null;
    target.imgCiccPay = null;
    target.llCiccPay = null;

    // Removing the listeners from the kept row views drops the fragment reference that each
    // anonymous listener captured.
    view2131297625.setOnClickListener(null);
    view2131297625 = null;
    view2131297874.setOnClickListener(null);
    view2131297874 = null;
    view2131297656.setOnClickListener(null);
    view2131297656 = null;
  }
}
