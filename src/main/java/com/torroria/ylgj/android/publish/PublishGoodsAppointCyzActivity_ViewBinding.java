/*
 * Connects the activity's view fields to views in its layout and routes search-button clicks to
 * `onViewClicked`; `unbind` reverses both. `Utils.findRequiredView` and the casting helpers throw
 * `IllegalStateException` when an id is missing or the view has the wrong type, naming the field
 * in the message.
 */
package com.torroria.ylgj.android.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishGoodsAppointCyzActivity_ViewBinding implements Unbinder {
  private PublishGoodsAppointCyzActivity target;

  private View tvSearchView;

  public PublishGoodsAppointCyzActivity_ViewBinding(PublishGoodsAppointCyzActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishGoodsAppointCyzActivity_ViewBinding(final PublishGoodsAppointCyzActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // `DebouncingOnClickListener` drops clicks that arrive in quick succession, so a double tap
    // starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The driver list is looked up by `rv` from the common module's resources, not this module's.
    target.rvAtthionList = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.rv, "field 'rvAtthionList'", RecyclerView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishGoodsAppointCyzActivity target = this.target;
    // A second `unbind` throws, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rvAtthionList = null;
    target.srlFragmentHomeNewList = null;
    target.toolbar = null;
    target.searchList = null;

    // Removing the listener stops the stored view from keeping a reference back to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
