/*
 * Finds the terms screen's toolbar and phone text view by id in the given view, or in the window's
 * decor view, and stores them in the activity's fields. Unbinding sets both fields back to null.
 */
package com.torroria.ylgj.android;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ActivityFinancialCreditPersonMsg_ViewBinding implements Unbinder {
    private ActivityFinancialCreditPersonMsg target;

    @UiThread
    public ActivityFinancialCreditPersonMsg_ViewBinding(ActivityFinancialCreditPersonMsg target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityFinancialCreditPersonMsg_ViewBinding(ActivityFinancialCreditPersonMsg target, View source) {
        this.target = target;

        // The toolbar id comes from the wallet R class and the phone view id from the app's own R
        // class, so both resource sets must define these ids.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_credit_person_msg_phone, "field 'tvPhone'", TextView.class);
    }

    /**
     * Calling this a second time throws, because the stored target is cleared the first time.
     */
    @Override
    public void unbind() {
        ActivityFinancialCreditPersonMsg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvPhone = null;
    }
}
