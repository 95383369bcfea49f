/*
 * Looks up the activity's view fields inside a root view, hooks the next-step button's clicks to
 * the activity's onClick, and clears everything again on unbind. The single-argument constructor
 * uses the window's decor view as that root. Each required lookup fails when the id is absent or,
 * for typed fields, of another type, and the quoted field name goes into that failure's message.
 * Clicks go through a debouncing listener before reaching onClick.
 */
package com.torroria.shiporder.v.batch_invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.pelvotia.base.widget.SRefreshLayout;

public class BatchInvoiceActivity_ViewBinding implements Unbinder {
  private BatchInvoiceActivity target;

  private View btnNextStepView;

  public BatchInvoiceActivity_ViewBinding(BatchInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatchInvoiceActivity_ViewBinding(final BatchInvoiceActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.rv, "field 'rv'", RecyclerView.class);
    target.parentBatchInvoice = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.parentBatchInvoice, "field 'parentBatchInvoice'");
    target.cbAllSelect = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cbAllSelect, "field 'cbAllSelect'", CheckBox.class);
    target.tvAllBatchInvoiceCount = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tvAllBatchInvoiceCount, "field 'tvAllBatchInvoiceCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.btnNextStep, "method 'onClick'");
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchInvoiceActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.parentBatchInvoice = null;
    target.cbAllSelect = null;
    target.tvAllBatchInvoiceCount = null;

    // The button is kept only so its listener can be removed here, which drops that listener's
    // reference to the activity.
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
