/*
 * Binds the two legal-representative EditTexts of CompanyInfoActivity, which initContentLayout
 * does not look up, and clears them again on unbind.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // With no source view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    target.TvCompanyOwnerName = Utils.findRequiredViewAsType(source, R.id._tv_company_owner_name, "field 'TvCompanyOwnerName'", EditText.class);
    target.TvCompanyOwnerIdNumber = Utils.findRequiredViewAsType(source, R.id._tv_company_owner_id_number, "field 'TvCompanyOwnerIdNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvCompanyOwnerName = null;
    target.TvCompanyOwnerIdNumber = null;
  }
}
