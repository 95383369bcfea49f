/*
 * ButterKnife binding for BasicFuncationActivity. The constructor looks up five views in the
 * source view and assigns them to the activity's fields, and the lookup fails if a view is missing
 * or has the wrong type. unbind sets those fields back to null. It can run only once; a second
 * call throws IllegalStateException.
 */
package com.torroria.ylgj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.youth.banner.Banner;

public class BasicFuncationActivity_ViewBinding implements Unbinder {
  private BasicFuncationActivity target;

  public BasicFuncationActivity_ViewBinding(BasicFuncationActivity target) {
    // With no source view given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BasicFuncationActivity_ViewBinding(BasicFuncationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.mNewBanner = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.new_banner, "field 'mNewBanner'", Banner.class);
    target.rvDriveList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_drive_list, "field 'rvDriveList'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.content = Utils.findRequiredViewAsType(source, com.pelvotia.base.R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    BasicFuncationActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mNewBanner = null;
    target.rvDriveList = null;
    target.stateLayout = null;
    target.content = null;
  }
}
