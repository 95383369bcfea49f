/*
 * Binds PermissionManageActivity's toolbar and twelve clickable views (six status TextViews and
 * six LinearLayout rows) to the activity's fields, and sends every click on those twelve to the
 * activity's single onViewClicked method. The constructor finds each view in the source tree by
 * id, casts it to the field's type, stores it, and attaches a debouncing click listener. unbind
 * reverses this: it nulls the activity's fields and detaches every listener. Both steps depend on
 * the layout already being inflated, and unbind may run only once per binding.
 */
package com.torroria.ylgj.android.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * Holds one activity binding; the activity fields it fills are package-visible so this class can
 * write them directly.
 */
public class PermissionManageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what makes a second unbind call throw.
   */
  private PermissionManageActivity target;

  /**
   * Each mXxxView field keeps the raw View that got a listener, so unbind can still reach it after
   * the activity's own field has been cleared.
   */
  private View mSaveStatusView;
  private View mLlSaveView;
  private View mCarmeraStatusView;
  private View mLlCarmeraView;
  private View mPosStatusView;
  private View mLlPosView;
  private View mContructStatusView;
  private View mLlContructView;
  private View mMicStatusView;
  private View mLlMicView;
  private View mImeiStatusView;
  private View mLlImeiView;

  /**
   * Binds against the window's decor view, so it only works once the activity's content view has
   * been set; before that the lookups find nothing.
   */
  public PermissionManageActivity_ViewBinding(PermissionManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in declaration order; the first missing id stops binding with an exception,
   * leaving the fields after it unset.
   */
  public PermissionManageActivity_ViewBinding(final PermissionManageActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar gets no click listener; findRequiredViewAsType fails at bind time if the id is
    // absent or the view is not a SimpleToolBar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    // The description string only feeds ButterKnife's error message, naming both the field and the
    // handler that expected this id.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.save_status, "field 'saveStatus' and method 'onViewClicked'");
    // castView checks the found view against TextView, so a layout change to another widget type
    // fails here rather than at first use.
    target.saveStatus = Utils.castView(view, com.torroria.android.ylgj.R.id.save_status, "field 'saveStatus'", TextView.class);
    // Kept so unbind can detach the listener below.
    mSaveStatusView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method, so onViewClicked must switch on p0's id to
        // tell the status labels and rows apart.
        target.onViewClicked(p0);
      }
    });
    // Each row and its status label get separate listeners, so a tap on either one reaches the
    // handler, each with its own id.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_save, "field 'llSave'", LinearLayout.class);
    mLlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.carmera_status, "field 'carmeraStatus' and method 'onViewClicked'");
    target.carmeraStatus = Utils.castView(view, com.torroria.android.ylgj.R.id.carmera_status, "field 'carmeraStatus'", TextView.class);
    mCarmeraStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_carmera, "field 'llCarmera' and method 'onViewClicked'");
    target.llCarmera = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_carmera, "field 'llCarmera'", LinearLayout.class);
    mLlCarmeraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.pos_status, "field 'posStatus' and method 'onViewClicked'");
    target.posStatus = Utils.castView(view, com.torroria.android.ylgj.R.id.pos_status, "field 'posStatus'", TextView.class);
    mPosStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_pos, "field 'llPos' and method 'onViewClicked'");
    target.llPos = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_pos, "field 'llPos'", LinearLayout.class);
    mLlPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.contruct_status, "field 'contructStatus' and method 'onViewClicked'");
    target.contructStatus = Utils.castView(view, com.torroria.android.ylgj.R.id.contruct_status, "field 'contructStatus'", TextView.class);
    mContructStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_contruct, "field 'llContruct' and method 'onViewClicked'");
    target.llContruct = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_contruct, "field 'llContruct'", LinearLayout.class);
    mLlContructView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.mic_status, "field 'micStatus' and method 'onViewClicked'");
    target.micStatus = Utils.castView(view, com.torroria.android.ylgj.R.id.mic_status, "field 'micStatus'", TextView.class);
    mMicStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_mic, "field 'llMic' and method 'onViewClicked'");
    target.llMic = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_mic, "field 'llMic'", LinearLayout.class);
    mLlMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.imei_status, "field 'imeiStatus' and method 'onViewClicked'");
    target.imeiStatus = Utils.castView(view, com.torroria.android.ylgj.R.id.imei_status, "field 'imeiStatus'", TextView.class);
    mImeiStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; nothing after this needs the local view variable.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_imei, "field 'llImei' and method 'onViewClicked'");
    target.llImei = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_imei, "field 'llImei'", LinearLayout.class);
    mLlImeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer points at a detached view tree;
    // code that reads them after unbind gets null.
    target.toolbar = null;
    target.saveStatus = null;
    target.llSave = null;
    target.carmeraStatus = null;
    target.llCarmera = null;
    target.posStatus = null;
    target.llPos = null;
    target.contructStatus = null;
    target.llContruct = null;
    target.micStatus = null;
    target.llMic = null;
    target.imeiStatus = null;
    target.llImei = null;

    // Removing each listener drops the anonymous class's reference to the activity, then the
    // stored view itself is released.
    mSaveStatusView.setOnClickListener(null);
    mSaveStatusView = null;
    mLlSaveView.setOnClickListener(null);
    mLlSaveView = null;
    mCarmeraStatusView.setOnClickListener(null);
    mCarmeraStatusView = null;
    mLlCarmeraView.setOnClickListener(null);
    mLlCarmeraView = null;
    mPosStatusView.setOnClickListener(null);
    mPosStatusView = null;
    mLlPosView.setOnClickListener(null);
    mLlPosView = null;
    mContructStatusView.setOnClickListener(null);
    mContructStatusView = null;
    mLlContructView.setOnClickListener(null);
    mLlContructView = null;
    mMicStatusView.setOnClickListener(null);
    mMicStatusView = null;
    mLlMicView.setOnClickListener(null);
    mLlMicView = null;
    mImeiStatusView.setOnClickListener(null);
    mImeiStatusView = null;
    mLlImeiView.setOnClickListener(null);
    mLlImeiView = null;
  }
}
