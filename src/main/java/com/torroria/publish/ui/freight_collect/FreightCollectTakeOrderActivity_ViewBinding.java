/*
 * Binds views from the activity's layout to the activity's fields and routes clicks on four views
 * to onViewClicked. Each click listener is a DebouncingOnClickListener. The constructor must run
 * after the layout is inflated, because every lookup is required and fails if the id is missing.
 * unbind reverses the work by nulling the fields and detaching the listeners, and it may be called
 * only once.
 */
package com.torroria.publish.ui.freight_collect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.publish.R;

public class FreightCollectTakeOrderActivity_ViewBinding implements Unbinder {
  private FreightCollectTakeOrderActivity target;

  /**
   * These clickable views are kept so unbind can detach their listeners later.
   */
  private View viewTvAgreement;

  private View viewTvSet1;

  private View viewLlMe;

  private View viewLlCheck;

  public FreightCollectTakeOrderActivity_ViewBinding(FreightCollectTakeOrderActivity target) {
    // Uses the window's decor view as the root to search, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FreightCollectTakeOrderActivity_ViewBinding(final FreightCollectTakeOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same pattern as tvAgreement: bind the field, keep the view for unbind and forward its
    // clicks.
    view = Utils.findRequiredView(source, R.id.tvSet1, "field 'tvSet1' and method 'onViewClicked'");
    target.tvSet1 = Utils.castView(view, R.id.tvSet1, "field 'tvSet1'", TextView.class);
    viewTvSet1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.llAgreement, "field 'llAgreement'", LinearLayout.class);
    // llMe and ll_check are bound only for their clicks; the activity has no field for either.
    view = Utils.findRequiredView(source, R.id.llMe, "method 'onViewClicked'");
    viewLlMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    viewLlCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FreightCollectTakeOrderActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the guard above catches any repeat call.
    this.target = null;

    target.toolbar = null;
    target.ivHeadPortrait = null;
    target.tvName = null;
    target.rb = null;
    target.recyclerView = null;
    target.mIvCheck = null;
    target.tvAgreement = null;
    target.tvSet1 = null;
    target.llAgreement = null;

    // Removing the listeners drops their captured reference to the activity.
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvSet1.setOnClickListener(null);
    viewTvSet1 = null;
    viewLlMe.setOnClickListener(null);
    viewLlMe = null;
    viewLlCheck.setOnClickListener(null);
    viewLlCheck = null;
  }
}
