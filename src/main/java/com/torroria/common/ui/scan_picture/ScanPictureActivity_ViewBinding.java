/*
 * Connects ScanPictureActivity's view fields to the views in its layout and routes clicks on the
 * save view to the activity's onClick; unbind reverses both.
 */
package com.torroria.common.ui.scan_picture;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.common.R;

public class ScanPictureActivity_ViewBinding implements Unbinder {
  private ScanPictureActivity target;

  private View view2131427975;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  public ScanPictureActivity_ViewBinding(ScanPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanPictureActivity_ViewBinding(final ScanPictureActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id throws with the quoted field name in the message
    // instead of leaving a null field.
    target.mPageRoot = Utils.findRequiredView(source, R.id.root, "field 'mPageRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.scan_page_count, "field 'tvPageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.save, "field 'tvSave'", TextView.class);
    // The save view is kept so unbind can detach its listener later.
    view2131427975 = view;
    // The debouncing listener ignores clicks that follow too quickly before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanPictureActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageRoot = null;
    target.toolbar = null;
    target.mVp = null;
    target.tvPageCount = null;
    target.tvSave = null;

    view2131427975.setOnClickListener(null);
    view2131427975 = null;
  }
}
