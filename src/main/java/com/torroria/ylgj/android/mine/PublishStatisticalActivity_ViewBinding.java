/*
 * Binds PublishStatisticalActivity's views to its fields and clicks to its handler. The
 * constructor looks up the toolbar, the two time text views, the two count text views and the
 * record list by id and assigns each to the activity. It then puts debounced click listeners on
 * the start-time and end-time containers, and both forward to target.onClickView. The two
 * containers are kept in fields so unbind can detach their listeners. unbind nulls every bound
 * field. It is meant to run once: a second call throws IllegalStateException because target is
 * already null.
 */
package com.torroria.ylgj.android.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PublishStatisticalActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private PublishStatisticalActivity target;

  private View llStartTimeView;
  private View llEndTimeView;

  public PublishStatisticalActivity_ViewBinding(PublishStatisticalActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PublishStatisticalActivity_ViewBinding(final PublishStatisticalActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source, and the quoted description names the
    // field in the error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvSuccessCount = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_success_count, "field 'mTvSuccessCount'", TextView.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.llStartTime, "method 'onClickView'");
    llStartTimeView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both containers share onClickView, which gets the clicked view so it can tell start from
        // end by id.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.llEndTime, "method 'onClickView'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishStatisticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second unbind fails at the null check above.
    this.target = null;

    target.mToolBar = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvTotalCount = null;
    target.mTvSuccessCount = null;
    target.mRvRecord = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
  }
}
