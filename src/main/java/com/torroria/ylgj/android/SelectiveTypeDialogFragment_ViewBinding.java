/*
 * Butter Knife binding for SelectiveTypeDialogFragment. For each of the three ids, it finds the
 * view, casts it into the fragment's field, keeps the raw view, and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked, which switches on the view's id. The
 * kept views let unbind remove the listeners after clearing the fragment fields.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class SelectiveTypeDialogFragment_ViewBinding implements Unbinder {
  private SelectiveTypeDialogFragment target;

  /**
   * Raw view references kept only so unbind can detach the click listeners.
   */
  private View llPersonageView;
  private View llCompanyView;
  private View tvGoodByeView;

  /**
   * target is final so the anonymous listeners can capture it and call onViewClicked.
   */
  public SelectiveTypeDialogFragment_ViewBinding(final SelectiveTypeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The failure message names both the field and the click method, since one id serves both. A
    // missing id throws here.
    view = Utils.findRequiredView(source, R.id.ll_personage, "field 'llPersonage' and method 'onViewClicked'");
    target.llPersonage = Utils.castView(view, R.id.ll_personage, "field 'llPersonage'", LinearLayout.class);
    llPersonageView = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap
    // does not start two activities or dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_bye, "field 'tvGoodBye' and method 'onViewClicked'");
    target.tvGoodBye = Utils.castView(view, R.id.tv_good_bye, "field 'tvGoodBye'", TextView.class);
    tvGoodByeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectiveTypeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPersonage = null;
    target.llCompany = null;
    target.tvGoodBye = null;

    // Removing the listeners stops the views from holding the fragment through the captured target
    // after unbind.
    llPersonageView.setOnClickListener(null);
    llPersonageView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    tvGoodByeView.setOnClickListener(null);
    tvGoodByeView = null;
  }
}
