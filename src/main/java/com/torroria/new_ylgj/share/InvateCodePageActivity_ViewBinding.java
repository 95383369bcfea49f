/*
 * ButterKnife binding for InvateCodePageActivity. It looks up each view by id under the window's
 * decor view, stores it in the activity's fields, and routes clicks on the save and share views to
 * onViewClicked. unbind reverses this by clearing the fields and detaching the two listeners. A
 * missing required view makes construction fail instead of leaving a null field.
 */
package com.torroria.new_ylgj.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class InvateCodePageActivity_ViewBinding implements Unbinder {
  private InvateCodePageActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View tvSavePicView;
  private View tvShareView;

  public InvateCodePageActivity_ViewBinding(InvateCodePageActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public InvateCodePageActivity_ViewBinding(final InvateCodePageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.ivSqrCode = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.iv_sqr_code, "field 'ivSqrCode'", ImageView.class);
    target.tvInvateCode = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_invate_code, "field 'tvInvateCode'", TextView.class);
    // The same view is looked up once and then both cast into the field and given a click
    // listener.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_save_pic, "field 'tvSavePic' and method 'onViewClicked'");
    target.tvSavePic = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_save_pic, "field 'tvSavePic'", TextView.class);
    tvSavePicView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // posted through, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMainContent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_main_content, "field 'llMainContent'", LinearLayout.class);
    target.mLlShareBitmap = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_share_bitmap, "field 'mLlShareBitmap'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvateCodePageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivSqrCode = null;
    target.tvInvateCode = null;
    target.tvSavePic = null;
    target.tvShare = null;
    target.llMainContent = null;
    target.mLlShareBitmap = null;

    tvSavePicView.setOnClickListener(null);
    tvSavePicView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
