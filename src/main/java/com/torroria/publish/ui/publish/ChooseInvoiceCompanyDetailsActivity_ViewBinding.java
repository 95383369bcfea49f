/*
 * Binds the eight views of ChooseInvoiceCompanyDetailsActivity to its fields by id, looking each
 * one up and casting it to the field's type. unbind sets them all to null so the activity no
 * longer holds the views.
 */
package com.torroria.publish.ui.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.publish.R;

public class ChooseInvoiceCompanyDetailsActivity_ViewBinding implements Unbinder {
  private ChooseInvoiceCompanyDetailsActivity target;

  public ChooseInvoiceCompanyDetailsActivity_ViewBinding(
      ChooseInvoiceCompanyDetailsActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseInvoiceCompanyDetailsActivity_ViewBinding(
      ChooseInvoiceCompanyDetailsActivity target, View source) {
    this.target = target;

    // Each description string names the target field, so a view that is missing or of the wrong
    // type can be traced back to that field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.top, "field 'toolbar'", QMUITopBarLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", EditText.class);
    target.bank_no = Utils.findRequiredViewAsType(source, R.id.bank_no, "field 'bank_no'", EditText.class);
    target.company_tel = Utils.findRequiredViewAsType(source, R.id.company_tel, "field 'company_tel'", EditText.class);
    target.company_add = Utils.findRequiredViewAsType(source, R.id.company_add, "field 'company_add'", EditText.class);
    // comfir is bound as a plain TextView. The details screen sets its confirm click listener in
    // code rather than here.
    target.comfir = Utils.findRequiredViewAsType(source, R.id.comfir, "field 'comfir'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseInvoiceCompanyDetailsActivity target = this.target;
    // Fails on a second call, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.name = null;
    target.num = null;
    target.bank_name = null;
    target.bank_no = null;
    target.company_tel = null;
    target.company_add = null;
    target.comfir = null;
  }
}
