/*
 * Binds an OpenQYTAccountActivity's views to its fields and sends clicks on four views to the
 * activity's onViewClicked, then undoes both in unbind. The constructor looks up each view by id
 * under the source view, checks it against the field's type and stores it on the target. A missing
 * id or a wrong type fails at once in the lookup helper. The four clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after the target's fields are
 * cleared. unbind works once; a second call throws.
 */
package com.torroria.ylgj.ui.qyt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class OpenQYTAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private OpenQYTAccountActivity target;

  /**
   * Only tv_open also has a field on the target. The submit, download and copy views are reachable
   * only through these references, which unbind needs to remove their listeners.
   */
  private View tvOpenView;

  private View tvSumbitView;

  private View tvDownloadView;

  private View tvCopyView;

  @UiThread
  public OpenQYTAccountActivity_ViewBinding(OpenQYTAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenQYTAccountActivity_ViewBinding(final OpenQYTAccountActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup and the listener setup, and is reused for all
    // four.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    // Ids come from several R classes. Each must match a view of the expected type in the inflated
    // layout, or construction throws.
    target.ll_not_open = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_not_open, "field 'll_not_open'", ScrollView.class);
    target.ll_ing = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_ing, "field 'll_ing'", LinearLayout.class);
    target.ll_sumbit = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_sumbit, "field 'll_sumbit'", LinearLayout.class);
    target.ll_sumbit_fail = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_sumbit_fail, "field 'll_sumbit_fail'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.tv_tel, "field 'tv_tel'", TextView.class);
    // tv_open is both a field and a click target. It is looked up as a plain View, cast for the
    // field, and the plain reference is kept for unbind.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_open, "field 'tv_open' and method 'onViewClicked'");
    target.tv_open = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_open, "field 'tv_open'", TextView.class);
    tvOpenView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same onViewClicked, which must tell the views apart by the
        // view it receives.
        target.onViewClicked(clicked);
      }
    });
    target.tv_company_name = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_no = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_company_no, "field 'tv_company_no'", TextView.class);
    target.ll_not_sign = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_not_sign, "field 'll_not_sign'", LinearLayout.class);
    // tv_sumbit has no field on the target, only a click handler; the same is true of tv_download
    // and tv_copy below.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_sumbit, "method 'onViewClicked'");
    tvSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_download, "method 'onViewClicked'");
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenQYTAccountActivity target = this.target;
    // The first call nulls target, so any later call fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ll_not_open = null;
    target.ll_ing = null;
    target.ll_sumbit = null;
    target.ll_sumbit_fail = null;
    target.tv_name = null;
    target.tv_tel = null;
    target.tv_open = null;
    target.tv_company_name = null;
    target.tv_company_no = null;
    target.ll_not_sign = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold through target.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    tvSumbitView.setOnClickListener(null);
    tvSumbitView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
