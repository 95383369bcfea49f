/*
 * Looks up the five views the activity uses by id, either in its window or under a given root
 * view, and assigns them to its non-private fields. findRequiredViewAsType fails at once if a view
 * is missing or has the wrong type. unbind sets every field back to null.
 */
package com.torroria.shiporder.v.orderDetail.rs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class UpdateInvoiceCompanyActivity_ViewBinding implements Unbinder {
    private UpdateInvoiceCompanyActivity target;

    public UpdateInvoiceCompanyActivity_ViewBinding(UpdateInvoiceCompanyActivity target) {
        // Uses the window's decor view as the root, so it only finds the views after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateInvoiceCompanyActivity_ViewBinding(UpdateInvoiceCompanyActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
        target.ll_invoice_panel = Utils.findRequiredViewAsType(source, R.id.ll_invoice_panel, "field 'll_invoice_panel'", LinearLayout.class);
        target.tv_invoice_company_name = Utils.findRequiredViewAsType(source, R.id.tv_invoice_company_name, "field 'tv_invoice_company_name'", TextView.class);
        target.et_invoice_Price = Utils.findRequiredViewAsType(source, R.id.et_invoice_Price, "field 'et_invoice_Price'", EditText.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdateInvoiceCompanyActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.ll_invoice_panel = null;
        target.tv_invoice_company_name = null;
        target.et_invoice_Price = null;
        target.tvSure = null;
    }
}
