/*
 * Connects the photo dialog's five view fields to the inflated layout and wires the two image
 * clicks to onSingleClick and onTotalClick. Each image view is found with findRequiredView, cast
 * with castView, and kept in its own field so unbind can remove its listener later. Clicks go
 * through DebouncingOnClickListener, so a rapid repeated tap triggers the handler once. unbind
 * clears the target first, so a second call throws IllegalStateException. It then nulls all five
 * fields and detaches both listeners, so the views no longer call into the fragment.
 */
package com.torroria.ylgj.android.publish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.mall.library.view.AspectRatioImageView;
import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class GoodsPhotoDialogFragment_ViewBinding implements Unbinder {
  private GoodsPhotoDialogFragment target;

  private View view2131297480;

  private View view2131297493;

  public GoodsPhotoDialogFragment_ViewBinding(final GoodsPhotoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mCbPhoto = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cb_photo, "field 'mCbPhoto'", CheckBox.class);
    // The failure message names both the field and the click method that need this view.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.iv_single, "field 'mIvSingle' and method 'onSingleClick'");
    target.mIvSingle = Utils.castView(view, com.torroria.android.ylgj.R.id.iv_single, "field 'mIvSingle'", AspectRatioImageView.class);
    // Keeps the clickable view so unbind can clear its listener even after the target's fields are
    // nulled.
    view2131297480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSingleClick();
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.iv_total, "field 'mIvTotal' and method 'onTotalClick'");
    target.mIvTotal = Utils.castView(view, com.torroria.android.ylgj.R.id.iv_total, "field 'mIvTotal'", AspectRatioImageView.class);
    // Same as the single image: kept so its listener can be removed on unbind.
    view2131297493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalClick();
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsPhotoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCbPhoto = null;
    target.mIvSingle = null;
    target.mIvTotal = null;
    target.mTvTip = null;

    view2131297480.setOnClickListener(null);
    view2131297480 = null;
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
  }
}
