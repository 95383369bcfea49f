/*
 * Connects FinanceChargeActivity's four view fields to views looked up by id, and releases them
 * again. The one-argument constructor searches the activity's whole decor view. Each lookup is
 * required, so a missing id or a wrong view type fails with an exception that names the field.
 */
package com.torroria.ylgj.android;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class FinanceChargeActivity_ViewBinding implements Unbinder {
    private FinanceChargeActivity target;

    public FinanceChargeActivity_ViewBinding(FinanceChargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FinanceChargeActivity_ViewBinding(FinanceChargeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.search, "field 'search'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FinanceChargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.phoneNumber = null;
        target.search = null;
        target.list = null;
    }
}
