/*
 * Binds RegisterGuideDialogFragment's views by id and sends clicks on the three option views to
 * its onViewClicked. The constructor looks up each view, casts it into the fragment's field and
 * keeps it for cleanup. unbind reverses every step once and fails if called again.
 */
package com.torroria.ylgj.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class RegisterGuideDialogFragment_ViewBinding implements Unbinder {
  private RegisterGuideDialogFragment target;

  private View llDriverView;
  private View llCopilotView;
  private View tvExperienceView;

  public RegisterGuideDialogFragment_ViewBinding(final RegisterGuideDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    View view;
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_driver, "field 'llDriver' and method 'onViewClicked'");
    target.llDriver = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    // Kept so unbind can remove this listener later.
    llDriverView = view;
    // Debouncing drops further clicks that arrive before the main thread next runs, so a quick
    // double tap cannot open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_copilot, "field 'llCopilot' and method 'onViewClicked'");
    target.llCopilot = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_copilot, "field 'llCopilot'", LinearLayout.class);
    llCopilotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
    target.tvExperience = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_experience, "field 'tvExperience'", TextView.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterGuideDialogFragment target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this object no longer holds the fragment even if a
    // later step fails.
    this.target = null;

    target.toolbar = null;
    target.llDriver = null;
    target.llCopilot = null;
    target.tvExperience = null;

    // Removing each listener breaks the link from the view back to the fragment, and then the
    // stored view is released.
    llDriverView.setOnClickListener(null);
    llDriverView = null;
    llCopilotView.setOnClickListener(null);
    llCopilotView = null;
    tvExperienceView.setOnClickListener(null);
    tvExperienceView = null;
  }
}
