/*
 * Binds FeedbackActivity's view fields and its submit button to the laid-out views, and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view. Each
 * lookup fails if its view is missing or of the wrong type. Submit clicks go through a debouncing
 * listener to onClickView.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

/**
 * 意见反馈
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.mRvLables = Utils.findRequiredViewAsType(source, R.id.rvLables, "field 'mRvLables'", RecyclerView.class);
    target.etFeedBack = Utils.findRequiredViewAsType(source, R.id._et_feedback, "field 'etFeedBack'", EditText.class);
    target.afeeTvTextNum = Utils.findRequiredViewAsType(source, R.id.afee_tv_textnum, "field 'afeeTvTextNum'", TextView.class);
    target.mRvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'mRvPicture'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, com.torroria.usercenter.R.id._bt_submit, "method 'onClickView'");
    submitView = view;
    // The debouncing listener drops repeated taps in quick succession, which keeps one submission
    // from being started several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // unbind may run only once: clearing target first makes a second call throw instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLables = null;
    target.etFeedBack = null;
    target.afeeTvTextNum = null;
    target.mRvPicture = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
