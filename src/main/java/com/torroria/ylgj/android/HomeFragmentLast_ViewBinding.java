/*
 * Fills eight view fields of HomeFragmentLast from a given root view and sets them all back to
 * null on unbind. Each lookup is required, so a missing id or a view of another type fails at bind
 * time rather than later.
 */
package com.torroria.ylgj.android;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragmentLast_ViewBinding implements Unbinder {
  private HomeFragmentLast target;

  /**
   * The only constructor takes the root view explicitly, so the caller chooses which view tree is
   * searched.
   */
  public HomeFragmentLast_ViewBinding(HomeFragmentLast target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.rvHomeFragmentHotGoodsList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_home_fragment_hot_goods_list, "field 'rvHomeFragmentHotGoodsList'", RecyclerView.class);
    target.rvFragmentHomeNewRecycleview = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_fragment_home_new_recycleview, "field 'rvFragmentHomeNewRecycleview'", RecyclerView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    // The state layout id comes from the common module's R class, while the others come from the
    // app's and the wallet's.
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    // The field tvLogFailure is filled from the view with id tv_prompt_copywriter, so searching by
    // the field name won't find the id.
    target.tvLogFailure = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_prompt_copywriter, "field 'tvLogFailure'", TextView.class);
    target.gvIcon = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.gvIcon, "field 'gvIcon'", RecyclerView.class);
    target.mNewBanner = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.new_banner, "field 'mNewBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    HomeFragmentLast target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to these views after unbind.
    target.toolbar = null;
    target.rvHomeFragmentHotGoodsList = null;
    target.rvFragmentHomeNewRecycleview = null;
    target.srlFragmentHomeNewList = null;
    target.stateLayout = null;
    target.tvLogFailure = null;
    target.gvIcon = null;
    target.mNewBanner = null;
  }
}
