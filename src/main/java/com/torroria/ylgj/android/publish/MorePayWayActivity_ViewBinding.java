/*
 * Connects MorePayWayActivity's view fields to the views in its layout and routes clicks to its
 * handlers: the percent field and the save button go to onSaveClick, and the two date fields go to
 * onDateClick. Each required lookup fails with its description string if the view is missing or
 * has the wrong type. The four clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears every bound field and can run only once.
 */
package com.torroria.ylgj.android.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class MorePayWayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is held until unbind and then set to null.
   */
  private MorePayWayActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131297072;

  private View view2131299446;

  private View view2131299443;

  private View view2131296700;

  @UiThread
  public MorePayWayActivity_ViewBinding(MorePayWayActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; the
    // activity calls bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePayWayActivity_ViewBinding(final MorePayWayActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mCbPayPercent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cb_pay_percent, "field 'mCbPayPercent'", CheckBox.class);
    // The lookup and the cast are done separately because the same view also gets a click listener
    // below.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.et_percent, "field 'mEtPercent' and method 'onSaveClick'");
    target.mEtPercent = Utils.castView(view, com.torroria.android.ylgj.R.id.et_percent, "field 'mEtPercent'", TextView.class);
    view2131297072 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not run
    // onSaveClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    // Both date fields route to onDateClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_pay_time, "field 'mTvPayTime' and method 'onDateClick'");
    target.mTvPayTime = Utils.castView(view, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    view2131299446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    target.mTvLimitTime = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_limit_time, "field 'mTvLimitTime'", TextView.class);
    target.mLlPayPercent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_pay_percent, "field 'mLlPayPercent'", LinearLayout.class);
    target.mCbPayLate = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cb_pay_late, "field 'mCbPayLate'", CheckBox.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_pay_late_time, "field 'mTvPayLateTime' and method 'onDateClick'");
    target.mTvPayLateTime = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_pay_late_time, "field 'mTvPayLateTime'", TextView.class);
    view2131299443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    target.mTvLateLimitTime = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_late_limit_time, "field 'mTvLateLimitTime'", TextView.class);
    target.mLlPayLate = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_pay_late, "field 'mLlPayLate'", LinearLayout.class);
    target.mCbPayDiversity = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cb_pay_diversity, "field 'mCbPayDiversity'", CheckBox.class);
    target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
    target.mLlPayDiversity = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_pay_diversity, "field 'mLlPayDiversity'", LinearLayout.class);
    // Save button, also routed to onSaveClick, where its id selects the save branch.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.btn_save_act_more_pay_way, "field 'mBtnSaveActMorePayWay' and method 'onSaveClick'");
    target.mBtnSaveActMorePayWay = Utils.castView(view, com.torroria.android.ylgj.R.id.btn_save_act_more_pay_way, "field 'mBtnSaveActMorePayWay'", Button.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePayWayActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mToolbar = null;
    target.mCbPayPercent = null;
    target.mEtPercent = null;
    target.mTvPayTime = null;
    target.mTvLimitTime = null;
    target.mLlPayPercent = null;
    target.mCbPayLate = null;
    target.mTvPayLateTime = null;
    target.mTvLateLimitTime = null;
    target.mLlPayLate = null;
    target.mCbPayDiversity = null;
    target.mRcvContent = null;
    target.mLlPayDiversity = null;
    target.mBtnSaveActMorePayWay = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // click handler.
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131299446.setOnClickListener(null);
    view2131299446 = null;
    view2131299443.setOnClickListener(null);
    view2131299443 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
  }
}
