/*
 * Binds FreightCollectRecordActivity's views from its layout with ButterKnife, wires both radio
 * buttons to onCheckChanged, and undoes all of it in unbind. The constructor must run after the
 * layout is set, because every lookup is required and fails when a view id is missing. rb1 and rb2
 * are each looked up twice: once to attach the listener and once to fill rbList in pager order.
 */
package com.torroria.modulecollectioncharges.ui.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.modulecollectioncharges.R;

public class FreightCollectRecordActivity_ViewBinding implements Unbinder {
  private FreightCollectRecordActivity target;

  private View rb1View;

  private View rb2View;

  @UiThread
  public FreightCollectRecordActivity_ViewBinding(FreightCollectRecordActivity target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightCollectRecordActivity_ViewBinding(final FreightCollectRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rb1, "method 'onCheckChanged'");
    rb1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "method 'onCheckChanged'");
    rb2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    // rb1 comes first and rb2 second, matching pager positions 0 and 1, which onPageScrolled uses
    // as indexes.
    target.rbList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rbList'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rbList'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightCollectRecordActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rg = null;
    target.viewPager = null;
    target.rbList = null;

    ((CompoundButton) rb1View).setOnCheckedChangeListener(null);
    rb1View = null;
    ((CompoundButton) rb2View).setOnCheckedChangeListener(null);
    rb2View = null;
  }
}
