/*
 * Binds SettingActivity's views. The constructor stores the voice Switch into target.swtVoice and
 * gives three feedback-category rows debounced click listeners that forward to target.onClickView.
 * unbind reverses this by clearing swtVoice, detaching each listener and dropping the stored view
 * references.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlReportComplaintsView;

  private View rlComplaintFeedbackView;

  private View rlBusinessConsultingView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent, with the quoted field or method name
    // in the message.
    target.swtVoice = Utils.findRequiredViewAsType(source, R.id.swt_voice, "field 'swtVoice'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_report_complaints, "method 'onClickView'");
    rlReportComplaintsView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complaint_feedback, "method 'onClickView'");
    rlComplaintFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_consulting, "method 'onClickView'");
    rlBusinessConsultingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swtVoice = null;

    rlReportComplaintsView.setOnClickListener(null);
    rlReportComplaintsView = null;
    rlComplaintFeedbackView.setOnClickListener(null);
    rlComplaintFeedbackView = null;
    rlBusinessConsultingView.setOnClickListener(null);
    rlBusinessConsultingView = null;
  }
}
