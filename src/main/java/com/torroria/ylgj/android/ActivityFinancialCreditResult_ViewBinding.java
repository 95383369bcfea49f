/*
 * Binds the result screen's five views by id to the activity's fields, using the window's decor
 * view when no view is given. Unbinding sets all five back to null. The toolbar id comes from the
 * wallet R class, and the other four ids come from the app's R class.
 */
package com.torroria.ylgj.android;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public class ActivityFinancialCreditResult_ViewBinding implements Unbinder {
    private ActivityFinancialCreditResult target;

    @UiThread
    public ActivityFinancialCreditResult_ViewBinding(ActivityFinancialCreditResult target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityFinancialCreditResult_ViewBinding(ActivityFinancialCreditResult target, View source) {
        this.target = target;

        // Each required lookup throws if its id is not in the layout or the view there is not the
        // stated type, so the activity never runs with a null view field after binding succeeds.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_credit_result_phone, "field 'tvPhone'", QMUILinkTextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_credit_result_commit, "field 'tvCommit'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_credit_result_message, "field 'tvMessage'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_credit_result_ll, "field 'linearLayout'", LinearLayout.class);
    }

    /**
     * The target is cleared before the fields, so a second call finds it null and throws instead
     * of clearing the fields again.
     */
    @Override
    public void unbind() {
        ActivityFinancialCreditResult target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvPhone = null;
        target.tvCommit = null;
        target.tvMessage = null;
        target.linearLayout = null;
    }
}
