/*
 * Looks up the three views of ChooseInvoiceCompanyActivity by id and stores them in its fields.
 * unbind clears those fields again.
 */
package com.torroria.publish.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.publish.R;

public class ChooseInvoiceCompanyActivity_ViewBinding implements Unbinder {
  private ChooseInvoiceCompanyActivity target;

  public ChooseInvoiceCompanyActivity_ViewBinding(ChooseInvoiceCompanyActivity target) {
    // Searches from the decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseInvoiceCompanyActivity_ViewBinding(ChooseInvoiceCompanyActivity target,
      View source) {
    this.target = target;

    // The toolbar field is bound to the view with id top, not to a view with id toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.top, "field 'toolbar'", QMUITopBarLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseInvoiceCompanyActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etCompanyName = null;
    target.recyclerView = null;
  }
}
