/*
 * Binds FindCarActivity's views for ButterKnife. The constructor looks up each required view in
 * the source view, casts it into the matching activity field, and sends clicks on the four
 * clickable views to onViewClicked through debouncing listeners. It keeps references to those four
 * views so that unbind can detach their listeners. unbind nulls all eight activity fields and can
 * run only once; a second call throws IllegalStateException.
 */
package com.torroria.ylgj.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.fbz.R;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FindCarActivity target;

  /**
   * This field and the next three hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131297379;

  private View view2131299575;

  private View view2131299535;

  private View view2131298564;

  @UiThread
  public FindCarActivity_ViewBinding(FindCarActivity target) {
    // The one-argument form searches the window's decor view, so any view in the activity layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCarActivity_ViewBinding(final FindCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, naming the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297379 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap opens the filter screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_start_position, "field 'tvStartPosition' and method 'onViewClicked'");
    target.tvStartPosition = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_start_position, "field 'tvStartPosition'", TextView.class);
    view2131299575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_select_place, "field 'tvSelectPlace' and method 'onViewClicked'");
    target.tvSelectPlace = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_select_place, "field 'tvSelectPlace'", TextView.class);
    view2131299535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.rcFindCarList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rc_find_car_list, "field 'rcFindCarList'", RecyclerView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.swipe_refresh_layout, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.inputtype = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.inputtype, "field 'inputtype'", EditText.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, com.torroria.android.ylgj.R.id.search, "field 'search'", ImageView.class);
    view2131298564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvStartPosition = null;
    target.tvSelectPlace = null;
    target.rcFindCarList = null;
    target.srlFragmentHomeNewList = null;
    target.stateLayout = null;
    target.inputtype = null;
    target.search = null;

    // Removing the listeners drops the views' hold on the activity through the anonymous handlers,
    // which capture target.
    view2131297379.setOnClickListener(null);
    view2131297379 = null;
    view2131299575.setOnClickListener(null);
    view2131299575 = null;
    view2131299535.setOnClickListener(null);
    view2131299535 = null;
    view2131298564.setOnClickListener(null);
    view2131298564 = null;
  }
}
