/*
 * Connects SelectAddressActivity to its layout: each view id is looked up under the source view
 * and stored in the matching activity field. The current-location row and the back button get
 * debounced click listeners that both call onClickView. unbind reverses this by nulling the fields
 * and removing the two listeners, and it may be called only once.
 */
package com.torroria.publish.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.publish.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  private View llCurLocationView;

  private View backView;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Uses the activity's decor view as the search root, so every id must be present in the window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    // The call throws when the id is missing, and the message names the field.
    target.mRlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCurLocation = Utils.findRequiredViewAsType(source, R.id.tv_cur_location, "field 'mTvCurLocation'", TextView.class);
    // This row is both a field and a click source, so it is looked up once, cast, and kept in
    // llCurLocationView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_cur_location, "field 'mLlCurLocation' and method 'onClickView'");
    target.mLlCurLocation = Utils.castView(view, R.id.ll_cur_location, "field 'mLlCurLocation'", LinearLayout.class);
    llCurLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rvProvince, "field 'rvProvince'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rvCity, "field 'rvCity'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rvArea, "field 'rvArea'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The back view has no field; it is kept only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // target serves as the bound flag: a second unbind throws instead of touching views that are
    // already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlToolBar = null;
    target.mTvTitle = null;
    target.mTvCurLocation = null;
    target.mLlCurLocation = null;
    target.rvProvince = null;
    target.rvCity = null;
    target.rvArea = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rv = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // captured target.
    llCurLocationView.setOnClickListener(null);
    llCurLocationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
