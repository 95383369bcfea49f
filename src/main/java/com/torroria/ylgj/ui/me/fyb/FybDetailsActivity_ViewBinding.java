/*
 * Wires the views of FybDetailsActivity's layout into the activity's fields, and routes clicks on
 * the four pictures and the two review buttons to its onClick. The constructor fills every field
 * in one pass. Each lookup is required, so a missing id or a wrong view type fails at bind time
 * rather than at first use. The six clickable views are also kept here so that unbind can detach
 * their listeners after nulling the activity's fields. unbind can run once; a second call throws
 * because target is already null.
 */
package com.torroria.ylgj.ui.me.fyb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class FybDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, and that null is how unbind detects a repeat
   * call.
   */
  private FybDetailsActivity target;

  /**
   * Kept only so unbind can remove their click listeners after the activity's own fields have been
   * cleared.
   */
  private View ivSelfView;
  private View ivHealthView;
  private View iv48TestView;
  private View ivTripView;
  private View tvRefuseView;
  private View tvAgreeView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public FybDetailsActivity_ViewBinding(FybDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FybDetailsActivity_ViewBinding(final FybDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener.
    // The description string names both for the error message.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.iv_self, "field 'ivSelf' and method 'onClick'");
    target.ivSelf = Utils.castView(view, com.torroria.android.ylgj.R.id.iv_self, "field 'ivSelf'", ImageView.class);
    ivSelfView = view;
    // Debounced, so a rapid second tap is ignored and one tap opens one viewer, popup or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.iv_health, "field 'ivHealth' and method 'onClick'");
    target.ivHealth = Utils.castView(view, com.torroria.android.ylgj.R.id.iv_health, "field 'ivHealth'", ImageView.class);
    ivHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.iv_48_test, "field 'iv48Test' and method 'onClick'");
    target.iv48Test = Utils.castView(view, com.torroria.android.ylgj.R.id.iv_48_test, "field 'iv48Test'", ImageView.class);
    iv48TestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.iv_trip, "field 'ivTrip' and method 'onClick'");
    target.ivTrip = Utils.castView(view, com.torroria.android.ylgj.R.id.iv_trip, "field 'ivTrip'", ImageView.class);
    ivTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that are only written to get no listener and are fetched with findRequiredViewAsType
    // in one step.
    target.tvStart = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_end, "field 'tvEnd'", TextView.class);
    // Ids come from several generated R classes; each must resolve to an id present in the
    // inflated layout, or binding fails here.
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.llStayNight = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_stay_night, "field 'llStayNight'", LinearLayout.class);
    target.evHighwayName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ev_highway_name, "field 'evHighwayName'", TextView.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llBottonPanel = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_botton_panel, "field 'llBottonPanel'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.tvUploadTime = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_upload_time, "field 'tvUploadTime'", TextView.class);
    target.tvStayNight = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_stay_night, "field 'tvStayNight'", TextView.class);
    target.tvIsNight = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_isnight, "field 'tvIsNight'", TextView.class);
  }

  @Override
  public void unbind() {
    FybDetailsActivity target = this.target;
    // Throws on a second unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivSelf = null;
    target.ivHealth = null;
    target.iv48Test = null;
    target.ivTrip = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvArriveTime = null;
    target.llStayNight = null;
    target.evHighwayName = null;
    target.tvRefuse = null;
    target.tvAgree = null;
    target.llBottonPanel = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvIdcard = null;
    target.tvLicense = null;
    target.tvUploadTime = null;
    target.tvStayNight = null;
    target.tvIsNight = null;

    // Clearing the listeners drops the anonymous listeners that reference the activity, so the
    // views no longer keep it reachable.
    ivSelfView.setOnClickListener(null);
    ivSelfView = null;
    ivHealthView.setOnClickListener(null);
    ivHealthView = null;
    iv48TestView.setOnClickListener(null);
    iv48TestView = null;
    ivTripView.setOnClickListener(null);
    ivTripView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
