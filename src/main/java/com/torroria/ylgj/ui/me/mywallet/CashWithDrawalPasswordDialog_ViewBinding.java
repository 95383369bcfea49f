/*
 * Binds the password dialog's views and clicks. The constructor looks up each required view,
 * stores the three clickable ones and gives each a debouncing listener. The close and confirm
 * views call onViewClicked(View), while the forget-password link calls the no-argument
 * onViewClicked. unbind nulls the five fields, removes the three listeners, and throws if it is
 * called a second time.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class CashWithDrawalPasswordDialog_ViewBinding implements Unbinder {
  private CashWithDrawalPasswordDialog target;

  /**
   * These stored view references let unbind detach the listeners. There is one each for close,
   * confirm and forget-password, in that order.
   */
  private View view2131297270;

  private View view2131299335;

  private View view2131299212;

  @UiThread
  public CashWithDrawalPasswordDialog_ViewBinding(
      final CashWithDrawalPasswordDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_makesure is taken from cn.torroria.wallet.R, the same id the dialog's switch compares
    // against. If they differ, the confirm click matches no case.
    view = Utils.findRequiredView(source, cn.torroria.wallet.R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
    target.tvMakesure = Utils.castView(view, cn.torroria.wallet.R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
    view2131299335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddcard = Utils.findRequiredViewAsType(source, R.id.et_addcard, "field 'etAddcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131299212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the overload without a view, so the forget-password click never reaches the
        // switch on view ids.
        target.onViewClicked();
      }
    });
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithDrawalPasswordDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvMakesure = null;
    target.etAddcard = null;
    target.tvForgetPassword = null;
    target.rlView = null;

    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131299335.setOnClickListener(null);
    view2131299335 = null;
    view2131299212.setOnClickListener(null);
    view2131299212 = null;
  }
}
