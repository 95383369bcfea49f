/*
 * Assigns ScanPictureItemFragment's photo view and progress bar from the inflated page layout,
 * failing with the field name when either id is missing; unbind clears both and throws if called a
 * second time.
 */
package com.torroria.common.ui.scan_picture;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.torroria.common.R;

public class ScanPictureItemFragment_ViewBinding implements Unbinder {
  private ScanPictureItemFragment target;

  /**
   * The source is the page view inflated in onCreateView and passed to ButterKnife.bind.
   */
  public ScanPictureItemFragment_ViewBinding(ScanPictureItemFragment target, View source) {
    this.target = target;

    target.imageViewTouch = Utils.findRequiredViewAsType(source, R.id.image_touch_view, "field 'imageViewTouch'", PhotoView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ScanPictureItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewTouch = null;
    target.mProgressBar = null;
  }
}
