/*
 * Connects MyPolicyDialogFragment's toolbar, tab layout and pager fields to views found under a
 * given root view, and clears them again on unbind.
 */
package com.torroria.ylgj.android.myPolicy;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * 通过注解信息自动生成的代码
 */
public class MyPolicyDialogFragment_ViewBinding implements Unbinder {
  private MyPolicyDialogFragment target;

  public MyPolicyDialogFragment_ViewBinding(MyPolicyDialogFragment target, View source) {
    this.target = target;

    // Each lookup finds a view by id under source and casts it to the field's type. The quoted
    // field text is used in the error raised when a required view is missing or has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyPolicyDialogFragment target = this.target;
    // Each binding can be unbound once. The first call drops the target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tablayout = null;
    target.vpOrder = null;
  }
}
