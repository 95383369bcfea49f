/*
 * Connects FinancialPageActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and gives the five apply buttons debouncing click listeners
 * that all forward to onViewClicked. The clickable views are also kept here so that unbind can
 * detach their listeners and clear every reference.
 */
package com.torroria.ylgj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.youth.banner.Banner;

public class FinancialPageActivity_ViewBinding implements Unbinder {
  private FinancialPageActivity target;

  /**
   * Held only so unbind can remove the click listeners; applyDxm, applyYx and applySxf have no
   * matching activity field at all.
   */
  private View applyTax;

  private View applyOrder;

  private View applyDxm;

  private View applyYx;

  private View applySxf;

  public FinancialPageActivity_ViewBinding(FinancialPageActivity target) {
    // The window's decor view serves as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FinancialPageActivity_ViewBinding(final FinancialPageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing from the
    // layout, rather than leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.llTaxContent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_tax_content, "field 'llTaxContent'", LinearLayout.class);
    target.llOrderContent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_order_content, "field 'llOrderContent'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.apply_tax, "field 'applyTax' and method 'onViewClicked'");
    // The view is looked up once and then cast, so the same object serves as the activity field
    // and as the click source.
    target.applyTax = Utils.castView(view, com.torroria.android.ylgj.R.id.apply_tax, "field 'applyTax'", LinearLayout.class);
    applyTax = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so one double tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.apply_order, "field 'applyOrder' and method 'onViewClicked'");
    target.applyOrder = Utils.castView(view, com.torroria.android.ylgj.R.id.apply_order, "field 'applyOrder'", LinearLayout.class);
    applyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvEntryList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.entry_list, "field 'rvEntryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.apply_dxm, "method 'onViewClicked'");
    applyDxm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.apply_yx, "method 'onViewClicked'");
    applyYx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.apply_sxf, "method 'onViewClicked'");
    applySxf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinancialPageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llTaxContent = null;
    target.llOrderContent = null;
    target.banner = null;
    target.applyTax = null;
    target.applyOrder = null;
    target.rvEntryList = null;

    // Listeners are removed so the views no longer hold the activity through their click
    // callbacks.
    applyTax.setOnClickListener(null);
    applyTax = null;
    applyOrder.setOnClickListener(null);
    applyOrder = null;
    applyDxm.setOnClickListener(null);
    applyDxm = null;
    applyYx.setOnClickListener(null);
    applyYx = null;
    applySxf.setOnClickListener(null);
    applySxf = null;
  }
}
