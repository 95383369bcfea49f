/*
 * Binds FinanceChargeDetailsActivity's view fields by id, routes clicks on the charge view to
 * onViewClicked, and undoes both in unbind. The one-argument constructor searches the activity's
 * decor view. Every lookup is required, so an absent id or a mismatched view type throws with a
 * message that names the field. The charge view is kept in view2131296800 so that unbind can
 * detach its listener.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class FinanceChargeDetailsActivity_ViewBinding implements Unbinder {
    private FinanceChargeDetailsActivity target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View view2131296800;

    public FinanceChargeDetailsActivity_ViewBinding(FinanceChargeDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FinanceChargeDetailsActivity_ViewBinding(final FinanceChargeDetailsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.ivTx = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.iv_tx, "field 'ivTx'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.name, "field 'name'", TextView.class);
        target.tel = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tel, "field 'tel'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.type, "field 'type'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.amount, "field 'amount'", EditText.class);
        target.pwd = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.pwd, "field 'pwd'", EditText.class);
        target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", EditText.class);
        // Looked up as a plain View first so the same instance can get the listener and also be
        // cast for the charge field.
        View view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.charge, "field 'charge' and method 'onViewClicked'");
        target.charge = Utils.castView(view, com.torroria.android.ylgj.R.id.charge, "field 'charge'", TextView.class);
        view2131296800 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FinanceChargeDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivTx = null;
        target.name = null;
        target.tel = null;
        target.type = null;
        target.amount = null;
        target.pwd = null;
        target.no = null;
        target.charge = null;

        // Removing the listener drops the reference to the activity that the view held through it.
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
    }
}
