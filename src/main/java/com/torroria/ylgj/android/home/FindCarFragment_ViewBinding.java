/*
 * Binds the views of a FindCarFragment layout into the fragment's fields and routes taps on eight
 * of them to the fragment's click handler. The constructor looks up every view in the given source
 * view, failing if a required id is absent, and keeps a private reference to each clickable view.
 * unbind reverses all of this exactly once: it clears the fragment's fields, detaches each
 * listener and drops the stored references. A second call to unbind throws.
 */
package com.torroria.ylgj.android.home;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ylgj.android.source.MarqueeTextView;
import com.youth.banner.Banner;

public class FindCarFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null here marks the binding as already cleared.
   */
  private FindCarFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener; four of them (message,
   * location, contract service and marquee delete) have no fragment field, so these fields are the
   * only handle to them.
   */
  private View viewOnekeyFindCar;

  private View viewOnekeyFindCang;

  private View viewFinalcial;

  private View viewSameCity;

  private View viewMessageParent;

  private View viewHomeLocation;

  private View viewContractService;

  private View viewMarqueDelete;

  public FindCarFragment_ViewBinding(final FindCarFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, then copied into that view's own field.
    View view;
    // Ids come from three R classes (wallet, app and common) because the layout mixes views from
    // several modules; the quoted text names the field in ButterKnife's exception if the view is
    // missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.rvDriveList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_drive_list, "field 'rvDriveList'", RecyclerView.class);
    target.ssView = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ssView, "field 'ssView'", NestedScrollView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.mNewBanner = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.new_banner, "field 'mNewBanner'", Banner.class);
    // Clickable views are found first as a plain View and then cast, so one lookup serves both the
    // field and the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_onekey_find_car, "field 'llOnekeyFindCar' and method 'onViewClicked'");
    target.llOnekeyFindCar = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_onekey_find_car, "field 'llOnekeyFindCar'", LinearLayout.class);
    viewOnekeyFindCar = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its posted re-enable
    // runs, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight debounced listeners share one handler, so it must tell the views apart by p0's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_onekey_find_cang, "field 'llOnekeyFindCang' and method 'onViewClicked'");
    target.llOnekeyFindCang = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_onekey_find_cang, "field 'llOnekeyFindCang'", LinearLayout.class);
    viewOnekeyFindCang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_finalcial, "field 'llFinalcial' and method 'onViewClicked'");
    target.llFinalcial = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_finalcial, "field 'llFinalcial'", ConstraintLayout.class);
    viewFinalcial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_same_city, "field 'llSameCity' and method 'onViewClicked'");
    target.llSameCity = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_same_city, "field 'llSameCity'", LinearLayout.class);
    viewSameCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMarqueContent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_marque_content, "field 'llMarqueContent'", LinearLayout.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);
    target.mRvRecommedList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_recommed_list, "field 'mRvRecommedList'", RecyclerView.class);
    target.mTvHomeAddress = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_home_address, "field 'mTvHomeAddress'", TextView.class);
    target.mIvRedDot = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.iv_red_dot, "field 'mIvRedDot'", TextView.class);
    target.llCustomPanel = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_custom_panel, "field 'llCustomPanel'", LinearLayout.class);
    // Bound only for its click; the fragment has no field for this view.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.im_message_parent, "method 'onViewClicked'");
    viewMessageParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_home_loaction, "method 'onViewClicked'");
    viewHomeLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.contract_service, "method 'onViewClicked'");
    viewContractService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.marque_delet_btn, "method 'onViewClicked'");
    viewMarqueDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other listeners, this one calls the no-argument onViewClicked overload, so
        // the handler receives no view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FindCarFragment target = this.target;
    // A second unbind finds target null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referencing the fragment even if a later step throws.
    this.target = null;

    // Nulling every field leaves the fragment with no references to the views it was given.
    target.toolbar = null;
    target.rvDriveList = null;
    target.ssView = null;
    target.srlFragmentHomeNewList = null;
    target.stateLayout = null;
    target.mNewBanner = null;
    target.llOnekeyFindCar = null;
    target.llOnekeyFindCang = null;
    target.llFinalcial = null;
    target.llSameCity = null;
    target.llMarqueContent = null;
    target.tvMarquee = null;
    target.mRvRecommedList = null;
    target.mTvHomeAddress = null;
    target.mIvRedDot = null;
    target.llCustomPanel = null;

    // Each listener captures the fragment, so leaving it attached would keep the fragment
    // reachable from its views.
    viewOnekeyFindCar.setOnClickListener(null);
    viewOnekeyFindCar = null;
    viewOnekeyFindCang.setOnClickListener(null);
    viewOnekeyFindCang = null;
    viewFinalcial.setOnClickListener(null);
    viewFinalcial = null;
    viewSameCity.setOnClickListener(null);
    viewSameCity = null;
    viewMessageParent.setOnClickListener(null);
    viewMessageParent = null;
    viewHomeLocation.setOnClickListener(null);
    viewHomeLocation = null;
    viewContractService.setOnClickListener(null);
    viewContractService = null;
    viewMarqueDelete.setOnClickListener(null);
    viewMarqueDelete = null;
  }
}
