/*
 * Wires SourceListActivity's layout views into its fields and sends taps on six views to its
 * no-argument handler methods, then undoes that wiring. The constructor finds each required view
 * under the given root, casts it to the field's type and assigns it. For each clickable view it
 * attaches a debouncing listener that calls one handler, and keeps the view in this object's own
 * fields so unbind can detach the listener later. unbind clears the activity's fields and
 * listeners, and a second call throws.
 */
package com.torroria.ylgj.android.source;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.citypicker.R;

public class SourceListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SourceListActivity target;

  /**
   * Each of the six view fields holds a view that was given a click listener; they are kept only
   * so unbind can remove those listeners.
   */
  private View view7f080047;

  private View view7f080144;

  private View view7f080251;

  private View view7f080143;

  private View view7f0800d1;

  private View view7f0800f5;

  public SourceListActivity_ViewBinding(SourceListActivity target) {
    // The window's decor view is the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SourceListActivity_ViewBinding(final SourceListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time rather than later as a null field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_start, "field 'mTvStart'", TextView.class);
    // A view bound to both a field and a handler is fetched untyped, cast into the field, stored
    // here and given a listener, so one lookup serves all three steps.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.iv_change_start_arrive, "field 'mIvChangeStartArrive' and method 'onIvChangeStartArriveClick'");
    target.mIvChangeStartArrive = Utils.castView(view, com.torroria.android.ylgj.R.id.iv_change_start_arrive, "field 'mIvChangeStartArrive'", ImageView.class);
    view7f080047 = view;
    // The debouncing listener ignores clicks that follow too closely on the previous one before
    // calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvChangeStartArriveClick();
      }
    });
    target.mTvArrive = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_arrive, "field 'mTvArrive'", TextView.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.rb_sort_by_publish_time, "field 'mRbPublishTimeSort' and method 'onPublishTimeSortClick'");
    target.mRbPublishTimeSort = Utils.castView(view, com.torroria.android.ylgj.R.id.rb_sort_by_publish_time, "field 'mRbPublishTimeSort'", RadioButton.class);
    view7f080144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishTimeSortClick();
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.rb_sort_by_price, "field 'mRbSortByPrice' and method 'onPriceSortClick'");
    target.mRbSortByPrice = Utils.castView(view, com.torroria.android.ylgj.R.id.rb_sort_by_price, "field 'mRbSortByPrice'", RadioButton.class);
    view7f080251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceSortClick();
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.rb_sort_by_distance, "field 'mRbSortByDistance' and method 'onDistanceSortClick'");
    target.mRbSortByDistance = Utils.castView(view, com.torroria.android.ylgj.R.id.rb_sort_by_distance, "field 'mRbSortByDistance'", RadioButton.class);
    view7f080143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistanceSortClick();
      }
    });
    target.mIvClearStartAddress = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.iv_clear_start_address, "field 'mIvClearStartAddress'", ImageView.class);
    target.mIvClearEndAddress = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.iv_clear_end_address, "field 'mIvClearEndAddress'", ImageView.class);
    target.mRvSourceList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_source_list, "field 'mRvSourceList'", RecyclerView.class);
    target.mSrlSourceList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.srl_source_list, "field 'mSrlSourceList'", SmartRefreshLayout.class);
    // The two address rows are bound only for their clicks; the activity has no field for them, so
    // this object holds the only stored reference.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_start, "method 'onStartAddressClick'");
    view7f0800d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartAddressClick();
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_arrive, "method 'onArriveAddressClick'");
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArriveAddressClick();
      }
    });
  }

  @Override
  public void unbind() {
    SourceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these view fields sees null.
    target.topBar = null;
    target.mTvStart = null;
    target.mIvChangeStartArrive = null;
    target.mTvArrive = null;
    target.mRbPublishTimeSort = null;
    target.mRbSortByPrice = null;
    target.mRbSortByDistance = null;
    target.mIvClearStartAddress = null;
    target.mIvClearEndAddress = null;
    target.mRvSourceList = null;
    target.mSrlSourceList = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view7f080047.setOnClickListener(null);
    view7f080047 = null;
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f080251.setOnClickListener(null);
    view7f080251 = null;
    view7f080143.setOnClickListener(null);
    view7f080143 = null;
    view7f0800d1.setOnClickListener(null);
    view7f0800d1 = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
  }
}
