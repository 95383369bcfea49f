/*
 * Connects CPersionListActivity's annotated fields and its click handler to views in its layout,
 * and tears that wiring down later. The constructor looks up topBar, etSearch, recyclerView,
 * llContent and cbSaveOften and assigns them into the activity. It routes clicks on cbSaveOften,
 * tvSearch, tvAgreement and tvSet1 to onViewClicked through debouncing listeners. The clickable
 * views are kept in fields so unbind can remove those listeners and clear every reference it set.
 */
package com.torroria.modulecollectioncharges.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.modulecollectioncharges.R;

public class CPersionListActivity_ViewBinding implements Unbinder {
  private CPersionListActivity target;

  private View cbSaveOftenView;

  private View tvSearchView;

  private View tvAgreementView;

  private View tvSet1View;

  @UiThread
  public CPersionListActivity_ViewBinding(CPersionListActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CPersionListActivity_ViewBinding(final CPersionListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, rather than leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // cbSaveOften is both a bound field and a click source, so it is found once, cast into the
    // field, and also given a listener.
    view = Utils.findRequiredView(source, R.id.cbSaveOften, "field 'cbSaveOften' and method 'onViewClicked'");
    target.cbSaveOften = Utils.castView(view, R.id.cbSaveOften, "field 'cbSaveOften'", CheckBox.class);
    cbSaveOftenView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a rapid double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSet1, "method 'onViewClicked'");
    tvSet1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CPersionListActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.llContent = null;
    target.cbSaveOften = null;

    // Detaching the listeners stops the anonymous classes, which hold the activity, from keeping
    // it reachable through the views.
    cbSaveOftenView.setOnClickListener(null);
    cbSaveOftenView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvSet1View.setOnClickListener(null);
    tvSet1View = null;
  }
}
